/*
 * Binds open OTC coins to rows that show a coin icon, the uppercase coin name and a price with a
 * currency sign chosen from the app language. Each bind looks the coin up in the local database by
 * its OTC coin id and derives the asset name used to find the icon URL. Sell and buy click
 * listeners are registered only for rows with a nonzero price.
 */
package com.soldavan.android.otc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.otc.R;

import app.util.MathUtils;
import app.util.GlideImageLoader2;
import app.locale.LocaleManager;

public class OtcMainRecyclerAdapter extends BaseQuickAdapter<OtcOpenCoinListVo, BaseViewHolder> {


    @Override
    public void convert(final BaseViewHolder helper, OtcOpenCoinListVo item) {
        ImageView iconIv = helper.getView(R.id.iv_icon);

        OtcCoinListVo coinVo = BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoByOtcCoinId(item.getS_otc_coin_id());
        // Keeps the text before the first underscore, so "btc_usdt" gives "btc"; a name with no
        // underscore is used whole.
        String coinAsset = coinVo.getCoin_name().split("_")[0];
        String coinIcon = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(coinAsset);
        GlideImageLoader2.loadImage(mContext, coinIcon, iconIv);
        // A price of exactly zero ends the bind after the icon with name and price cleared, so
        // click listeners are not set for that row.
        if (item.getCoin_current_price() == 0) {
            helper.setText(R.id.tv_name, "").setText(R.id.tv_amount, "");
            return;
        }
        double coinCurrentPriceDouble = item.getCoin_current_price();
        // The number of digits follows the coin record's accuracy setting.
        String price = MathUtils.formatByAccuracy(coinVo.getAccuracy(), coinCurrentPriceDouble);
        helper.addOnClickListener(R.id.ck_tv_sell)
                .addOnClickListener(R.id.ck_tv_by)
                .setText(R.id.tv_name, coinVo.getCoin_name().toUpperCase());
        // Only the language code "zh" gets a yuan sign; every other language shows a dollar sign
        // before the same number.
        if (LocaleManager.getInstance().getLanguage().equals("zh")) {
            helper.setText(R.id.tv_amount, "¥" + price);
        } else {
            helper.setText(R.id.tv_amount, "$" + price);
        }
    }

    /**
     * Passes 0 as the item layout id; protected access limits construction to this package and
     * subclasses.
     */
    protected OtcMainRecyclerAdapter() {
        super(0);
    }


}

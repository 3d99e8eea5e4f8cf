/*
 * Binds one row per ad of the user's, reading the coin name and currency abbreviation from the
 * local database on every bind and working out the shown price from the ad's own fields. The ad
 * type picks the side label, colour and price rule, and the status picks which action buttons
 * show. Every branch sets both buttons, so a recycled row keeps no state from an earlier ad.
 */
package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcAdvManageVo;

import app.i18n.StringResolver;
import app.util.MathUtils;
import app.util.NumberFormatUtils;

import java.util.List;

/**
 * The user's own ads for the ad manager: side, coin, the price the ad trades at now, the amount
 * limits and quantities. Active ads (status "1") offer hide and close, hidden ads ("3") offer
 * show again and close, closed ads ("2") offer nothing; the buttons go to the item-child
 * listener.
 */
public class OtcAdvManagerAdapter extends BaseQuickAdapter<OtcAdvManageVo.AdListBean, BaseViewHolder> {

    public OtcAdvManagerAdapter(List<OtcAdvManageVo.AdListBean> data) {
        super(R.layout.item_otc_adv_manager, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, OtcAdvManageVo.AdListBean item) {
        // toUpperCase needs a non-null name, so the ad's coin id must be present in the local coin
        // table.
        String coinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(item.getS_otc_coin_id()).toUpperCase();
        String currencyName = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(item.getS_currency_id());
        int accuracy = item.getAccuracy();
        // The formatted safe price is the cap or floor that the price rules below compare against.
        String safePrice = NumberFormatUtils.formatDecimal(accuracy, item.getSafe_price());
        // The same price the detail screen shows: the current coin price moved by the ad's
        // premium, held at the ad's safe price.
        String price;
        // Type "1" is a buy ad; any other value, null included, is treated as a sell ad.
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_otc_manage_type, StringResolver.translate("otc_buy"))
                    .setTextColor(R.id.tv_otc_manage_type, helper.itemView.getResources().getColor(R.color.green24));
            price = MathUtils.calcBuyEndPrice(item.getCoin_current_price(), item.getCommission(), safePrice, accuracy);
        } else {
            helper.setText(R.id.tv_otc_manage_type, StringResolver.translate("otc_sell"))
                    .setTextColor(R.id.tv_otc_manage_type, helper.itemView.getResources().getColor(R.color.redda));
            // Sell example: price "100", commission "-50", safe price "99.80", accuracy 2 gives
            // 100 × 0.995 = 99.50, which is below the floor, so "99.80" is shown.
            price = MathUtils.calcSellEndPrice(item.getCoin_current_price(), item.getCommission(), safePrice, accuracy);
        }
        helper.setText(R.id.tv_otc_manage_coin_name, coinName)
                .setText(R.id.tv_otc_manage_id, item.getU_ad_id())
                .setText(R.id.tv_otc_manage_price, NumberFormatUtils.addThousandsSeparators(price) + " " + currencyName)
                .setText(R.id.tv_otc_manage_limit, item.getMin_amount() + " - " + item.getMax_amount() + " " + currencyName)
                .setText(R.id.tv_otc_manage_num, item.getNum() + " " + coinName)
                .setText(R.id.tv_otc_manage_done_num, item.getDone_deal_num() + " " + coinName);

        // Both buttons get click handlers on every row; on closed ads they are simply gone.
        helper.addOnClickListener(R.id.ck_otc_manage_tv_hide)
                .addOnClickListener(R.id.ck_otc_manage_tv_close);
        // A null status becomes "" because switching on a null String throws; closed ("2") and any
        // unknown status fall to default.
        switch (item.getStatus() == null ? "" : item.getStatus()) {
            case "1":
                // In this adapter library the flag passed to setGone means visible, so true shows
                // the button. The hide button also serves as show again, so its click handler must
                // check the status.
                helper.setText(R.id.ck_otc_manage_tv_hide, StringResolver.translate("otc_hide"))
                        .setGone(R.id.ck_otc_manage_tv_hide, true)
                        .setGone(R.id.ck_otc_manage_tv_close, true);
                break;
            case "3":
                helper.setText(R.id.ck_otc_manage_tv_hide, StringResolver.translate("otc_show"))
                        .setGone(R.id.ck_otc_manage_tv_hide, true)
                        .setGone(R.id.ck_otc_manage_tv_close, true);
                break;
            default:
                helper.setGone(R.id.ck_otc_manage_tv_hide, false)
                        .setGone(R.id.ck_otc_manage_tv_close, false);
                break;
        }
    }
}

package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.otc.R;

import java.util.List;

/**
 * Coin grid of the OTC home's coin/currency picker. The item whose selector flag is set is drawn
 * in blue with a blue border; the dialog moves the flag and refreshes.
 */
public class OtcHomeCurrencyDialogCionRecyclerAdapter extends BaseQuickAdapter<OtcOpenCoinListVo, BaseViewHolder> {

    public OtcHomeCurrencyDialogCionRecyclerAdapter(List<OtcOpenCoinListVo> data) {
        super(R.layout.item_otc_home_currency_dialog, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, OtcOpenCoinListVo item) {
        String symbol = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(item.getS_otc_coin_id()).toUpperCase();
        helper.setText(R.id.tv_otc_currency_dialog_name, symbol);
        if (item.isSelector()) {
            helper.setTextColor(R.id.tv_otc_currency_dialog_name, helper.itemView.getResources().getColor(R.color.blue))
                    .setBackgroundRes(R.id.tv_otc_currency_dialog_name, R.drawable.shape_border_filter_46a_blue);
        } else {
            helper.setTextColor(R.id.tv_otc_currency_dialog_name, helper.itemView.getResources().getColor(R.color.gray7d8))
                    .setBackgroundRes(R.id.tv_otc_currency_dialog_name, R.drawable.shape_border_filter_373_black);
        }
    }
}

package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.otc.R;

import java.util.List;

/**
 * Fiat currency grid of the OTC home's coin/currency picker, one abbreviation per currency. The
 * item whose selector flag is set is drawn in blue with a blue border.
 */
public class OtcHomeCurrencyDialogCurrencyRecyclerAdapter extends BaseQuickAdapter<OtcCurrencynVo, BaseViewHolder> {

    public OtcHomeCurrencyDialogCurrencyRecyclerAdapter(List<OtcCurrencynVo> data) {
        super(R.layout.item_otc_home_currency_dialog, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, OtcCurrencynVo item) {
        helper.setText(R.id.tv_otc_currency_dialog_name, item.getAbbreviate());
        if (item.isSelector()) {
            helper.setTextColor(R.id.tv_otc_currency_dialog_name, helper.itemView.getResources().getColor(R.color.blue))
                    .setBackgroundRes(R.id.tv_otc_currency_dialog_name, R.drawable.shape_border_filter_46a_blue);
        } else {
            helper.setTextColor(R.id.tv_otc_currency_dialog_name, helper.itemView.getResources().getColor(R.color.gray7d8))
                    .setBackgroundRes(R.id.tv_otc_currency_dialog_name, R.drawable.shape_border_filter_373_black);
        }
    }
}

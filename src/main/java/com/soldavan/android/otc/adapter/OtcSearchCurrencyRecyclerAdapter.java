/*
 * Lists currencies for search by their abbreviation, using the same row layout as the coin search
 * list.
 */
package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.otc.R;

import java.util.List;

/**
 * 搜索 - 法币类型
 */
public class OtcSearchCurrencyRecyclerAdapter extends BaseQuickAdapter<OtcCurrencynVo, BaseViewHolder> {


    public OtcSearchCurrencyRecyclerAdapter(List<OtcCurrencynVo> data) {
        super(R.layout.item_otc_search_type, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, OtcCurrencynVo item) {
        // The abbreviation is shown as stored, without the uppercasing the order list applies.
        helper.setText(R.id.tv_otc_search_name, item.getAbbreviate());
    }

}

/*
 * Binds each payment option to a search-type list row by writing its name into the row's single
 * text view, reusing the same row layout as the search-type list.
 */
package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.otc.R;

import java.util.List;

public class OtcSearchPaymentRecyclerAdapter extends BaseQuickAdapter<OtcPaymentVo, BaseViewHolder> {

    public OtcSearchPaymentRecyclerAdapter(List<OtcPaymentVo> list) {
        super(R.layout.item_otc_search_type, list);
    }

    @Override
    public void convert(BaseViewHolder helper, OtcPaymentVo bean) {
        // Only the name is shown; nothing else from the payment object reaches the row.
        helper.setText(R.id.tv_otc_search_name, bean.getName());
    }



}

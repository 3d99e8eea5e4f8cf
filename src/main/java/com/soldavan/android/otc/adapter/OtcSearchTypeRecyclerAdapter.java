/*
 * Binds each search-type option to a list row by putting its type name into the row's single text
 * view, using the same layout as the payment search list.
 */
package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcSearchTypeVo;

import java.util.List;

public class OtcSearchTypeRecyclerAdapter extends BaseQuickAdapter<OtcSearchTypeVo, BaseViewHolder> {

    public OtcSearchTypeRecyclerAdapter(List<OtcSearchTypeVo> list) {
        super(R.layout.item_otc_search_type, list);
    }

    @Override
    public void convert(BaseViewHolder helper, OtcSearchTypeVo bean) {
        // The row shows the type name only; selection state is not drawn here.
        helper.setText(R.id.tv_otc_search_name, bean.getType_name());
    }



}

/*
 * Binds each OtcSearchTypeVo to one item_otc_search_type row and shows only its type name in
 * tv_otc_search_name. The list given to the constructor becomes the adapter's data.
 */
package com.soldavan.bitz.account.kyc.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.otc.model.OtcSearchTypeVo;

import java.util.List;

public class IdCardSeleRecyclerAdapter extends BaseQuickAdapter<OtcSearchTypeVo, BaseViewHolder> {
    public IdCardSeleRecyclerAdapter(List<OtcSearchTypeVo> data) {
        super(R.layout.item_otc_search_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OtcSearchTypeVo item) {
            helper.setText(R.id.tv_otc_search_name, item.getType_name());
    }
}

package com.soldavan.bitz.account.kyc.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.bitz.model.IdCardSeleVo;

import java.util.List;

/**
 * Lists ID document types; each row reuses the item_otc_search_type layout and shows only the type
 * name.
 */
public class IdCardSeleRecyclerAdapter extends BaseQuickAdapter<IdCardSeleVo, BaseViewHolder> {
    public IdCardSeleRecyclerAdapter(List<IdCardSeleVo> data) {
        super(R.layout.item_otc_search_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IdCardSeleVo item) {
            helper.setText(R.id.tv_otc_search_name, item.getType_name());
    }
}

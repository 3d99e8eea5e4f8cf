/*
 * Binds area entries to rows of a list, showing each area's name and its phone code.
 */
package com.soldavan.bitz.account.other.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.bitz.model.AreaVo;

import java.util.List;

public class AreaRvAdapter extends BaseQuickAdapter<AreaVo, BaseViewHolder> {

    public AreaRvAdapter(List<AreaVo> data, String language) {
        super(R.layout.item_area, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AreaVo item) {
        // Registers the star icon for child clicks, so the adapter's item-child click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.iv_star);
        renderItem(helper, item);
    }

    public final void renderItem(BaseViewHolder helper, AreaVo item) {
        // The code is hidden for entries where isKyc is true. Otherwise phonecode 12 shows as
        // "+12".
        helper.setVisible(R.id.tv_num, !item.isKyc())
                .setText(R.id.tv_num, "+" + item.getPhonecode());
        helper.setText(R.id.tv_areaName, item.getAreaName());
    }
}

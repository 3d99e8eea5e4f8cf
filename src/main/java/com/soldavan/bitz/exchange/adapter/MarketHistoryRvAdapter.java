/*
 * Lists recent trades, one NewstDealVo per row, showing time, price and amount exactly as the
 * strings arrive; convert delegates each row to bindItem.
 */
package com.soldavan.bitz.exchange.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.bitz.model.NewstDealVo;

public class MarketHistoryRvAdapter extends BaseQuickAdapter<NewstDealVo, BaseViewHolder> {

    public MarketHistoryRvAdapter() {
        super(R.layout.item_newstdeal);
    }

    public final void bindItem(BaseViewHolder helper, NewstDealVo bean) {
        helper.setText(R.id.tv_time, bean.getT());
        helper.setText(R.id.tv_price, bean.getP());
        helper.setText(R.id.tv_amount, bean.getN());
        // Only the side "sell" paints the price in down_color; any other value uses up_color.
        if (bean.getS().equals("sell")) {
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.down_color));
        } else {
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.up_color));
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NewstDealVo item) {
        bindItem(baseViewHolder, item);
    }
}

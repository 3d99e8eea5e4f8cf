/*
 * Renders each CoinTable as a row of coin name and minimum fee, with alternating row shading;
 * convert, called by BaseQuickAdapter for each bound row, just delegates to bindItem.
 */
package com.soldavan.bitz.exchange.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.CoinTable;

import java.util.List;

public class CoinFeeAdapter extends BaseQuickAdapter<CoinTable, BaseViewHolder> {

    public CoinFeeAdapter(List<CoinTable> addresses) {
        super(R.layout.item_rate_fee_bit, addresses);
    }


    public final void bindItem(BaseViewHolder helper, CoinTable bean) {
        helper.setText(R.id.tv_coin_name, bean.getName().toUpperCase());
        // The fee carries the upper-cased coin name as its unit, e.g. mini_fee 0.001 for btc reads
        // "0.001 BTC".
        helper.setText(R.id.tv_fee, bean.getMini_fee() + " " + bean.getName().toUpperCase());

        // Odd layout positions get lightbg and even ones white, so rows 0, 1, 2 read white,
        // lightbg, white.
        if(helper.getLayoutPosition()%2 != 0){
            helper.setBackgroundColor(R.id.rl_item_contains,mContext.getResources().getColor(R.color.lightbg));
        }else{
            helper.setBackgroundColor(R.id.rl_item_contains,mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CoinTable item) {
        bindItem(baseViewHolder, item);
    }
}

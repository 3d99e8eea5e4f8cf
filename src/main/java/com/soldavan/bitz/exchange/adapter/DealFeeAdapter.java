/*
 * Renders each PairInfoVo as a row showing the pair and its buy and sell fee rates as percentages,
 * with alternating row shading; convert delegates every bound row to bindItem.
 */
package com.soldavan.bitz.exchange.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;

import app.util.StringMaskUtil;

import java.util.List;

public class DealFeeAdapter extends BaseQuickAdapter<PairInfoVo, BaseViewHolder> {

    public DealFeeAdapter(List<PairInfoVo> addresses) {
        super(R.layout.item_rate_fee_deal, addresses);
    }

    public final void bindItem(BaseViewHolder helper, PairInfoVo bean) {
        // The name is expected as two coin codes joined by an underscore, e.g. "btc_usdt" gives
        // btc and usdt.
        String[] coinNames = bean.getName().split("_");
        String buyStr;
        if(StringMaskUtil.isAllDigits(coinNames[0])){
            // Rates are fractions multiplied by 100 as doubles, so rate_buy "0.5" becomes 50.0 and
            // reads "50.0% BTC"; a first coin made only of digits keeps its text as is.
            buyStr = Double.parseDouble(bean.getRate_buy())*100 + "% " + coinNames[0];
        }
        else{
            buyStr = Double.parseDouble(bean.getRate_buy())*100 + "% " + coinNames[0].toUpperCase();
        }

        String saleStr = Double.parseDouble(bean.getRate())*100 + "% " + coinNames[1].toUpperCase();
        helper.setText(R.id.tv_coin_name, bean.getName().replace("_", "/").toUpperCase());
        helper.setText(R.id.tv_fee_buy, buyStr);
        helper.setText(R.id.tv_fee_sell, saleStr);

        if(helper.getLayoutPosition()%2 != 0){
            helper.setBackgroundColor(R.id.ll_item_contains,mContext.getResources().getColor(R.color.lightbg));
        }else{
            helper.setBackgroundColor(R.id.ll_item_contains,mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PairInfoVo item) {
        bindItem(baseViewHolder, item);
    }
}

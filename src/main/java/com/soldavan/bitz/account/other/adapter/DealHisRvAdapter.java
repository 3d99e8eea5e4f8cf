/*
 * Binds trade history entries to list rows, one per trade. Each row shows the side, the pair, the
 * time, the price, the amount and the total. Only the price uses the decimal scale given to the
 * constructor.
 */
package com.soldavan.bitz.account.other.adapter;

import android.content.Context;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.bitz.model.DealHisVo;

import app.util.DateUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;

import java.util.List;

/**
 * @describe 成交历史
 */

public class DealHisRvAdapter extends BaseQuickAdapter<DealHisVo.DealHisBean, BaseViewHolder> {
    /**
     * Decimal places handed to formatDecimal for the price column only.
     */
    public int scale;

    public DealHisRvAdapter(Context context, List<DealHisVo.DealHisBean> data, int scale) {
        super(R.layout.item_dealhis, data);
        this.scale = scale;
    }

    @Override
    public void convert(BaseViewHolder helper, DealHisVo.DealHisBean item) {
        renderItem(helper, item);
    }

    public final void renderItem(BaseViewHolder helper, DealHisVo.DealHisBean item) {
        // Only the exact value "buy" gives the buy label. Any other value, including null, shows
        // as sell.
        if ("buy".equals(item.getBuy())) {//购买
            helper.setText(R.id.tv_type, StringResolver.translate("order_buy"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.icon_buy);
        } else {
            helper.setText(R.id.tv_type, StringResolver.translate("order_sell"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.icon_sell);
        }
        // coin_from "btc" and coin_to "usdt" give "BTC/USDT".
        helper.setText(R.id.tv_coinName, item.getCoin_from().toUpperCase() + "/" + item.getCoin_to().toUpperCase());
        helper.setText(R.id.tv_time, DateUtil.formatTimestamp(item.getCreated(), "yyyy/MM/dd HH:mm:ss"));//成交日期

        // The price goes through formatDecimal with scale, while number and total are shown as
        // received, each followed by its upper-cased coin.
        String price = NumberFormatUtils.formatDecimal(scale, item.getPrice());
        helper.setText(R.id.tv_dealPrice, price + " " + item.getCoin_to().toUpperCase());
        helper.setText(R.id.tv_dealNum, item.getNumber() + " " + item.getCoin_from().toUpperCase());
        helper.setText(R.id.tv_dealVol, item.getTotal() + " " + item.getCoin_to().toUpperCase());
    }
}

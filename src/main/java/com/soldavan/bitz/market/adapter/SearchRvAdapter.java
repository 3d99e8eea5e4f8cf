/*
 * Binds a search result row. It shows the pair name with a slash, the price at its configured
 * decimals, and the 24-hour change coloured with the up or down color.
 */
package com.soldavan.bitz.market.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import app.util.NumberFormatUtils;

/**
 * <b>功能描述：</b>搜索界面的市场模块列表<br>
 */

public class SearchRvAdapter extends BaseQuickAdapter<MarketsDetailVo,BaseViewHolder> {
    public SearchRvAdapter() {
        super(R.layout.item_search);
    }

    @Override
    public void convert(BaseViewHolder helper, MarketsDetailVo item) {
        bindItem(helper, item);

    }

    public final void bindItem(BaseViewHolder helper, MarketsDetailVo item) {
        // Every underscore becomes a slash, so "btc_usdt" displays as "BTC/USDT".
        helper.setText(R.id.tv_coinname,item.getName().replace("_", "/").toUpperCase());
        if (item.getPrice_float()!=null){
            // Integer.valueOf throws on a non-numeric price_float; when it is null, the price view
            // keeps any earlier text.
            helper.setText(R.id.tv_price,  NumberFormatUtils.formatDecimal(Integer.valueOf(item.getPrice_float()),item.getNow_price()));
        }

        // Zero change counts as a rise, so it gets the up color and a "+" prefix.
        if (item.getFloat_24() >= 0) {
            helper.setTextColor(R.id.tv_risedown,mContext.getResources().getColor(R.color.up_color));
            helper.setText(R.id.tv_risedown, "+" + NumberFormatUtils.toTwoDecimals(item.getFloat_24()) + "%");
        } else {
            helper.setTextColor(R.id.tv_risedown,mContext.getResources().getColor(R.color.down_color));
            helper.setText(R.id.tv_risedown, NumberFormatUtils.toTwoDecimals(item.getFloat_24()) + "%");
        }
    }
}

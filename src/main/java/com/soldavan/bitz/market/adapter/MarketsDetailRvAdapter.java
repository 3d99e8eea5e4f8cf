/*
 * Binds one market pair row in the market list. It splits the pair name into base and quote
 * symbols, formats price, 24-hour volume and change, tints the price by direction, sets the
 * favourite star, and shades alternate rows. Taps on the star go to the adapter's child-click
 * listener, not the row click.
 */
package com.soldavan.bitz.market.adapter;

import android.widget.TextView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import app.i18n.StringResolver;
import app.util.NumberFormatUtil;
import app.util.NumberFormatUtils;
import app.util2.TextColorAnimator;

import java.util.List;

/**
 * <b>功能描述：</b>市场模块的详情适配器<br>
 */

public class MarketsDetailRvAdapter extends BaseQuickAdapter<MarketsDetailVo,BaseViewHolder> {
    public MarketsDetailRvAdapter(List<MarketsDetailVo> data,String marketItemType) {
        super(R.layout.item_markets, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MarketsDetailVo item) {
        // Registers the star as a child view, so a tap on it reaches OnItemChildClickListener with
        // the row position instead of the row's item click.
        helper.addOnClickListener(R.id.iv_star);
        bindItem(helper, item);
    }

    public final void bindItem(BaseViewHolder helper, MarketsDetailVo item) {

        // Names must look like "btc_usdt". The part before the underscore becomes "BTC" and the
        // part after it "USDT"; a name with no underscore makes index 1 throw.
        helper.setText(R.id.tv_coinfrom,item.getName().split("_")[0].toUpperCase());
        helper.setText(R.id.tv_cointo,item.getName().split("_")[1].toUpperCase());
        helper.setText(R.id.tv_pricetousdcny, StringResolver.translate("marketusdcny", item.getValua()));

        TextView tvView = helper.getView(R.id.tv_price);
        // The price is written only when its decimal count is known; otherwise the recycled view
        // keeps its earlier text. A price_float of "4" formats now_price with 4 decimals.
        if (item.getPrice_float()!=null){
            int float_len =Integer.valueOf(item.getPrice_float());
            tvView.setText(NumberFormatUtils.formatDecimal(float_len,item.getNow_price()));

        }
        // The sign of getPriceColor picks the effect. Negative runs the animation with true,
        // positive with false, and zero resets to the static black3a color so a recycled view
        // loses any tint.
        if (item.getPriceColor() < 0) {
            TextColorAnimator.animateTextColor(mContext,tvView,true);
        } else if (item.getPriceColor() > 0) {
            TextColorAnimator.animateTextColor(mContext,tvView,false);
        } else {
            tvView.setTextColor(mContext.getResources().getColor(R.color.black3a));
        }
        // Volume format depends on the integer part. "12345678.9" has 8 digits (at least 7), so it
        // shows "12345678". "0.123456" goes through formatDoubleDown with 4 decimals, "123.456"
        // with 2, and a value with no dot is shown as is.
        if (item.getDay_money().contains(".")){
            if ((item.getDay_money().split("\\.")[0]).length()>=7) {
                helper.setText(R.id.tv_volume, item.getDay_money().split("\\.")[0]);
            }else if ((item.getDay_money().split("\\.")[0]).equals("0")){
                helper.setText(R.id.tv_volume, NumberFormatUtil.formatDoubleDown(4,Double.valueOf(item.getDay_money())));

            }else {
                helper.setText(R.id.tv_volume, NumberFormatUtil.formatDoubleDown(2,Double.valueOf(item.getDay_money())));

            }

        }else {
            helper.setText(R.id.tv_volume, item.getDay_money());

        }
        // Zero counts as a rise: it gets the up background and a "+" prefix. Negative values get
        // no added prefix.
        if (item.getFloat_24() >= 0) {
            helper.setBackgroundRes(R.id.tv_change,R.drawable.border_market_up_bg);
            helper.setText(R.id.tv_change, "+" + NumberFormatUtils.toTwoDecimals(item.getFloat_24()) + "%");
        } else {
            helper.setBackgroundRes(R.id.tv_change,R.drawable.border_market_down_bg);
            helper.setText(R.id.tv_change, NumberFormatUtils.toTwoDecimals(item.getFloat_24()) + "%");
        }
        if (item.getLikeFlag()){
            helper.setImageResource(R.id.iv_star,R.mipmap.star_select);
        }else {
            helper.setImageResource(R.id.iv_star,R.mipmap.star_grey);

        }
        // Odd layout positions get lightbg and even ones white. This is reapplied on every bind
        // because row views are recycled.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.setBackgroundColor(R.id.ll_marketitem, mContext.getResources().getColor(R.color.lightbg));
        } else {
            helper.setBackgroundColor(R.id.ll_marketitem, mContext.getResources().getColor(R.color.white));
        }

        helper.setVisible(R.id.iv_isnew,item.getIs_new());
    }
}

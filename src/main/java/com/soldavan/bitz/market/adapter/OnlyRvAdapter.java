/*
 * Binds rows of the favourites list using the same layout as the market list, with the star always
 * shown as selected. Unlike the market row, it parses volume through BigDecimal, colours the
 * change cell's background from color resources, and puts "+ " with a space before rises. It also
 * uses getLegal to set the visibility of the whole row container.
 */
package com.soldavan.bitz.market.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import app.i18n.StringResolver;
import app.util.NumberFormatUtil;
import app.util.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * <b>功能描述：</b>市场模块的详情适配器<br>
 */

public class OnlyRvAdapter extends BaseQuickAdapter<MarketsDetailVo,BaseViewHolder> {
    public OnlyRvAdapter(List<MarketsDetailVo> data) {
        super(R.layout.item_markets, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MarketsDetailVo item) {
        helper.addOnClickListener(R.id.iv_star);

        bindItem(helper, item);
    }

    public final void bindItem(BaseViewHolder helper, MarketsDetailVo item) {

        // Every item gets the selected star image, whatever its like flag.
        helper.setImageResource(R.id.iv_star,R.mipmap.star_select);
        helper.setText(R.id.tv_coinfrom,item.getName().split("_")[0].toUpperCase());
        helper.setText(R.id.tv_cointo,item.getName().split("_")[1].toUpperCase());
        helper.setText(R.id.tv_pricetousdcny, StringResolver.translate("marketusdcny", item.getValua()));
        if (item.getIs_new()){
            helper.setVisible(R.id.iv_isnew,true);
        }else {
            helper.setVisible(R.id.iv_isnew,false);

        }

        // Without a price_float, the price text is left as it was.
        if (item.getPrice_float()!=null){
            int float_len =Integer.valueOf(item.getPrice_float());
            helper.setText(R.id.tv_price,NumberFormatUtils.formatDecimal(float_len,item.getNow_price()));

        }
        // Same integer-part rule as the market list: "0.5" keeps 4 decimals, "42.123" keeps 2, and
        // integer parts of 7 or more digits drop the fraction. new BigDecimal throws
        // NumberFormatException on a non-numeric string.
        if (item.getDay_money().contains(".")){
            if ((item.getDay_money().split("\\.")[0]).length()>=7) {
                helper.setText(R.id.tv_volume, item.getDay_money().split("\\.")[0]);
            }else if ((item.getDay_money().split("\\.")[0]).equals("0")){
                helper.setText(R.id.tv_volume, NumberFormatUtil.formatDecimal(4,new  BigDecimal(item.getDay_money())));

            }else {
                helper.setText(R.id.tv_volume, NumberFormatUtil.formatDecimal(2,new  BigDecimal(item.getDay_money())));

            }

        }else {
            helper.setText(R.id.tv_volume, item.getDay_money());

        }
        if (item.getFloat_24() >= 0) {
            helper.setBackgroundColor(R.id.tv_change,mContext.getResources().getColor(R.color.up_color));
            helper.setText(R.id.tv_change, "+ " + NumberFormatUtils.toTwoDecimals(item.getFloat_24()) + "%");
        } else {
            helper.setBackgroundColor(R.id.tv_change,mContext.getResources().getColor(R.color.down_color));
            helper.setText(R.id.tv_change,  NumberFormatUtils.toTwoDecimals(item.getFloat_24()) + "%");
        }

        // BaseViewHolder's setGone flag is the visible state. So a legal pair collapses the row
        // container to GONE, and any other pair shows it.
        if (item.getLegal()){
            helper.setGone(R.id.ll_marketitem,false);
        }else {
            helper.setGone(R.id.ll_marketitem,true);

        }
        // Alternating shading: odd layout positions lightbg, even ones white.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.setBackgroundColor(R.id.ll_marketitem, mContext.getResources().getColor(R.color.lightbg));
        } else {
            helper.setBackgroundColor(R.id.ll_marketitem, mContext.getResources().getColor(R.color.white));
        }
    }
}

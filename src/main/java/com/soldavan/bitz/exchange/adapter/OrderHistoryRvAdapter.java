/*
 * Lists past orders with their side, pair, price, filled and total amounts, creation time, a
 * status label and a ring showing the filled share. Unlike the open-order list, the price's
 * decimal count comes from ConfigCache for the underscore-joined pair, and the cancel-button view
 * shows a status text instead of taking clicks, since convert registers no child click. The
 * CustomLoadMoreView set in the constructor is the footer shown while further pages load.
 */
package com.soldavan.bitz.exchange.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.bitz.exchange.widget.RoundProgressBar;
import com.soldavan.bitz.model.OrderTrustVo;

import app.ui.CustomLoadMoreView;
import app.util.AmountFormatter;
import app.util.DateUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;
import app.trade.ConfigCache;

import java.util.List;

public class OrderHistoryRvAdapter extends BaseQuickAdapter<OrderTrustVo.OrderVo, BaseViewHolder> {

    public OrderHistoryRvAdapter(int layoutResId, List<OrderTrustVo.OrderVo> data) {
        super(layoutResId, data);
        setLoadMoreView(new CustomLoadMoreView());
    }

    public final void bindItem(BaseViewHolder helper, OrderTrustVo.OrderVo bean) {
        if ("buy".equals(bean.getFlag())) {
            helper.setText(R.id.img_buy_sell, StringResolver.translate("order_buy"));
            helper.setBackgroundRes(R.id.img_buy_sell, R.drawable.icon_buy);

        } else {
            helper.setText(R.id.img_buy_sell, StringResolver.translate("order_sell"));
            helper.setBackgroundRes(R.id.img_buy_sell, R.drawable.icon_sell);
        }

        // 设置价格 数量
        String pair = bean.getCoin_from() + "_" + bean.getCoin_to();
        // Decimal count for the pair, handed to formatDecimal together with the raw price string.
        int price_float = ConfigCache.getInstance().getPairPrice(pair);

        helper.setText(R.id.text_price, NumberFormatUtils.formatDecimal(price_float, bean.getPrice()));
        helper.setText(R.id.text_bit_name, bean.getCoin_from().toUpperCase() + "/" + bean.getCoin_to().toUpperCase());
        helper.setText(R.id.text_deal, bean.getNumberdeal());
        helper.setText(R.id.text_amount, bean.getNumber());

        // 时间戳转换
        helper.setText(R.id.text_deal_time, DateUtil.formatTimestamp(bean.getCreated(), "yyyy/MM/dd HH:mm:ss"));

        // Status codes are 0 not dealt, 1 partly dealt, 2 fully dealt and 3 cancelled; only
        // cancelled uses grey99, the others main_color. Any other code sets neither text nor
        // colour here.
        if ("0".equals(bean.getStatus())) {
            helper.setText(R.id.btn_item_cancel, StringResolver.translate("notdeal"));
            helper.setTextColor(R.id.btn_item_cancel, mContext.getResources().getColor(R.color.main_color));
        } else if ("1".equals(bean.getStatus())) {
            helper.setText(R.id.btn_item_cancel, StringResolver.translate("order_part_deal"));
            helper.setTextColor(R.id.btn_item_cancel, mContext.getResources().getColor(R.color.main_color));
        } else if ("2".equals(bean.getStatus())) {
            helper.setText(R.id.btn_item_cancel, StringResolver.translate("order_all_deal"));
            helper.setTextColor(R.id.btn_item_cancel, mContext.getResources().getColor(R.color.main_color));
        } else if ("3".equals(bean.getStatus())) {
            helper.setText(R.id.btn_item_cancel, StringResolver.translate("order_cancled"));
            helper.setTextColor(R.id.btn_item_cancel, mContext.getResources().getColor(R.color.grey99));
        }

        // 设置进度条
        RoundProgressBar mRoundProgressBar = helper.getView(R.id.item_order_percent);

        mRoundProgressBar.setMax(100);
        // Same ratio as the open-order list: deal over number at 2 decimals, scaled by 100 and
        // rounded, so 5 dealt of 5 gives 100.
        mRoundProgressBar.setProgress((int) Math.round(AmountFormatter.divide(Double.parseDouble(bean.getNumberdeal()),Double.parseDouble(bean.getNumber()),2) * 100));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderTrustVo.OrderVo item) {
        bindItem(baseViewHolder, item);
    }
}

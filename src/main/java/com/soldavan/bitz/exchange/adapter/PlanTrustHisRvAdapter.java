/*
 * Lists plan orders with their side, status, pair, creation time and five labelled values held in
 * PlanTrustItemLayout views: order price, order amount, trigger condition, latest price and total.
 * Status decides both the label colour and whether the cancel button shows, and convert registers
 * that button as a child click so taps reach the adapter's child-click listener. Status and
 * condition labels are fixed Chinese strings, while the side label goes through StringResolver.
 */
package com.soldavan.bitz.exchange.adapter;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.bitz.exchange.widget.PlanTrustItemLayout;
import com.soldavan.bitz.model.PlanTrustVo;

import app.util.DateUtil;
import app.i18n.StringResolver;

import java.util.List;

public class PlanTrustHisRvAdapter extends BaseQuickAdapter<PlanTrustVo.PlanTrustBean, BaseViewHolder> {
    public PlanTrustHisRvAdapter(int layoutResId, List<PlanTrustVo.PlanTrustBean> data) {
        super(layoutResId, data);

    }

    public final void bindItem(BaseViewHolder helper, PlanTrustVo.PlanTrustBean bean) {
        if ("buy".equals(bean.getFlag())) {
            helper.setText(R.id.tv_buySell, StringResolver.translate("order_buy"));
            helper.setBackgroundRes(R.id.tv_buySell, R.drawable.icon_buy);

        } else {
            helper.setText(R.id.tv_buySell, StringResolver.translate("order_sell"));
            helper.setBackgroundRes(R.id.tv_buySell, R.drawable.icon_sell);
        }

        // Only status "1" leaves the cancel button visible; statuses 2 and 3 and any unknown value
        // hide it, and an unknown value also blanks the status label.
        switch (bean.getStatus()) {
            case "1":
                // 未触发
                helper.setText(R.id.tv_status, "未触发");
                helper.setVisible(R.id.btn_cancel, true);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.yellowb7));
                break;
            case "2":
                // 已触发
                helper.setText(R.id.tv_status, "已触发");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green));
                helper.setVisible(R.id.btn_cancel, false);
                break;
            case "3":
                // 已撤销
                helper.setText(R.id.tv_status, "已撤销");
                helper.setVisible(R.id.btn_cancel, false);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.grey7c));
                break;
            default:
                helper.setText(R.id.tv_status, "");
                helper.setVisible(R.id.btn_cancel, false);
        }

        helper.setText(R.id.tv_name, bean.getCoin_from().toUpperCase() + "/" + bean.getCoin_to().toUpperCase());
        helper.setText(R.id.tv_deal_time, DateUtil.formatTimestamp(bean.getCreated(), "yyyy/MM/dd HH:mm:ss"));

        PlanTrustItemLayout piTrustPrice = helper.getView(R.id.pi_trustPrice);
        PlanTrustItemLayout piTrustNum = helper.getView(R.id.pi_trustNum);
        PlanTrustItemLayout piTriggerCondi = helper.getView(R.id.pi_triggerCondi);
        PlanTrustItemLayout piNewstPrice = helper.getView(R.id.pi_newstPrice);
        PlanTrustItemLayout piTradeNum = helper.getView(R.id.pi_tradeNum);

        piTrustPrice.setNumber(bean.getPrice());
        piTrustNum.setNumber(bean.getNumber());
        piNewstPrice.setNumber(bean.getNewst_price());

        // Direction "1" renders the condition as latest price at or above the trigger, e.g.
        // trigger 100 reads "最新价 ≥ 100"; any other direction gets ≤ instead.
        if(bean.getDirection().equals("1")){
            // 大于
            piTriggerCondi.setNumber("最新价 ≥ " +bean.getTrigger_price());
        }else{
            // 少于
            piTriggerCondi.setNumber("最新价 ≤ " +bean.getTrigger_price());
        }

        // The fifth value is the plan's total, shown as the string it arrives in.
        piTradeNum.setNumber(bean.getTotal());

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlanTrustVo.PlanTrustBean item) {
        baseViewHolder.addOnClickListener(R.id.btn_cancel);
        bindItem(baseViewHolder, item);
    }
}

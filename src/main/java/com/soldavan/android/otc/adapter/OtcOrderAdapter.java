/*
 * Binds OTC orders to rows showing order type, coin, id, reference code, counterparty nickname,
 * amount with currency, creation time, and a colored status with up to two action buttons. convert
 * first lets bindOrderType label the row as buy or sell, then reads the coin name and currency
 * record from the local database. Finally, the status and type together decide which buttons show,
 * and hideActionButtons is the shared way to hide both. Taps on the two buttons are reported
 * through child click listeners.
 */
package com.soldavan.android.otc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcOrderVo;

import app.util.DateUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;

import java.util.List;

/**
 * OTC订单
 */
public class OtcOrderAdapter extends BaseQuickAdapter<OtcOrderVo.OrderListBean, BaseViewHolder> {


    /**
     * Rows inflate item_otc_order over the given list.
     */
    public OtcOrderAdapter(List<OtcOrderVo.OrderListBean> data) {
        super(R.layout.item_otc_order, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, OtcOrderVo.OrderListBean item) {
        bindOrderType(helper, item);
        String coinSymbol = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(item.getS_otc_coin_id()).toUpperCase();
        // The currency record supplies the abbreviation printed after the amount, uppercased when
        // shown.
        OtcCurrencynVo currencynVo = BitZDataBase.getInstance().getOtcCurrencyDao().findCurrencyById(item.getS_currency_id());
        helper.setText(R.id.tv_otc_order_cion_name, coinSymbol.toUpperCase());
        // Listeners are registered on every bind; whether the buttons can be seen is decided by
        // the status switch.
        helper.addOnClickListener(R.id.ck_tv_otc_order_left)
                .addOnClickListener(R.id.ck_tv_otc_order_right);
        helper.setText(R.id.tv_otc_order_id_num, item.getOrder_id() + "");
        helper.setText(R.id.tv_otc_order_reference_num, item.getVerif_code());
        helper.setText(R.id.tv_otc_order_seller_buyer_name, item.getNick_name());
        // The amount is cut to two decimals and followed by the uppercased currency code, so an
        // abbreviation of cny reads as " CNY".
        helper.setText(R.id.tv_otc_order_price_num, NumberFormatUtils.toTwoDecimals(item.getAmount_money()) + " " + currencynVo.getAbbreviate().toUpperCase());
        helper.setText(R.id.tv_otc_order_time_num, DateUtil.formatSecondsTimestamp(item.getCreated_time()));


        // Statuses "1" to "4" match the otc_Unpaid, otc_paid, Order_Success and Order_Canceled
        // labels; any other status sets neither the label nor the buttons on this bind.
        switch (item.getStatus()) {
            case "1":
                helper.setText(R.id.tv_otc_order_pay_type, StringResolver.translate("otc_Unpaid"))
                        .setTextColor(R.id.tv_otc_order_pay_type, helper.itemView.getResources().getColor(R.color.blue));
                // Only a type "1" order, labelled buy, shows both buttons while unpaid: confirm
                // payment on the left and cancel on the right; other types hide both.
                if (item.getType().equals("1")) {
                    helper.setVisible(R.id.ck_tv_otc_order_left, true)
                            .setText(R.id.ck_tv_otc_order_left, StringResolver.translate("Confirm_payment"))
                            .setVisible(R.id.ck_tv_otc_order_right, true)
                            .setText(R.id.ck_tv_otc_order_right, StringResolver.translate("CancelItem"));
                } else {
                    helper.setVisible(R.id.ck_tv_otc_order_left, false);
                    helper.setVisible(R.id.ck_tv_otc_order_right, false);
                }
                break;
            case "2":
                // Both buttons are hidden first so that only the right one can reappear below.
                hideActionButtons(helper);
                // Only type exactly "2" gets the release button once paid, although bindOrderType
                // labels every non-"1" type a sell; the left button stays hidden either way.
                if (item.getType().equals("2")) {
                    helper.setText(R.id.tv_otc_order_pay_type, StringResolver.translate("otc_paid"))
                            .setTextColor(R.id.tv_otc_order_pay_type, helper.itemView.getResources().getColor(R.color.blue))
                            .setVisible(R.id.ck_tv_otc_order_right, true)
                            .setText(R.id.ck_tv_otc_order_right, StringResolver.translate("releaseCoin"));
                } else {
                    helper.setText(R.id.tv_otc_order_pay_type, StringResolver.translate("otc_paid"))
                            .setTextColor(R.id.tv_otc_order_pay_type, helper.itemView.getResources().getColor(R.color.blue))
                            .setVisible(R.id.ck_tv_otc_order_right, false);
                }
                break;
            // Finished and canceled orders show no actions; their label colors reuse the entrust
            // price down and up colors.
            case "3":
                helper.setText(R.id.tv_otc_order_pay_type, StringResolver.translate("Order_Success"))
                        .setTextColor(R.id.tv_otc_order_pay_type, helper.itemView.getResources().getColor(R.color.item_entrust_price_down));
                hideActionButtons(helper);
                break;
            case "4":
                helper.setText(R.id.tv_otc_order_pay_type, StringResolver.translate("Order_Canceled"))
                        .setTextColor(R.id.tv_otc_order_pay_type, helper.itemView.getResources().getColor(R.color.item_entrust_price_up));
                hideActionButtons(helper);
                break;
            default:
                break;
        }
    }

    /**
     * Hides both action buttons; used for statuses 2, 3 and 4.
     */
    public final void hideActionButtons(BaseViewHolder helper) {
        helper.setVisible(R.id.ck_tv_otc_order_left, false);
        helper.setVisible(R.id.ck_tv_otc_order_right, false);
    }

    /**
     * Type "1" is labelled a buy with the counterparty captioned seller; any other type, not only
     * "2", is labelled a sell with the counterparty captioned buyer.
     */
    public final void bindOrderType(BaseViewHolder helper, OtcOrderVo.OrderListBean item) {
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_otc_order_type, StringResolver.translate("order_buy"))
                    .setBackgroundRes(R.id.tv_otc_order_type, R.color.order_detail_buy)
                    .setText(R.id.tv_otc_order_seller_buyer, StringResolver.translate("otc_seller"));
        } else {
            helper.setText(R.id.tv_otc_order_type, StringResolver.translate("order_sell"))
                    .setBackgroundRes(R.id.tv_otc_order_type, R.color.item_entrust_price_up)
                    .setText(R.id.tv_otc_order_seller_buyer, StringResolver.translate("otc_buyer"));
        }
    }
}

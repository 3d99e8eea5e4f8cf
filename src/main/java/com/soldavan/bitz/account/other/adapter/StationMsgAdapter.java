/*
 * Binds in-app notices to list rows and turns a tap on a row's detail link into a typed callback.
 * The constructor fills subTypeModules, which maps each supported sub type to "OTC" or "ucenter".
 * convert shows the time, text and read styling, and shows the detail link only for mapped sub
 * types. handleDetailClick reads ids from the notice's JSON detail_param. It then calls
 * onDetailClickListener.showNotice with one of the static type codes: OTC sub types get an order
 * id, coin sub types get a coin and recharge id, and the rest get no extra data.
 */
package com.soldavan.bitz.account.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.bitz.model.Notice;

import app.util.DateUtil;
import app.logging.Logger;
import app.notice.NoticeDialogListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.TreeMap;

/**
 * 站内信列表adapter
 */
public final class StationMsgAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    /**
     * Exposes the static type codes that handleDetailClick passes to showNotice, so callers can
     * compare against them.
     */
    public static final class Companion {

        public final int getTypeCoinIn() {
            return StationMsgAdapter.typeCoinIn;
        }

        public final int getTypeCoinOut() {
            return StationMsgAdapter.typeCoinOut;
        }

        public final int getTypeMessage() {
            return StationMsgAdapter.typeMessage;
        }

        public final int getTypeDistribute() {
            return StationMsgAdapter.typeDistribute;
        }

        public final int getTypeOrder() {
            return StationMsgAdapter.typeOrder;
        }

        public final int getTypeKaAuth() {
            return StationMsgAdapter.typeKaAuth;
        }

        public final int getTypeSecondAuth() {
            return StationMsgAdapter.typeSecondAuth;
        }

    }

    public static final Companion companion = new Companion();
    public static int typeMessage;
    public static int typeCoinIn;
    public static int typeCoinOut;
    public static int typeSecondAuth;
    public static int typeKaAuth;
    public static int typeDistribute;
    public static int typeOrder;
    /**
     * Must be set before any detail tap. Otherwise handleDetailClick throws
     * UninitializedPropertyAccessException, which its own catch only logs.
     */
    public NoticeDialogListener onDetailClickListener;
    // 通知子类型 -> 所属模块
    public final TreeMap<String, String> subTypeModules = new TreeMap<>();

    public final void setOnDetailClickListener(
            NoticeDialogListener listener) {
        // Rejects null with an exception.
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.onDetailClickListener = listener;
    }

    static {
        // Code values 1 to 7 that identify each detail kind to NoticeDialogListener.
        StationMsgAdapter.typeMessage = 1;
        StationMsgAdapter.typeCoinIn = 2;
        StationMsgAdapter.typeCoinOut = 3;
        StationMsgAdapter.typeSecondAuth = 4;
        StationMsgAdapter.typeKaAuth = 5;
        StationMsgAdapter.typeDistribute = 6;
        StationMsgAdapter.typeOrder = 7;

    }

    /**
     * Nine OTC sub types and seven ucenter sub types. The map both gates the detail link in
     * convert and picks the route in handleDetailClick.
     */
    public StationMsgAdapter(List<Notice> data) {
        super(R.layout.item_stationmsg, data);
        this.subTypeModules.put("order_created", "OTC");
        this.subTypeModules.put("wait_release_coin", "OTC");
        this.subTypeModules.put("wait_buyer_evaluate", "OTC");
        this.subTypeModules.put("wait_buyer_release_coin", "OTC");
        this.subTypeModules.put("new_order", "OTC");
        this.subTypeModules.put("new_message", "OTC");
        this.subTypeModules.put("buyer_pay_ok", "OTC");
        this.subTypeModules.put("seller_release_coin", "OTC");
        this.subTypeModules.put("order_cancel", "OTC");
        this.subTypeModules.put("second_level_auth_fail", "ucenter");
        this.subTypeModules.put("ka_auth_fail", "ucenter");
        this.subTypeModules.put("distribute_list", "ucenter");
        this.subTypeModules.put("coin_out", "ucenter");
        this.subTypeModules.put("coin_in", "ucenter");
        this.subTypeModules.put("coin_out_need_fee", "ucenter");
        this.subTypeModules.put("coin_out_need_net_fee", "ucenter");
    }


    @Override
    public void convert(BaseViewHolder helper,
                        final Notice notice) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(notice, "notice");
        // create_time is whole seconds, multiplied up to milliseconds, so "1500" becomes 1500000.
        // A non-numeric value makes parseLong throw here, outside any catch.
        if (!TextUtils.isEmpty(notice.getCreate_time())) {
            helper.setText(R.id.tv_time, DateUtil
                    .formatTimestamp(Long.parseLong(notice.getCreate_time()) * 1000));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        helper.setText(R.id.tv_title, notice.getContent());
        // Rows are recycled, so both branches set the link's visibility to avoid keeping a
        // previous notice's state.
        if (!TextUtils.isEmpty(notice.getNotice_sub_type()) && this.subTypeModules
                .containsKey(notice.getNotice_sub_type())) {
            View detailView = helper.getView(R.id.tv_detail);
            Intrinsics.checkExpressionValueIsNotNull(detailView, "helper.getView<TextView>(R.id.tv_detail)");
            detailView.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_detail))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public final void onClick(View it) {
                            // The position is read at tap time, so it reflects where the row sits
                            // then, not when it was bound.
                            handleDetailClick(notice, helper.getAdapterPosition());

                            SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        }
                    });
        } else {
            View detailView = helper.getView(R.id.tv_detail);
            Intrinsics.checkExpressionValueIsNotNull(detailView, "helper.getView<TextView>(R.id.tv_detail)");
            ((TextView) detailView).setVisibility(View.GONE);
        }

        // Only a value equal to "1" reaches the else branch, which paints bluee9 and registers the
        // root view for child clicks. Every other value gets a white background and no root click.
        String isRead = notice.is_read();
        if (isRead.hashCode() != 49 || !isRead.equals("1")) {
            View itemView = helper.itemView;
            Context mContext = this.mContext;
            Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            View itemView = helper.itemView;
            Context mContext = this.mContext;
            Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bluee9));
            helper.addOnClickListener(R.id.rootView);
        }

    }

    /**
     * Any failure is caught and logged, including bad JSON, a missing key that trips a null check,
     * or an unset listener. In that case no callback is made.
     */
    public final void handleDetailClick(Notice notice, int position) {
        Intrinsics.checkParameterIsNotNull(notice, "notice");
        try {
            String type = notice.getNotice_sub_type();
            // OTC 类通知带 order_id
            if (this.subTypeModules.containsKey(type) && StringsKt
                    .contains(this.subTypeModules.get(type), "OTC", false)) {
                // detail_param must parse to a JSON object with an order_id entry. A missing entry
                // is null and fails the check below.
                JsonElement element = (new JsonParser()).parse(notice.getDetail_param());
                Intrinsics.checkExpressionValueIsNotNull(element, "jsonP.parse(notice.detail_param)");
                JsonObject jsonObj = element.getAsJsonObject();
                JsonElement orderIdElement = jsonObj.get("order_id");
                Intrinsics.checkExpressionValueIsNotNull(orderIdElement, "jsonObj.get(\"order_id\")");
                String order_id = orderIdElement.getAsString();
                // new_message gets typeMessage. Every other OTC sub type falls through to
                // typeOrder with the same order id.
                if (type.equals("new_message")) {
                    NoticeDialogListener listener = this.onDetailClickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onDetailClickListener");
                    }

                    Intrinsics.checkExpressionValueIsNotNull(order_id, "order_id");
                    listener.showNotice(notice, position, typeMessage, order_id);
                    return;
                }

                NoticeDialogListener listener = this.onDetailClickListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onDetailClickListener");
                }

                Intrinsics.checkExpressionValueIsNotNull(order_id, "order_id");
                listener.showNotice(notice, position, typeOrder, order_id);
                return;
            }

            // Only ucenter sub types get here. All seven are handled by the cases below.
            String subType = notice.getNotice_sub_type();
            switch (subType) {
                // Passes the coin before recharge_id, the reverse of their order in the JSON
                // reads.
                case "coin_in": {
                    JsonElement element = (new JsonParser()).parse(notice.getDetail_param());
                    Intrinsics.checkExpressionValueIsNotNull(element, "jsonP.parse(notice.detail_param)");
                    JsonObject jsonObj = element.getAsJsonObject();
                    JsonElement rechargeIdElement = jsonObj.get("recharge_id");
                    Intrinsics.checkExpressionValueIsNotNull(rechargeIdElement, "jsonObj.get(\"recharge_id\")");
                    String recharge_id = rechargeIdElement.getAsString();
                    JsonElement coinElement = jsonObj.get("coin");
                    Intrinsics.checkExpressionValueIsNotNull(coinElement, "jsonObj.get(\"coin\")");
                    String coin_name = coinElement.getAsString();
                    NoticeDialogListener listener = this.onDetailClickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onDetailClickListener");
                    }

                    Intrinsics.checkExpressionValueIsNotNull(coin_name, "coin_name");
                    Intrinsics.checkExpressionValueIsNotNull(recharge_id, "recharge_id");
                    listener.showNotice(notice, position, typeCoinIn, coin_name, recharge_id);
                    return;
                }
                // Needs no detail_param, so nothing is parsed.
                case "distribute_list": {
                    NoticeDialogListener listener = this.onDetailClickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onDetailClickListener");
                    }

                    listener.showNotice(notice, position, typeDistribute);
                    return;
                }
                // All three withdrawal sub types share typeCoinOut and read the same two keys as
                // coin_in.
                case "coin_out":
                case "coin_out_need_fee":
                case "coin_out_need_net_fee": {
                    JsonElement element = (new JsonParser()).parse(notice.getDetail_param());
                    Intrinsics.checkExpressionValueIsNotNull(element, "jsonP.parse(notice.detail_param)");
                    JsonObject jsonObj = element.getAsJsonObject();
                    JsonElement rechargeIdElement = jsonObj.get("recharge_id");
                    Intrinsics.checkExpressionValueIsNotNull(rechargeIdElement, "jsonObj.get(\"recharge_id\")");
                    String recharge_id1 = rechargeIdElement.getAsString();
                    JsonElement coinElement = jsonObj.get("coin");
                    Intrinsics.checkExpressionValueIsNotNull(coinElement, "jsonObj.get(\"coin\")");
                    String coin_name1 = coinElement.getAsString();
                    NoticeDialogListener listener = this.onDetailClickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onDetailClickListener");
                    }

                    Intrinsics.checkExpressionValueIsNotNull(coin_name1, "coin_name");
                    Intrinsics.checkExpressionValueIsNotNull(recharge_id1, "recharge_id");
                    listener.showNotice(notice, position, typeCoinOut, coin_name1, recharge_id1);
                    return;
                }
                // Like the second-level case, only the notice and position are sent.
                case "ka_auth_fail": {
                    NoticeDialogListener listener = this.onDetailClickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onDetailClickListener");
                    }

                    listener.showNotice(notice, position, typeKaAuth);
                    return;
                }
                case "second_level_auth_fail": {
                    NoticeDialogListener listener = this.onDetailClickListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onDetailClickListener");
                    }

                    listener.showNotice(notice, position, typeSecondAuth);
                    return;
                }
                // Reached only for a sub type outside the map, since convert wires the link only
                // for mapped ones.
                default:
                    return;
            }
        } catch (Exception e) {
            // Only the exception message is logged. The tap then does nothing visible.
            Logger.log(e.getMessage());
        }


    }
}

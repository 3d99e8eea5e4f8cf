/*
 * Shows the chat screen for one trade order. It reads the order id from the launching intent and
 * asks OTCIMPresenter to load the order. When the presenter calls showOrderDetails back, the
 * activity fills the summary header and adds the conversation fragment for the returned target id.
 * The event bus is registered only inside that callback, so events handled after it find targetId
 * set. Unread counts for the order are reset to zero when the details arrive and again on every
 * pause. Tapping the order id or the volume copies it to the clipboard.
 */
package com.soldavan.android.otc.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.presenter.OTCIMPresenter;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;

import app.event.EventMessage;
import app.util.ClipboardUtil;
import app.util.NumberFormatUtils;
import otc.trade.view.OrderDetailsView;
import app.account.session.UserSession;
import order.unread.UnReadCountStore;
import app.locale.LocaleManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class OTCIMActivity extends BaseActivity implements OrderDetailsView {
    /**
     * Both extras are read back in initData under the same keys. An inputSource of 1 adds a button
     * that opens the order details screen; any other value does not show it.
     */
    public static void start(Context context, String orderId, int inputSource) {
        Intent intent = new Intent(context, OTCIMActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("inputSource", inputSource);
        context.startActivity(intent);
    }

    @BindView(R2.id.tv_title_right)
    public SuperTextView mTvRight;
    @BindView(R2.id.tv_type)
    public SuperTextView mTvType;
    @BindView(R2.id.tv_orderId)
    public TextView mTvOrderId;
    @BindView(R2.id.tv_order_num)
    public TextView mTvOrderNum;
    @BindView(R2.id.tv_order_price)
    public TextView mTvOrderPrice;
    @BindView(R2.id.tv_order_volume)
    public TextView mTvOrderVolume;

    public OTCIMPresenter presenter;
    /**
     * targetId stays null until showOrderDetails stores the chat peer returned with the order.
     */
    public String orderId, targetId;

    @Override
    public int getLayoutId() {
        return R.layout.actvity_otc_im;
    }

    /**
     * Sends ACTION_DOWN to onUserInteraction, then lets the window's view tree try the event
     * first; only an event it does not consume falls through to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        mTvOrderId.setText(orderId);
        mTvOrderId.setOnClickListener(v -> {
            ClipboardUtil.copyToClipboard(mTvOrderId.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvOrderVolume.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mTvOrderVolume.getText().toString())) {
                // Copies only the number. The text is formatted as amount, a space and the
                // currency, so "150.00 USD" yields "150.00".
                ClipboardUtil.copyToClipboard(mTvOrderVolume.getText().toString().split(" ")[0]);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        int inputSource = getIntent().getIntExtra("inputSource", 0);
        presenter = new OTCIMPresenter(this);
        // The header stays empty until the presenter calls showOrderDetails back with the loaded
        // order.
        presenter.loadOrderDetails(orderId);
        if (inputSource == 1) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.bindTextKey("orderBtn");
            mTvRight.setOnClickListener(v -> {
                OtcOrderDetailsActivity.start(this, orderId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void initWidget() {
        setTitleFormatted("Chat");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the count on pause means messages read while the chat was open are not later
        // shown as unread. An empty id, such as a missing extra, is skipped.
        if (!TextUtils.isEmpty(orderId)) {
            UnReadCountStore.getInstance().setCount(orderId, 0);
        }
    }

    @Override
    public void onEventComing(EventMessage event) {
        if (event.getCode() == 3) {
            Message message = (Message) event.getData();
            presenter.insertLocalizedMessage(message, targetId);
        }
    }

    @Override
    public void showOrderDetails(OtcOrderDetailsVo entity, String targetId) {
        this.targetId = targetId;
        // Registering here rather than in initData keeps events out until targetId is known.
        registerEventBus();
        // The coin name comes from the local database by the ad's coin id and is upper-cased; it
        // labels the amount, the price unit and the fragment.
        String legal = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(entity.getAdInfo().getS_otc_coin_id()).toUpperCase();
        if (!TextUtils.isEmpty(orderId)) {
            UnReadCountStore.getInstance().setCount(orderId, 0);
        }
        presenter.setPeerName(legal);
        presenter.installSendListener(orderId);
        OTCConversationFragment fragment = OTCConversationFragment.newInstance(targetId,orderId);
        fragment.setCoinName(legal);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId).build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_contains, fragment);
        // Allowing state loss keeps the add from throwing if the details arrive after the activity
        // has saved its state.
        transaction.commitAllowingStateLoss();
        // Marks the peer's stored messages read once the conversation is shown.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, null);
        String currency = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(entity.getAdInfo().getS_currency_id().toUpperCase());
        // An id with no known abbreviation falls back by app language: CNY for "zh", USD for any
        // other.
        if (currency.isEmpty()) {
            if (LocaleManager.getInstance().getLanguage().equals("zh")) {
                currency = "CNY";
            } else {
                currency = "USD";
            }
        }
        mTvOrderNum.setText(String.format("%s %s", entity.getOrderInfo().getNumber(), legal));
        mTvOrderPrice.setText(String.format("%s %s / %s", entity.getOrderInfo().getPrice(), currency, legal));
        mTvOrderVolume.setText(String.format("%s %s", NumberFormatUtils.toTwoDecimals(entity.getOrderInfo().getAmount_money()), currency));
        // The side is shown from the viewer's point of view. If the current user is the consume
        // role, type "1" reads buy and any other type reads sell; for the other party the labels
        // swap, so one order shows buy to one side and sell to the other. Buy always uses the
        // price-down color, and sell the price-up color.
        if (UserSession.getInstance().getUid().equals(entity.getOrderInfo().getConsume_u_role_id())) {
            if (entity.getOrderInfo().getType().equals("1")) {
                mTvType.bindTextKey("order_buy");
                mTvType.setBackgroundColor(ContextCompat.getColor(this, R.color.item_entrust_price_down));
            } else {
                mTvType.bindTextKey("order_sell");
                mTvType.setBackgroundColor(ContextCompat.getColor(this, R.color.item_entrust_price_up));
            }
        } else {
            if (entity.getOrderInfo().getType().equals("1")) {
                mTvType.bindTextKey("order_sell");
                mTvType.setBackgroundColor(ContextCompat.getColor(this, R.color.item_entrust_price_up));
            } else {
                mTvType.bindTextKey("order_buy");
                mTvType.setBackgroundColor(ContextCompat.getColor(this, R.color.item_entrust_price_down));
            }
        }
    }
}

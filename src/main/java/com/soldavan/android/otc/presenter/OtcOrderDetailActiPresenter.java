/*
 * Backs the order-detail screen: it sets up the customer-service chat, loads the order details and
 * order state, and listens for incoming IM messages. registerMessageListener installs a receive
 * listener that raises unread counts through countMessage and rebroadcasts every message on the
 * app EventBus. For chat messages the listener shows the text. For system messages it signals an
 * order state change to the view and the event bus.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.EmailTranscript;
import com.zopim.android.sdk.widget.ChatWidgetService;

import app.account.session.UserSession;
import app.net.rx.PresenterObserver;
import app.event.EventBus;
import app.util.PlaceholderUtil;
import app.otc.payment.PaymentTypes;
import otc.trade.view.OrderActionPresenter;
import otc.trade.view.OrderDetailsStateView;
import otc.trade.api.OtcApiFactory;
import order.unread.UnReadCountStore;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class OtcOrderDetailActiPresenter extends BasePresenter implements OrderActionPresenter {

    public OrderDetailsStateView view;

    public OtcOrderDetailActiPresenter(OrderDetailsStateView view) {
        this.view = view;
    }

    public static OrderDetailsStateView getView(OtcOrderDetailActiPresenter presenter) {
        return presenter.view;
    }

    /**
     * Email transcripts are turned off and the chat widget service is disabled; visitor details
     * are set only when the session holds user info.
     */
    public void initChat() {
        ZopimChat.init("YOUR_ZOPIM_ACCOUNT_KEY")
                .emailTranscript(EmailTranscript.DISABLED);
        ChatWidgetService.disable();

        UserVo vo = UserSession.getInstance().getUserInfo();
        if (vo != null) {
            VisitorInfo visitorInfo = new VisitorInfo.Builder()
                    .name(vo.getNick_name())
                    .email(vo.getEmail())
                    .phoneNumber(vo.getMobile())
                    .build();
            ZopimChat.setVisitorInfo(visitorInfo);
        }
    }

    /**
     * Only the success path is overridden, so failures are left to the PresenterObserver base
     * handling.
     */
    public void loadOrderDetail(String orderId) {
        OtcApiFactory.api.getOrderInfo(orderId)
                .subscribe(new PresenterObserver<OtcOrderDetailsVo>(this) {
                    @Override
                    public void onResult(OtcOrderDetailsVo result) {
                        // The counterpart's id is the userDealInfo key that differs from the
                        // current uid. If several keys differ, the last one iterated wins, and if
                        // none does, the view gets "".
                        String toUserId = "";
                        for (String key : result.getUserDealInfo().keySet()) {
                            if (!key.equals(UserSession.getInstance().getUid())) {
                                toUserId = key;
                            }
                        }
                        OtcOrderDetailActiPresenter.getView(OtcOrderDetailActiPresenter.this)
                                .showOrderDetailsWithPassword(result, toUserId);
                    }
                });
    }

    public void registerMessageListener(String targetId, String content) {
        // Installs a receive listener on the IM library; each incoming message runs through the
        // steps below.
        RongIM.setOnReceiveMessageListener((message, left) -> {
            // Counting and the event-3 broadcast happen for every message, system ones included,
            // before any display decision.
            countMessage(message);
            EventBus.getInstance().post(3, message);
            // Sender id "-100" marks a system message; every other sender is treated as chat.
            if (!message.getSenderUserId().equals("-100")) {
                if (message.getContent() instanceof TextMessage) {
                    final TextMessage msgContent = (TextMessage) message.getContent();
                    view.showChatMessage(msgContent.getContent());
                } else {
                    // Chat content that is not text, such as an image, is shown as a fixed
                    // bracketed label instead of its content.
                    view.showChatMessage("[" + "图片" + "]");
                }
            } else {
                // System messages are read as text, with the order-state details held as JSON in
                // the extra field.
                final TextMessage msgContent = (TextMessage) message.getContent();
                // 系统消息：订单状态改变时发送刷新事件
                try {
                    // type is read for the trace line only; the refresh decision depends on
                    // lang_tag alone.
                    JSONObject jsonObject = new JSONObject(msgContent.getExtra());
                    int type = jsonObject.optInt("type");
                    String tag = jsonObject.optString("lang_tag");

                    PlaceholderUtil.ignore("ORDER_STATE_CHANGED -----------------> 消息接收到" + "  tag：" + tag + "  type:" + type);

                    // optString gives "" when lang_tag is absent, so such a message still posts
                    // the refresh event and reports the changed state.
                    if (!tag.equals("default")) {// 跳过 lang_tag 为 default 的消息
                        PlaceholderUtil.ignore("ORDER_STATE_CHANGED -----------------> 消息发送eventbus");
                        EventBus.getInstance().post(100000056);
                        view.onOrderStateChanged();
                    }
                } catch (JSONException e) {
                    // Malformed extra JSON is logged and skipped, so neither the refresh event nor
                    // onOrderStateChanged fires.
                    PlaceholderUtil.ignore("ORDER_STATE_CHANGED -----------------> JSONException");
                    e.printStackTrace();
                }
            }
            return false;
        });
    }

    /**
     * Adds one to an unread count keyed by PaymentTypes.parseValue of the message extra, so a
     * stored count of 2 becomes 3. Only text and image messages are counted; other content types
     * leave the counts unchanged.
     */
    public final void countMessage(Message message) {
        if (message.getContent() instanceof TextMessage) {
            String key = PaymentTypes.parseValue(((TextMessage) message.getContent()).getExtra());
            int count = UnReadCountStore.getInstance().getCount(key);
            UnReadCountStore.getInstance().setCount(key, count + 1);
        } else if (message.getContent() instanceof ImageMessage) {
            String key = PaymentTypes.parseValue(((ImageMessage) message.getContent()).getExtra());
            int count = UnReadCountStore.getInstance().getCount(key);
            UnReadCountStore.getInstance().setCount(key, count + 1);
        }
    }

    /**
     * Errors go to the base handler only; this screen shows nothing extra on failure.
     */
    public void loadOrderState() {
        OtcApiFactory.api.getOrderState().subscribe(new PresenterObserver<OtcOrderStateVo>(this) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResult(OtcOrderStateVo result) {
                view.showOrderState(result);
            }
        });
    }

}

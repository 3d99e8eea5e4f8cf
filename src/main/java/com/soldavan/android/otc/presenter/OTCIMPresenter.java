/*
 * Supports a RongIM order chat. It loads the order details and picks out the other party's user
 * id. It tags outgoing messages with the order status. It rewrites system messages into localized
 * text and inserts them into the private conversation. setPeerName stores the name that
 * insertLocalizedMessage puts into translations, so it must be set before those messages are
 * processed.
 */
package com.soldavan.android.otc.presenter;

import android.text.TextUtils;

import app.account.session.UserSession;
import app.i18n.StringResolver;
import app.net.rx.PresenterObserver;
import app.util.GsonUtil;

import com.google.gson.reflect.TypeToken;
import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.im.CustomizeMessage;
import com.soldavan.android.otc.model.ContentVo;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;

import app.otc.payment.PaymentTypes;
import otc.trade.api.OtcApiFactory;
import otc.trade.view.OrderDetailsView;
import otc.trade.view.OrderEvaluatePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OTCIMPresenter extends BasePresenter implements OrderEvaluatePresenter {

    public OrderDetailsView view;
    public String peerName;

    public OTCIMPresenter(OrderDetailsView view) {
        this.view = view;

    }

    @Override
    public void loadOrderDetails(String id) {
        OtcApiFactory.api.getOrderInfo(id)
                .subscribe(new PresenterObserver<OtcOrderDetailsVo>(this) {
                    // Only the base handling runs, and the view is not told that the load failed.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResult(OtcOrderDetailsVo otcOrderDetailsVo) {
                        String peerId = "";
                        // userDealInfo is keyed by user id, and the last key that differs from the
                        // session uid becomes the peer. If the map is empty or holds only the
                        // current user, peerId stays "".
                        Iterator<String> it = otcOrderDetailsVo.getUserDealInfo().keySet().iterator();
                        while (it.hasNext()) {
                            String userId = it.next();
                            if (!userId.equals(UserSession.getInstance().getUid())) {
                                peerId = userId;
                            }
                        }
                        view.showOrderDetails(otcOrderDetailsVo,peerId);
                    }
                });
    }

    @Override
    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    @Override
    public void installSendListener( final String status) {

        // The listener captures status when it is installed. A new status therefore takes effect
        // only after installSendListener is called again.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                // Messages whose object name is "app:custom" pass through untouched. The null
                // check comes first because getObjectName can be null.
                if (message.getObjectName() != null && message.getObjectName().equals("app:custom")) {
                    return message;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    // The extra attached to outgoing messages is a JSON object with type 2 and
                    // value set to the status. For status "3" it holds "type":2 and "value":"3".
                    jsonObject.put("type", 2);
                    jsonObject.put("value", status);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only text and image content carry the extra. Any other content type is sent
                // without it.
                if (message.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    textMessage.setExtra(jsonObject.toString());
                } else if (message.getContent() instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) message.getContent();
                    imageMessage.setExtra(jsonObject.toString());
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
    }

    @Override
    public void insertLocalizedMessage(Message message, String rcToken) {
        // Only messages from sender id "-100" are rewritten and inserted. All others are ignored.
        if (message.getSenderUserId().equals("-100")) {
            // The cast requires the content to be a TextMessage.
            TextMessage textMessage = (TextMessage) message.getContent();
            try {
                JSONObject jsonObject = new JSONObject(textMessage.getExtra());
                int type = jsonObject.optInt("type");
                String lang_tag = jsonObject.optString("lang_tag");
                // optString returns "" when lang_tag is absent, so equals is safe here. A type of
                // 7 or a tag of "default" deletes the message locally and inserts nothing.
                if (type == 7 || lang_tag.equals("default")) {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                    return;
                }
            } catch (JSONException e) {
                // A parse failure is only printed, and processing continues with the Gson parse
                // below.
                e.printStackTrace();
            }
            // The same extra is parsed again with Gson, this time to read lang_tag and payment_id.
            ContentVo.ExtraBean extraBean = (ContentVo.ExtraBean) GsonUtil.fromJson2(textMessage.getExtra(), new TypeToken<ContentVo.ExtraBean>() {
            }.getType());
            // An empty lang_tag leaves the original text unchanged.
            if (!TextUtils.isEmpty(extraBean.getLang_tag())) {
                switch (extraBean.getLang_tag()) {
                    case "buyer_confirm_payment":
                        // The buyer confirmation text is translated with the peer's name as its
                        // argument.
                        textMessage.setContent(StringResolver.translate(extraBean.getLang_tag(), peerName));
                        break;
                    case "seller_confirm_payment":
                        String paymentId = extraBean.getPayment_id();
                        if (!TextUtils.isEmpty(paymentId)) {
                            // The seller confirmation text takes the payment type's title and the
                            // peer's name. Without a payment id, the content is set to itself and
                            // so stays as received.
                            textMessage.setContent(StringResolver.translate(extraBean.getLang_tag(), PaymentTypes.getPayTypeTitle(paymentId), peerName));
                        } else {
                            textMessage.setContent(textMessage.getContent());
                        }
                        break;

                    default:
                        // Any other tag is translated with no arguments.
                        textMessage.setContent(StringResolver.translate(extraBean.getLang_tag()));
                }
            }
            // The possibly rewritten content is encoded and wrapped in a CustomizeMessage.
            CustomizeMessage customizeMessage = new CustomizeMessage(message.getContent().encode());
            // The result is inserted as an incoming private message, using rcToken and the session
            // uid and keeping the original send time. The source message is not deleted on this
            // path.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, rcToken, UserSession.getInstance().getUid(), null, customizeMessage, message.getSentTime(), null);
        }


    }


}

/*
 * Shows an order's chat by replacing the library's history with messages fetched from the
 * order-message API and converting them to the library's Message objects. System messages (sender
 * "-100") become CustomizeMessage with translated text. User texts become TextMessage, and
 * everything else becomes ImageMessage. Picked images are uploaded one at a time: onImageResult
 * queues a listener and form body, startNextUpload posts each body on the event bus under code
 * 100000058, and coming() receives the reply under code 100000059, completes the current listener
 * and starts the next.
 */
package com.soldavan.android.otc.im;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.soldavan.android.otc.model.ContentVo;
import com.soldavan.android.otc.model.MyMsgListVo;
import com.soldavan.android.otc.model.OtcVo;

import app.net.rx.DialogObserver;
import app.event.EventBus;
import app.event.EventMessage;
import app.util.ToastUtil;
import app.util.GsonUtil;
import app.logging.Logger;
import app.otc.payment.PaymentTypes;
import app.account.session.UserSession;
import app.i18n.StringResolver;
import otc.trade.api.OtcApiFactory;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTCConversationFragment extends ConversationFragment {


    /**
     * The order id and target id come from the arguments that newInstance puts in the bundle.
     */
    public String mOrderId;
    public String mTargetId;
    /**
     * The coin name is inserted into translated system messages. It stays empty unless setCoinName
     * is called before history loads.
     */
    public String mCoinName = "";
    public Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    /**
     * The same list is reused and cleared on every history load, and that same object is handed to
     * the library.
     */
    public List<Message> messagesList = new ArrayList<>();
    /**
     * Holds the listener of the upload currently in flight. A null value means no upload is
     * running.
     */
    public RongIMClient.UploadImageStatusListener mListener;
    /**
     * Holds the uploads that are waiting while another one is in flight, in first-in, first-out
     * order.
     */
    private final ArrayDeque<Pair<RongIMClient.UploadImageStatusListener, RequestBody>> mPendingUploads = new ArrayDeque<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // The arguments must have been set, as newInstance does; otherwise getArguments returns
        // null and these calls fail.
        mOrderId = bundle.getString("orderId");
        mTargetId = bundle.getString("targetId");

        // The registration check prevents registering twice if onCreate runs again on the same
        // instance.
        if (!EventBus.getInstance().isRegistered(this)) {

            EventBus.getInstance().register(this);
        }

    }

    public static OTCConversationFragment newInstance(String targetId, String orderId) {

        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putString("orderId", orderId);

        OTCConversationFragment fragment = new OTCConversationFragment();

        fragment.setArguments(bundle);

        return fragment;
    }



    @Override
    public void getHistoryMessage(final Conversation.ConversationType conversationType, final String targetId, int i, int i1, ConversationFragment.LoadMessageDirection loadMessageDirection, final IHistoryDataResultCallback<List<Message>> iHistoryDataResultCallback) {

        // The paging values and load direction supplied by the library are ignored, so every call
        // makes the same request for mOrderId and returns the whole result in one batch.
        OtcApiFactory.api.getMessageHistory(mOrderId, 2, 1, 100).subscribe(new DialogObserver<MyMsgListVo>(getActivity()) {
            @Override
            public void onResult(MyMsgListVo myMsgListVo) {

                // Clearing first keeps a repeated load from duplicating messages.
                messagesList.clear();
                String uidMe = UserSession.getInstance().getUid();
                for (MyMsgListVo.MessageBean items : myMsgListVo.getMessageList()) {
                    ContentVo contentVo = GsonUtil.fromJson2(items.getContent()
                            , new TypeToken<ContentVo>() {
                            }.getType());

                    // Messages whose extra type is "7" are never shown.
                    if (contentVo.getExtra().getType().equals("7"))
                        continue;
                    else {
                        // 系统消息只显示发给自己的
                        if (items.getFrom_user_id().equals("-100") && !items.getTo_user_id().equals(uidMe)) {
                            // A system message addressed to another user is skipped. Only system
                            // messages sent to the current uid remain.
                            continue;
                        }

                        Message message = new Message();
                        //内容 （根据不用的消息类型进行相应转换）
                        if (items.getMessage_type().equals("RC:TxtMsg")) {

                            // The object name "app:custom" matches CustomizeMessage's tag, so the
                            // library renders it with the custom message type.
                            if (items.getFrom_user_id().equals("-100")) {
                                message.setObjectName("app:custom");
                                // When a lang tag is present, the stored text is replaced by its
                                // translation. "buyer_confirm_payment" gets the coin name.
                                // "seller_confirm_payment" gets the payment title and coin name,
                                // but only if a payment id exists. Any other tag is translated
                                // without arguments.
                                if (!TextUtils.isEmpty(contentVo.getExtra().getLang_tag())) {
                                    String lang_tag = contentVo.getExtra().getLang_tag();
                                    if (lang_tag.equals("buyer_confirm_payment")) {
                                        contentVo.setContent(StringResolver.translate(lang_tag, mCoinName));
                                    } else if (lang_tag.equals("seller_confirm_payment")) {
                                        if (!TextUtils.isEmpty(contentVo.getExtra().getPayment_id())) {
                                            contentVo.setContent(StringResolver.translate(lang_tag, PaymentTypes.getPayTypeTitle(contentVo.getExtra().getPayment_id()), mCoinName));
                                        } else {
                                            contentVo.setContent(contentVo.getContent());
                                        }

                                    } else {
                                        contentVo.setContent(StringResolver.translate(lang_tag));
                                    }
                                }
                                // The edited content object is serialized back to JSON so that
                                // CustomizeMessage's byte constructor can parse its content and
                                // extra keys.
                                CustomizeMessage customizeMessage = new CustomizeMessage(GsonUtil.toJson2(contentVo).getBytes());
                                message.setContent(customizeMessage);
                            } else {
                                message.setObjectName("RC:TxtMsg");
                                // Messages from other senders keep their raw content bytes, which
                                // TextMessage parses itself.
                                TextMessage textMessage = new TextMessage(items.getContent().getBytes());
                                message.setContent(textMessage);
                            }

                        } else {
                            // Every message type other than "RC:TxtMsg" is treated as an image.
                            ImageMessage imageMessage = new ImageMessage(items.getContent().getBytes());
                            message.setContent(imageMessage);
                            message.setObjectName("RC:ImgMsg");
                        }

                        //设置状态
                        message.setSentStatus(Message.SentStatus.SENT);
                        //id
                        message.setMessageId(Integer.valueOf(items.getU_message_id()));
                        //目标id
                        message.setTargetId(items.getTo_user_id());
                        //发送者id
                        message.setSenderUserId(items.getFrom_user_id());
                        //区分自己跟别人
                        if (uidMe.equals(items.getFrom_user_id())) {
                            // The direction depends only on whether the sender matches the current
                            // uid. It decides which side of the chat the bubble appears on.
                            message.setMessageDirection(Message.MessageDirection.SEND);
                        } else {
                            message.setMessageDirection(Message.MessageDirection.RECEIVE);
                        }
                        //会话类型
                        message.setConversationType(Conversation.ConversationType.PRIVATE);

                        //发送时间
                        message.setSentTime(Long.valueOf(items.getDuetime()));

                        // The message id and sent time were parsed from strings above, so a
                        // non-numeric value throws a NumberFormatException and stops the whole
                        // conversion.
                        messagesList.add(message);
                    }
                }

                // The callback receives the messages in the order the server returned them.
                iHistoryDataResultCallback.onResult(messagesList);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void coming(EventMessage event) {
        // Code 100000059 is the upload reply. Its second argument is the result code, and 1 means
        // success, with the uploaded file's URL in the event data.
        if (event.getCode() == 100000059) {
            Object[] objects = event.getArgs();

            // The cast assumes the second argument is a boxed int. Any other type throws a
            // ClassCastException.
            int code = (int) objects[1];

            if (code == 1) {
                if (mListener != null) {

                    OtcVo otcVo = (OtcVo) event.getData();

                    mListener.success(Uri.parse(otcVo.getFile_url()));
                }
            } else if (mListener != null)
                mListener.error();
            // The next upload starts after both success and failure, so one failed upload does not
            // block the queue.
            startNextUpload();
        }
    }

    /**
     * Takes the next queued upload. An empty queue sets mListener to null, which marks the
     * uploader idle for onImageResult. Otherwise the queued listener becomes current and its body
     * is posted under code 100000058.
     */
    private void startNextUpload() {
        Pair<RongIMClient.UploadImageStatusListener, RequestBody> next = mPendingUploads.poll();
        if (next == null) {
            mListener = null;
            return;
        }
        mListener = next.first;
        EventBus.getInstance().post(100000058, next.second);
    }

    @Override
    public void onImageResult(LinkedHashMap<String, Integer> imageList, boolean caseOriginalImage) {
        // Each selected image is sent separately. Uploads run one at a time, so each upload reply
        // goes to the listener of the image currently uploading, held in mListener.
        for (Map.Entry<String, Integer> entry : imageList.entrySet()) {
            Logger.log("---------- :" + entry.getKey().toString());
            final Uri uri = Uri.parse(entry.getKey());
            // The same URI is used as both thumbnail and local image.
            ImageMessage imageMessage = ImageMessage.obtain(uri, uri);

            final Message myMessage = Message.obtain(mTargetId, mConversationType, imageMessage);
            // The library leaves the upload to this code. It calls onAttached with the listener
            // that must receive the resulting URL or error.
            RongIM.getInstance().sendImageMessage(myMessage, null, null, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
                @Override
                public void onAttached(final Message message, RongIMClient.UploadImageStatusListener uploadImageStatusListener) {

                    File file = new File(uri.getPath());

                    // Every file is sent as image/jpeg in a multipart form with a "type" part of
                    // "1" and a "file" part.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

                    RequestBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("type", "1")
                            .addFormDataPart("file", file.getName(), fileBody)
                            .build();
                    // 上传结果由 coming() 回传
                    mPendingUploads.add(Pair.create(uploadImageStatusListener, requestBody));
                    // An upload starts immediately only when none is in flight. For example, with
                    // three images, the first starts at once and the other two wait until each
                    // earlier reply reaches coming().
                    if (mListener == null) {
                        startNextUpload();
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode ErrorCode) {

                    // Both outcomes only show a toast; the message list is not changed here.
                    ToastUtil.updateFormattedToast("error");
                }

                @Override
                public void onSuccess(Message message) {

                    ToastUtil.updateFormattedToast("otc_finished");

                }

                @Override
                public void onProgress(Message message, int i) {
                }
            });
        }
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        super.onPluginClicked(pluginModule, position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops upload replies from reaching a destroyed fragment.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extraView) {
        super.onPluginToggleClick(v, extraView);
    }

    /**
     * Must be called before history loads for the coin name to appear in system messages.
     */
    public void setCoinName(String coinName) {
        mCoinName = coinName;
    }
}

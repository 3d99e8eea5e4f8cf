// Stand-in for the RongCloud IMKit (not served): only the members this app calls.
// A host SDK: there is no IM server. RongIM keeps every conversation's messages in memory
// (sent, received and inserted ones), counts unread messages, and hands each message to the
// listeners the app set, as the SDK does. receiveMessage(..) is how an incoming message (from the
// peer, or a test) enters; MessageObserver lets the kit's screens follow the store.
package io.rong.imkit;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

public class RongIM {

    public enum SentMessageErrorCode {
        UNKNOWN(-1, "Unknown error."),
        NOT_IN_DISCUSSION(21406, ""),
        NOT_IN_GROUP(22406, ""),
        FORBIDDEN_IN_GROUP(22408, ""),
        NOT_IN_CHATROOM(23406, ""),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist");

        private final int code;
        private final String msg;

        SentMessageErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    /**
     * Sees every message before it is sent (and may change it, or return null to drop it) and
     * after. The error code is null when the message was sent.
     */
    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    /**
     * Clicks in the conversation list. Returning true means the app handled the click.
     */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    /**
     * Stand-in only: told of every message added to the store or whose sent status changed, and
     * of deleted messages.
     */
    public interface MessageObserver {
        void onMessageChanged(Message message);

        void onMessagesDeleted(int[] messageIds);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private final AtomicInteger nextMessageId = new AtomicInteger(1);
    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();
    private final Map<String, Integer> unreadCounts = new LinkedHashMap<>();
    private final List<MessageObserver> observers = new CopyOnWriteArrayList<>();
    private OnSendMessageListener sendMessageListener;
    private UserInfo currentUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    private String getCurrentUserId() {
        return currentUserInfo == null ? null : currentUserInfo.getUserId();
    }

    public void addMessageObserver(MessageObserver observer) {
        observers.add(observer);
    }

    public void removeMessageObserver(MessageObserver observer) {
        observers.remove(observer);
    }

    // ---------------------------------------------------------------- sending

    /**
     * Sends a message from the current user: the send listener sees it first, then it is stored
     * as sent and the listener is told.
     */
    public Message sendMessage(Message message, String pushContent, String pushData) {
        Message toSend = beforeSend(message);
        if (toSend == null) {
            return null;
        }
        toSend.setSentStatus(Message.SentStatus.SENT);
        store(toSend);
        afterSend(toSend, null);
        return toSend;
    }

    /**
     * The image is stored as sending and handed to onAttached with an upload listener: the app
     * uploads the file and reports the URL (success) or a failure (error); only then is the
     * message sent or marked failed.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageWithUploadListenerCallback callback) {
        final Message toSend = beforeSend(message);
        if (toSend == null) {
            return;
        }
        toSend.setSentStatus(Message.SentStatus.SENDING);
        store(toSend);
        RongIMClient.UploadImageStatusListener uploadListener = new RongIMClient.UploadImageStatusListener() {
            private boolean done;

            @Override
            public void update(int progress) {
                if (callback != null) {
                    callback.onProgress(toSend, progress);
                }
            }

            @Override
            public void success(Uri uri) {
                if (done) {
                    return;
                }
                done = true;
                if (toSend.getContent() instanceof ImageMessage) {
                    ((ImageMessage) toSend.getContent()).setRemoteUri(uri);
                }
                toSend.setSentStatus(Message.SentStatus.SENT);
                notifyChanged(toSend);
                if (callback != null) {
                    callback.onProgress(toSend, 100);
                    callback.onSuccess(toSend);
                }
                afterSend(toSend, null);
            }

            @Override
            public void error() {
                if (done) {
                    return;
                }
                done = true;
                toSend.setSentStatus(Message.SentStatus.FAILED);
                notifyChanged(toSend);
                if (callback != null) {
                    callback.onError(toSend, RongIMClient.ErrorCode.RC_FILE_UPLOAD_FAILED);
                }
                afterSend(toSend, SentMessageErrorCode.UNKNOWN);
            }
        };
        if (callback != null) {
            callback.onAttached(toSend, uploadListener);
        } else {
            uploadListener.success(((ImageMessage) toSend.getContent()).getLocalUri());
        }
    }

    private Message beforeSend(Message message) {
        if (message == null) {
            return null;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(getCurrentUserId());
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        OnSendMessageListener listener = sendMessageListener;
        return listener == null ? message : listener.onSend(message);
    }

    private void afterSend(Message message, SentMessageErrorCode errorCode) {
        OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            listener.onSent(message, errorCode);
        }
    }

    // ---------------------------------------------------------------- receiving and inserting

    /**
     * Stand-in only: a message arriving from the IM server. It is stored as received, counted as
     * unread and handed to the receive listener on the main thread.
     */
    public void receiveMessage(final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (message.getSentStatus() == null) {
            message.setSentStatus(Message.SentStatus.RECEIVED);
        }
        if (message.getReceivedStatus() == null) {
            message.setReceivedStatus(new Message.ReceivedStatus(0));
        }
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        message.setReceivedTime(System.currentTimeMillis());
        runOnMain(new Runnable() {
            @Override
            public void run() {
                synchronized (RongIM.this) {
                    String key = key(message.getConversationType(), message.getTargetId());
                    Integer unread = unreadCounts.get(key);
                    unreadCounts.put(key, (unread == null ? 0 : unread) + 1);
                }
                store(message);
                RongIMClient.OnReceiveMessageListener listener = receiveMessageListener;
                if (listener != null) {
                    listener.onReceived(message, 0);
                }
            }
        });
    }

    /**
     * Puts a message into the local store as if it had been received, without telling the
     * receive listener. Status and callback may be null.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> resultCallback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        store(message);
        if (resultCallback != null) {
            resultCallback.onSuccess(message);
        }
    }

    // ---------------------------------------------------------------- store

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            if (callback != null) {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        synchronized (this) {
            for (List<Message> list : conversations.values()) {
                Iterator<Message> it = list.iterator();
                while (it.hasNext()) {
                    int id = it.next().getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        for (MessageObserver observer : observers) {
            observer.onMessagesDeleted(messageIds);
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            unreadCounts.remove(key(type, targetId));
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }


    /**
     * The stored messages of one conversation, oldest first.
     */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = conversations.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /**
     * The conversations of the given types (all when null), latest first.
     */
    public synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : conversations.entrySet()) {
            List<Message> list = entry.getValue();
            if (list.isEmpty()) {
                continue;
            }
            Message latest = list.get(list.size() - 1);
            if (types != null && types.length > 0) {
                boolean wanted = false;
                for (Conversation.ConversationType type : types) {
                    if (type == latest.getConversationType()) {
                        wanted = true;
                        break;
                    }
                }
                if (!wanted) {
                    continue;
                }
            }
            Integer unread = unreadCounts.get(entry.getKey());
            result.add(new Conversation(latest.getConversationType(), latest.getTargetId(), latest, unread == null ? 0 : unread));
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    private void store(Message message) {
        synchronized (this) {
            if (message.getMessageId() == 0) {
                message.setMessageId(nextMessageId.getAndIncrement());
            }
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> list = conversations.get(key);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(key, list);
            }
            list.add(message);
        }
        notifyChanged(message);
    }

    private void notifyChanged(Message message) {
        for (MessageObserver observer : observers) {
            observer.onMessageChanged(message);
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? Conversation.ConversationType.PRIVATE : type).getName() + "/" + targetId;
    }
}

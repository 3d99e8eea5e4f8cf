// Stand-in for the RongCloud push SDK (not served): only the members this app calls.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a push notification carries: the conversation it belongs to and the text shown.
 */
public class PushNotificationMessage implements Parcelable {
    private String pushId;
    /**
     * This stub keeps the conversation type as a plain string, while the SDK's
     * PushNotificationMessage exposes it as a RongPushClient.ConversationType value.
     */
    private String conversationType;
    private String targetId;
    private String senderId;
    private String pushTitle;
    private String pushContent;
    private String objectName;

    public PushNotificationMessage() {
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    protected PushNotificationMessage(Parcel in) {
        pushId = in.readString();
        conversationType = in.readString();
        targetId = in.readString();
        senderId = in.readString();
        pushTitle = in.readString();
        pushContent = in.readString();
        objectName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushId);
        dest.writeString(conversationType);
        dest.writeString(targetId);
        dest.writeString(senderId);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
        dest.writeString(objectName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            return new PushNotificationMessage(source);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}

/*
 * Handles push notifications from the RongIM push client: arrivals are left alone, and a tap opens
 * the app's main screen.
 */
package com.soldavan.android.otc.im;

import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class OTCIMNotificationReceiver extends PushMessageReceiver {

    /**
     * 通知到达事件，当有新消息通知到达时会触发这个回调
     *
     * @param context 应用上下文
     * @param type    推送平台类型
     * @param message 接收到的消息，类型为PushNotificationMessage
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {

        // Returning false leaves the arrived notification to the library's default handling.
        return false;
    }

    /**
     * 通知点击事件：打开主界面并清除所有通知
     *
     * @param context 应用上下文
     * @param type    推送平台类型
     * @param message 被点击的消息，类型为PushNotificationMessage
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage message) {
        Intent intent = new Intent();
        // The activity is found by an action made of the package name plus ".NMainActivity", so
        // some activity must declare that action.
        intent.setAction(context.getPackageName() + ".NMainActivity");
        // A receiver's context is not an activity, so the new-task flag is needed to start an
        // activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        RongPushClient.clearAllNotifications(context);

        // Returning true reports the click as handled.
        return true;
    }
}

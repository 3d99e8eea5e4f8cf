/*
 * Routes push-service broadcasts by their action string. A registration sends the registration id
 * to the Sensors analytics profile, a received notification is read and then tracked as an
 * analytics event, and an opened notification is turned into navigation. Two if/else chains run
 * one after the other on the same action, so for a received notification logReceivedNotification
 * runs before the tracking event is sent. An opened notification picks its target from the type
 * and data keys of the JSON in its extra string.
 */
package com.soldavan.bitz.receiver;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.soldavan.bitz.LauncherActivity;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.WebViewActivity;

import app.util.ActivityStack;
import app.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    public NotificationManager notificationManager;

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {

        // The notification manager is looked up only once per receiver instance and then reused.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = intent.getExtras().getString("cn.jpush.android.REGISTRATION_ID");
            Logger.log("极光id------" + regId);
            try {
                JSONObject uererJson = new JSONObject();
                uererJson.put("jgId", regId);
                // profileSet stores the registration id under jgId on the current analytics user;
                // any failure is printed and swallowed.
                SensorsDataAPI.sharedInstance().profileSet(uererJson);
                Logger.log("神策绑定成功"+regId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            logReceivedNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            handleOpenedNotification(context, bundle);

        }

        // Only the NOTIFICATION_RECEIVED branch of this second chain does anything.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Bundle bundle1 = intent.getExtras();
            try {
                JSONObject uererJson = new JSONObject();
                // The alert text, not the notification title, is sent as msg_title.
                uererJson.put("msg_title", bundle1.getString("cn.jpush.android.ALERT"));
                uererJson.put("msg_id", bundle1.getString("cn.jpush.android.MSG_ID"));
                SensorsDataAPI.sharedInstance().track("AppReceivedNotification", uererJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

        }
    }

    public final void logReceivedNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

        String msg = bundle.getString("cn.jpush.android.ALERT");

        String extras = bundle.getString("cn.jpush.android.EXTRA");
    }

    public final void handleOpenedNotification(Context context, Bundle bundle) {

        String extra = bundle.getString("cn.jpush.android.EXTRA");

        String type = "";
        String data = "";
        // If the extra is missing or not JSON, the exception is ignored and type and data stay
        // empty strings. optString also returns an empty string for absent keys, so type is never
        // null in the switch below.
        try {
            JSONObject json = new JSONObject(extra);
            type = json.optString("type");
            data = json.optString("data");
        } catch (Exception e) {
        }

        // An empty activity stack means no screen is open, so the raw extra string goes to the
        // launcher and the parsed type and data are not used here.
        if (ActivityStack.getInstance().getActivities().size() == 0) {
            // 应用未启动, 打开启动页
            LauncherActivity.startWithJpush(context, extra);

        } else {
            // 应用已启动
            switch (type) {
                // Any other type, including the empty one from a failed parse, opens nothing.
                case "exchange":
                    // 打开首页
                    NMainActivity.startMainWithExtras(context, extra);
                    break;

                case "notice":
                    // 打开资讯详情
                    WebViewActivity.start(context, 0, data);
                    break;
            }

        }

    }
}

/*
 * Turns Wi-Fi and connectivity broadcasts into one event code, 100000061, posted on the app's
 * event bus. The same code is posted both when a network is lost and when it is regained, so
 * subscribers must check the current state themselves.
 */
package com.soldavan.bitz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import app.event.EventBus;
import app.logging.Logger;

public class NetworkRecceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) { // 网络状态变化通知
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) { // wifi
            // A missing extra defaults to 0, which is WIFI_STATE_DISABLING rather than DISABLED,
            // so it posts nothing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Logger.log("wifiState:" + wifiState);
            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                EventBus.getInstance().post(100000061);
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // A connected network of any type other than Wi-Fi or mobile posts nothing,
                    // and a null network info is ignored as well.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        EventBus.getInstance().post(100000061);
                    }
                } else {
                    EventBus.getInstance().post(100000061);
                }
            }
        }
    }
}

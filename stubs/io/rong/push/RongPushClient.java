// Stand-in for the RongCloud push SDK (not served): only the members this app calls.
package io.rong.push;

import android.app.NotificationManager;
import android.content.Context;

public class RongPushClient {

    private RongPushClient() {
    }

    /**
     * Removes the push notifications shown in the status bar.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}

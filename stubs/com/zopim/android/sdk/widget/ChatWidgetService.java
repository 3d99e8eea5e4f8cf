// Stand-in for the Zopim (Zendesk) chat SDK (not served): only the members this app calls.
package com.zopim.android.sdk.widget;

/**
 * The floating chat button the SDK can show over the app's screens.
 */
public class ChatWidgetService {

    private static boolean enabled = true;

    private ChatWidgetService() {
    }

    /**
     * The floating button is not shown when the chat is left.
     */
    public static synchronized void disable() {
        enabled = false;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }
}

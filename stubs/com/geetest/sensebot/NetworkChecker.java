// Stand-in for the Geetest SenseBot SDK (not served): only the members this app calls.
package com.geetest.sensebot;

/**
 * Whether the captcha dialogs show their status views. The switch is shared by every instance:
 * DialogController turns it off for dialogs that are not cancelable.
 */
public class NetworkChecker {
    private static volatile boolean enabled = true;

    public NetworkChecker() {
    }

    public void setEnabled(boolean enabled) {
        NetworkChecker.enabled = enabled;
    }

    public boolean isAvailable() {
        return enabled;
    }
}

/*
 * Callbacks for showing, dismissing and reporting event messages.
 */
package com.geetest.sensebot.listener;

public interface SenseStatusListener {
    void onShow();
    void onEvent(String msg, String errMsg);
    void onDismiss();
}

/*
 * Callbacks for a verification flow's lifecycle events, with string results and errors.
 */
package com.geetest.sensebot.listener;

public interface GeetestListener {
    void onReady();
    void onSuccess(String result);
    void onFailure(String type, String msg);
    void onClose();
    void onCancel();
    void onStart();
}

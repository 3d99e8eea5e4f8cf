// Stand-in for the Geetest SenseBot SDK (not served): only the members this app calls.
package com.geetest.sensebot.listener;

/**
 * What a verification reports: the challenge dialog shown and ready, the result (the token the
 * app sends to its server), the dialog closed, or an error with its code.
 */
public abstract class BaseSEListener {

    public abstract void onShowDialog();

    public abstract void onDialogReady();

    public abstract void onResult(String result);

    public abstract void onCloseDialog(int status);

    public abstract void onError(String code, String message);
}

/*
 * Wraps one Gt3ProgressDialog for a host Activity. show() builds a fresh centred dialog and wires
 * the caller's listener. showSuccess() and notifyError() then switch that same dialog to its
 * success or overtime screen, and dismiss() closes it.
 */
package com.geetest.sensebot.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.geetest.sensebot.NetworkChecker;
import com.geetest.sensebot.R;

public class DialogController {
    public Gt3ProgressDialog dialog;
    public Context context;
    public boolean visible = true;

    public DialogController(Context context) {
        this.context = context;
    }

    /**
     * The static accessors let the anonymous Runnable in notifyError reach the outer instance's
     * fields.
     */
    public static Gt3ProgressDialog getDialog(DialogController dialogController) {
        return dialogController.dialog;
    }

    public static Context getHostContext(DialogController dialogController){
        return dialogController.context;
    }
    /**
     *show dialog
     */
    public void show(Context context, String btName, Gt3ProgressDialog.DialogListener dialogListener){
        // Each call replaces the stored reference, so dismiss, showSuccess and notifyError act
        // only on the most recently shown dialog.
        dialog = new Gt3ProgressDialog(context);

        Window dialogWindow = dialog.getWindow();
        // The attributes are read and written back unchanged; only the centre gravity is applied
        // to the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.setDialogListener(dialogListener);
        dialog.show();

    }

    public void dismiss() {

        // Before show() has run, dialog is null and nothing happens.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public void notifyError(final String errorCode , final String error) {
        // The stored context must be an Activity. A finishing Activity is skipped so that no UI
        // work is posted to a window that is going away.
        if(context != null && !((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // dialog is still null if show() was never called, so the overtime screen is
                    // only shown on an existing dialog.
                    if (getDialog(DialogController.this) != null) {
                        // The timeout text comes from the host context's string resources, not
                        // from the error arguments; those are passed through as the code and
                        // detail.
                        getDialog(DialogController.this).showOvertime(getHostContext(DialogController.this).getString(R.string.gt3_geetest_http_timeout),errorCode,error);
                    }
                }
            });
        }

    }
    public void showSuccess() {
        if (dialog != null ) {
            dialog.showSuccess();
        }

    }

    public boolean cancelable;

    /**
     * The flag is kept on this controller and also passed to a newly created NetworkChecker
     * through setEnabled.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable =  cancelable;
        NetworkChecker networkChecker = new NetworkChecker();
        networkChecker.setEnabled(cancelable);
    }
}

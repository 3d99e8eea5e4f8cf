/*
 * Keeps one shared LoadingDialog in a static field and supplies its layout to BaseDialogFragment,
 * with helpers that block the back key or dismiss and restore key handling.
 */
package com.soldavan.android.common.widget.dialog;

import android.view.KeyEvent;

import com.soldavan.android.common.R;

public class LoadingDialog extends BaseDialogFragment {
    public static LoadingDialog instance;

    public LoadingDialog() {
    }

    @Override
    public int getLayout() {
        return R.layout.runing_dia_log;
    }

    /**
     * Creates the instance lazily; nothing here clears it, so every call returns the same object.
     */
    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    public void banBack() {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes the back key, so back presses do not close the dialog.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    public void disMissHome() {
        disMiss();
        if (getDialog() != null) {
            // Returning false again lets key events through.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                return false;
            });
        }
    }
}

/*
 * Binds the two views of GoogleVerifyActivity by resource id in the constructor and clears them in
 * unbind. findRequiredViewAsType fails when a view is missing or has the wrong type. unbind works
 * once; a second call finds target null and throws IllegalStateException.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class GoogleVerifyActivity_ViewBinding implements Unbinder {
    public GoogleVerifyActivity target;

    public GoogleVerifyActivity_ViewBinding(GoogleVerifyActivity target, View source) {
        this.target = target;

        target.mViGoogleCode = Utils.findRequiredViewAsType(source, R.id.verifyInput_google, "field 'mViGoogleCode'", VerifyInputLayout.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    }

    @Override
    public void unbind() {
        GoogleVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViGoogleCode = null;
        target.btnContinue = null;
    }
}

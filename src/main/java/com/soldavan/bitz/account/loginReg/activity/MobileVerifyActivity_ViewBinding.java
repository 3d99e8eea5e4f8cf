/*
 * Looks up MobileVerifyActivity's SMS input and login button in an inflated layout and stores them
 * into the activity's fields. unbind hands them back as null.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class MobileVerifyActivity_ViewBinding implements Unbinder {
    public MobileVerifyActivity target;

    public MobileVerifyActivity_ViewBinding(MobileVerifyActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the given type, so a layout
        // lacking either view fails at bind time.
        target.mViSms = Utils.findRequiredViewAsType(source, R.id.verifyInput_sms, "field 'mViSms'", VerifyInputLayout.class);
        target.mBtn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtn_login'", Button.class);
    }

    @Override
    public void unbind() {
        MobileVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call hits the exception
        // above.
        this.target = null;

        target.mViSms = null;
        target.mBtn_login = null;
    }
}

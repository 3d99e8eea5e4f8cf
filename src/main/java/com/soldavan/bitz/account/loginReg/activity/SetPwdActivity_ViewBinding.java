/*
 * Binds SetPwdActivity's two password inputs and sends clicks on btn_register through a debouncing
 * listener to onClick. The register view is kept only so unbind can remove that listener. unbind
 * nulls the target first, so a second call throws IllegalStateException.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class SetPwdActivity_ViewBinding implements Unbinder {
    public SetPwdActivity target;

    public View btnRegisterView;

    public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
        this.target = target;

        target.verifyInputLayoutPwd = Utils.findRequiredViewAsType(source, R.id.verifyInput_pwd, "field 'verifyInputLayoutPwd'", VerifyInputLayout.class);
        target.verifyInputLayoutPwdCheck = Utils.findRequiredViewAsType(source, R.id.verifyInput_pwdCheck, "field 'verifyInputLayoutPwdCheck'", VerifyInputLayout.class);
        View view;
        // btn_register has no field in the activity; it is looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so a repeated unbind is caught by the null check above.
        this.target = null;

        target.verifyInputLayoutPwd = null;
        target.verifyInputLayoutPwdCheck = null;

        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;

    }
}

/*
 * Wires the phone-binding verification screen's views into its activity. Six VerifyInputLayout
 * fields and a confirm button are looked up in the given root view and assigned to the target, and
 * button clicks are routed to target.onViewClicked. unbind() reverses this and can run only once,
 * because the first call clears the target reference.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class BindPhoneVerifyActivity_ViewBinding implements Unbinder {
    public BindPhoneVerifyActivity target;

    /**
     * Kept apart from target.mBtnSure so unbind can still detach the click listener after the
     * target's fields are nulled.
     */
    public View btnSureView;

    public BindPhoneVerifyActivity_ViewBinding(final BindPhoneVerifyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at construction time if the id is absent from the layout or the view
        // has another type, so a missing view shows up here rather than as a later null.
        target.vilLoginPwd = Utils.findRequiredViewAsType(source, R.id.vil_loginPwd, "field 'vilLoginPwd'", VerifyInputLayout.class);
        target.vilPhone = Utils.findRequiredViewAsType(source, R.id.vil_phone, "field 'vilPhone'", VerifyInputLayout.class);
        target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.vil_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
        target.vilGoogleCode = Utils.findRequiredViewAsType(source, R.id.vil_googleCode, "field 'vilGoogleCode'", VerifyInputLayout.class);
        target.vilEmail = Utils.findRequiredViewAsType(source, R.id.vil_email, "field 'vilEmail'", VerifyInputLayout.class);
        target.vilEmailCode = Utils.findRequiredViewAsType(source, R.id.vil_emailCode, "field 'vilEmailCode'", VerifyInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        btnSureView = view;
        // The debouncing listener drops a rapid second tap, so onViewClicked does not run twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneVerifyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vilLoginPwd = null;
        target.vilPhone = null;
        target.vilPhoneCode = null;
        target.vilGoogleCode = null;
        target.vilEmail = null;
        target.vilEmailCode = null;
        target.mBtnSure = null;

        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}

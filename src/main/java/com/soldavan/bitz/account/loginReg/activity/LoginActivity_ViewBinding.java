/*
 * Binds LoginActivity's views by resource id and sends clicks on the area code, register, login
 * and forgot-password views to onViewClicked through debouncing listeners. The four clickable
 * views are kept in fields so unbind can detach their listeners. The forgot-password view has no
 * field on the activity; it only gets a listener. The test-account and clear-all buttons are bound
 * to fields but get no listener here. unbind nulls every activity field, works once, and throws
 * IllegalStateException if called again.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.EnhanceTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View phoneAreaView;
    public View registerView;
    public View loginButtonView;
    public View forgetPwdView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mLlPhone'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
        target.mPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPwd'", EditText.class);
        // One local is reused for each clickable view: found once, cast into its activity field,
        // kept for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_phonearea, "field 'mPhoneArea' and method 'onViewClicked'");
        target.mPhoneArea = Utils.castView(view, R.id.tv_phonearea, "field 'mPhoneArea'", SuperTextView.class);
        phoneAreaView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a quick double tap on login calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvToreg' and method 'onViewClicked'");
        target.mTvToreg = Utils.castView(view, R.id.tv_register, "field 'mTvToreg'", SuperTextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", SuperButton.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEmailError = Utils.findRequiredViewAsType(source, R.id.tv_emailError, "field 'mEmailError'", SuperTextView.class);
        target.mPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phoneError, "field 'mPhoneError'", SuperTextView.class);
        target.mPwdError = Utils.findRequiredViewAsType(source, R.id.tv_pwdError, "field 'mPwdError'", SuperTextView.class);
        target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
        target.mChoseTstAcount = Utils.findRequiredViewAsType(source, R.id.btn_choTstAcount, "field 'mChoseTstAcount'", Button.class);
        target.mClearAll = Utils.findRequiredViewAsType(source, R.id.btn_clearAll, "field 'mClearAll'", Button.class);
        // Only the listener is needed, since the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "method 'onViewClicked'");
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlPhone = null;
        target.mEtPhone = null;
        target.mLine = null;
        target.mEmail = null;
        target.mPwd = null;
        target.mPhoneArea = null;
        target.mTvToreg = null;
        target.mBtnLogin = null;
        target.mEmailError = null;
        target.mPhoneError = null;
        target.mPwdError = null;
        target.mEnhanceTabLayout = null;
        target.mChoseTstAcount = null;
        target.mClearAll = null;

        // Each anonymous listener holds the target, so removing the listeners from the kept views
        // releases the activity.
        phoneAreaView.setOnClickListener(null);
        phoneAreaView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
    }
}

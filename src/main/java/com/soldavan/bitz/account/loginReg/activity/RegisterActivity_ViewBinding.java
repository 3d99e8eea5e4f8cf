/*
 * Connects RegisterActivity's annotated fields and click handler to views in an inflated layout.
 * The constructor finds each required view by id, casts it and writes it into the activity. For
 * btn_next, tv_agreement and ll_toLogin it installs a debouncing listener that forwards to
 * onViewClicked. It keeps those three views so unbind can detach their listeners after nulling
 * every field. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; its being null is how a repeated unbind is detected.
     */
    public RegisterActivity target;

    /**
     * These three references exist only so unbind can remove the listeners set here.
     */
    public View btnNextView;
    public View tvAgreementView;
    public View llToLoginView;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
        target.vilEmail = Utils.findRequiredViewAsType(source, R.id.verifyInput_email, "field 'vilEmail'", VerifyInputLayout.class);
        target.vilEmailCode = Utils.findRequiredViewAsType(source, R.id.verifyInput_emailCode, "field 'vilEmailCode'", VerifyInputLayout.class);
        target.vilPhone = Utils.findRequiredViewAsType(source, R.id.verifyInput_phone, "field 'vilPhone'", VerifyInputLayout.class);
        target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.verifyInput_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
        target.vilInviteCode = Utils.findRequiredViewAsType(source, R.id.verifyInput_inviteCode, "field 'vilInviteCode'", VerifyInputLayout.class);
        target.mAgrementSwitch = Utils.findRequiredViewAsType(source, R.id.agrement_switch, "field 'mAgrementSwitch'", Switch.class);
        View view;
        // btn_next is both a field and a click target. It is looked up once and then cast, so the
        // field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", SuperButton.class);
        btnNextView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // tv_agreement and ll_toLogin have no fields in the activity; they are looked up only to
        // receive clicks.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_toLogin, "method 'onViewClicked'");
        llToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the exception above.
        this.target = null;

        target.commonTitleBar = null;
        target.mEnhanceTabLayout = null;
        target.vilEmail = null;
        target.vilEmailCode = null;
        target.vilPhone = null;
        target.vilPhoneCode = null;
        target.vilInviteCode = null;
        target.mAgrementSwitch = null;
        target.mBtnNext = null;

        // Removing each listener stops these views from calling into the activity after unbind.
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;

        llToLoginView.setOnClickListener(null);
        llToLoginView = null;

    }
}

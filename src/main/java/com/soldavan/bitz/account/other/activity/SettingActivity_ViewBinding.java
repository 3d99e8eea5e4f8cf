/*
 * Binds SettingActivity's logout button and language row from a root view and routes both clicks
 * through debouncing listeners to onViewClicked. Only the button is stored into an activity field;
 * the language row is kept just here so that unbind can detach its listener.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;
    public View btnLogoutView;
    public View llLanguageView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
        target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is required only for its click handler, so there is no cast and no activity
        // field for it.
        view = Utils.findRequiredView(source, R.id.ll_language, "method 'onViewClicked'");
        llLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind, so the listeners below are removed on the first call
        // only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnLogout = null;

        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        llLanguageView.setOnClickListener(null);
        llLanguageView = null;
    }
}

/*
 * Binds SplashADActivity's logo image and close text from a root view into the activity's fields.
 * Each gets a debouncing click listener that forwards to onViewClicked. The views are also kept
 * here so that unbind, which may run only once, can remove their listeners after the activity
 * fields are nulled.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class SplashADActivity_ViewBinding implements Unbinder {
    public SplashADActivity target;
    public View logoView;
    public View closeButtonView;

    public SplashADActivity_ViewBinding(final SplashADActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        logoView = view;
        // Clicks pass through this debouncing listener before reaching the activity, which then
        // applies its own ClickDebouncer check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onViewClicked'");
        target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", TextView.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashADActivity target = this.target;
        // Throws on a second call, so the listeners below are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.closeButton = null;

        logoView.setOnClickListener(null);
        logoView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}

/*
 * Wires the four clickable areas of StartQuickLoginActivity (close icon, fingerprint row, gesture
 * row and later-set text) to its onViewClicked through debouncing listeners. None of them is
 * stored in an activity field, so each view is kept only here for unbind to detach its listener.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class StartQuickLoginActivity_ViewBinding implements Unbinder {
    public StartQuickLoginActivity target;
    public View flCloseView;
    public View llFingerView;
    public View llGestureView;
    public View tvLatersetView;

    public StartQuickLoginActivity_ViewBinding(final StartQuickLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method because no field receives this view; it appears in
        // the exception if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
        flCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_finger, "method 'onViewClicked'");
        llFingerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gesture, "method 'onViewClicked'");
        llGestureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_laterset, "method 'onViewClicked'");
        tvLatersetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // No activity fields are bound, so the guard checks and clears the field directly without
        // a local copy; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        flCloseView.setOnClickListener(null);
        flCloseView = null;
        llFingerView.setOnClickListener(null);
        llFingerView = null;
        llGestureView.setOnClickListener(null);
        llGestureView = null;
        tvLatersetView.setOnClickListener(null);
        tvLatersetView = null;
    }
}

/*
 * Connects the ck_tv_know view of OtcOrderDetailedTipsDialog to mTvKnow and routes its click to
 * onViewClicked, which dismisses the dialog. unbind clears the field and detaches the listener,
 * and it throws if called again.
 */
package com.soldavan.android.otc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderDetailedTipsDialog_ViewBinding implements Unbinder {
    public OtcOrderDetailedTipsDialog target;

    public View viewCkTvKnow;

    public OtcOrderDetailedTipsDialog_ViewBinding(final OtcOrderDetailedTipsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ck_tv_know, "field 'mTvKnow' and method 'onViewClicked'");
        target.mTvKnow = Utils.castView(view, R.id.ck_tv_know, "field 'mTvKnow'", TextView.class);
        viewCkTvKnow = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OtcOrderDetailedTipsDialog target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvKnow = null;

        // The listener is removed through the stored view because target.mTvKnow is already null
        // at this point.
        viewCkTvKnow.setOnClickListener(null);
        viewCkTvKnow = null;
    }
}

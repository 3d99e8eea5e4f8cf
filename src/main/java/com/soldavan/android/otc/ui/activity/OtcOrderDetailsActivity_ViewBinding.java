/*
 * Connects OtcOrderDetailsActivity to its layout: it binds the order-count text view and gives the
 * back, title-order and chat-banner views click listeners, all of which forward to onViewClicked.
 * It keeps those three views so unbind can detach their listeners and drop every reference.
 */
package com.soldavan.android.otc.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcOrderDetailsActivity_ViewBinding implements Unbinder {
    public OtcOrderDetailsActivity target;

    public View titleBackView;
    public View titleOrderView;
    public View chatMsgView;

    public OtcOrderDetailsActivity_ViewBinding(final OtcOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks tv_title_order_num or it is not a SuperTextView, so a missing
        // view fails at bind time rather than later.
        target.mTvTitleOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_title_order_num, "field 'mTvTitleOrderNum'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // The debouncing listener filters rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_title_order, "method 'onViewClicked'");
        titleOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chatMsg, "method 'onViewClicked'");
        chatMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OtcOrderDetailsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleOrderNum = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleOrderView.setOnClickListener(null);
        titleOrderView = null;
        chatMsgView.setOnClickListener(null);
        chatMsgView = null;
    }
}

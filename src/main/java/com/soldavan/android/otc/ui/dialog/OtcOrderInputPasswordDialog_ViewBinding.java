/*
 * Connects the six views of OtcOrderInputPasswordDialog to its fields. The three clickable views,
 * ck_rl_close, ck_tv_cancel and ck_tv_to_payment, all route to a single onViewClicked(View)
 * handler, which tells them apart by the id of the view it receives. The content text, tips text
 * and password field are only looked up and type-checked. Each lookup fails if the view is missing
 * from source or has the wrong class. unbind nulls all six fields, removes the three listeners
 * through the stored views and throws on a second call.
 */
package com.soldavan.android.otc.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcOrderInputPasswordDialog_ViewBinding implements Unbinder {
    public OtcOrderInputPasswordDialog target;

    /**
     * These three references are kept only so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    public View viewCkRlClose;
    public View viewCkTvCancel;
    public View viewCkTvToPayment;

    public OtcOrderInputPasswordDialog_ViewBinding(final OtcOrderInputPasswordDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ck_rl_close, "field 'mCkRlClose' and method 'onViewClicked'");
        target.mCkRlClose = Utils.castView(view, R.id.ck_rl_close, "field 'mCkRlClose'", RelativeLayout.class);
        viewCkRlClose = view;
        // Passes the tapped view along so the shared handler can branch on its id; debouncing
        // drops rapid repeat taps, so a quick double tap on the payment button sends a single
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views have no click handler, so a typed lookup is enough.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", SuperTextView.class);
        target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'mEdPwd'", SuperEditText.class);
        view = Utils.findRequiredView(source, R.id.ck_tv_cancel, "field 'mCkTvCancel' and method 'onViewClicked'");
        target.mCkTvCancel = Utils.castView(view, R.id.ck_tv_cancel, "field 'mCkTvCancel'", SuperTextView.class);
        viewCkTvCancel = view;
        // Same shared handler as the close view; onViewClicked treats this id like close and
        // dismisses the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_tv_to_payment, "field 'mCkTvToPayment' and method 'onViewClicked'");
        target.mCkTvToPayment = Utils.castView(view, R.id.ck_tv_to_payment, "field 'mCkTvToPayment'", SuperTextView.class);
        viewCkTvToPayment = view;
        // Routes the payment tap into the branch that validates the password and calls putCoin.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OtcOrderInputPasswordDialog target = this.target;
        // target is nulled on the first call, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCkRlClose = null;
        target.mTvContent = null;
        target.mTvTips = null;
        target.mEdPwd = null;
        target.mCkTvCancel = null;
        target.mCkTvToPayment = null;

        // Listeners are removed through the stored views because the matching target fields were
        // already set to null above.
        viewCkRlClose.setOnClickListener(null);
        viewCkRlClose = null;
        viewCkTvCancel.setOnClickListener(null);
        viewCkTvCancel = null;
        viewCkTvToPayment.setOnClickListener(null);
        viewCkTvToPayment = null;
    }
}

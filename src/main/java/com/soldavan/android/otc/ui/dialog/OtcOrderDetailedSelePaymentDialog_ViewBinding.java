/*
 * Connects the views of OtcOrderDetailedSelePaymentDialog to its fields and routes the ck_rl_black
 * click to onViewClicked. The constructor looks up ck_rl_black and rlv_payment_list in source and
 * fails if a view is missing or has the wrong type. unbind clears those fields and detaches the
 * listener, and it can only succeed once.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderDetailedSelePaymentDialog_ViewBinding implements Unbinder {
    public OtcOrderDetailedSelePaymentDialog target;

    /**
     * Kept so unbind can remove the click listener after the target's fields have been cleared.
     */
    public View viewCkRlBlack;

    public OtcOrderDetailedSelePaymentDialog_ViewBinding(final OtcOrderDetailedSelePaymentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ck_rl_black, "field 'mCkRlBlack' and method 'onViewClicked'");
        target.mCkRlBlack = Utils.castView(view, R.id.ck_rl_black, "field 'mCkRlBlack'", RelativeLayout.class);
        viewCkRlBlack = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap calls dismiss
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mRlvPaymentList = Utils.findRequiredViewAsType(source, R.id.rlv_payment_list, "field 'mRlvPaymentList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtcOrderDetailedSelePaymentDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCkRlBlack = null;
        target.mRlvPaymentList = null;

        viewCkRlBlack.setOnClickListener(null);
        viewCkRlBlack = null;
    }
}

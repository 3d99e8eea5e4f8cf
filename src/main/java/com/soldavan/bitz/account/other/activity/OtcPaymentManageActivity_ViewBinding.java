/*
 * Attaches the OtcPaymentManageActivity's views from a root view and undoes that later. The
 * constructor looks up each required view by id and casts it into the activity's field. For the
 * three row layouts it also keeps the view in a field of its own and sets a debouncing click
 * listener that forwards to onViewClicked. unbind must follow the constructor exactly once: it
 * nulls the activity's fields, detaches the listeners and drops the kept views.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class OtcPaymentManageActivity_ViewBinding implements Unbinder {
    public OtcPaymentManageActivity target;
    /**
     * Held separately so unbind can still reach each row to clear its listener after the
     * activity's own fields have been nulled.
     */
    public View llAccountView;
    public View llAdvView;
    public View llOrderView;

    public OtcPaymentManageActivity_ViewBinding(final OtcPaymentManageActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws an exception naming this description if the id is absent from the
        // source layout, so a layout missing any bound id fails during binding.
        view = Utils.findRequiredView(source, R.id.ll_account, "field 'mLlAccount' and method 'onViewClicked'");
        target.mLlAccount = Utils.castView(view, R.id.ll_account, "field 'mLlAccount'", LinearLayout.class);
        llAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAdv = Utils.findRequiredViewAsType(source, R.id.tv_adv, "field 'mTvAdv'", TextView.class);
        target.mTvHomeOrderRedDot = Utils.findRequiredViewAsType(source, R.id.iv_home_order_red_dot, "field 'mTvHomeOrderRedDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_adv, "field 'mLlAdv' and method 'onViewClicked'");
        target.mLlAdv = Utils.castView(view, R.id.ll_adv, "field 'mLlAdv'", LinearLayout.class);
        llAdvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onViewClicked'");
        target.mLlOrder = Utils.castView(view, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtcPaymentManageActivity target = this.target;
        // A second unbind call, or one after target was cleared, throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlAccount = null;
        target.mTvAdv = null;
        target.mTvHomeOrderRedDot = null;
        target.mLlAdv = null;
        target.mLlOrder = null;

        llAccountView.setOnClickListener(null);
        llAccountView = null;
        llAdvView.setOnClickListener(null);
        llAdvView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
    }
}

/*
 * Binds OutCoinCheckDialog's close icon, tab layout, both code inputs and OK button from the
 * inflated view. Clicks on the close icon and the OK button go to the dialog's onViewClicked
 * through debouncing listeners. The two clickable views are kept in fields so that unbind can
 * clear their listeners after it nulls the dialog's fields. unbind throws if it is called a second
 * time.
 */
package com.soldavan.bitz.account.funds.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class OutCoinCheckDialog_ViewBinding implements Unbinder {
    public OutCoinCheckDialog target;

    /**
     * Kept apart from the dialog's fields, so unbind can still reach these views to detach their
     * listeners.
     */
    public View viewCkRlClose;
    public View viewCkTvOk;

    public OutCoinCheckDialog_ViewBinding(OutCoinCheckDialog target, View source) {
        this.target = target;

        View view;
        // The required lookup throws with this description if the id is missing, and castView
        // throws the same way if the view is not the expected class.
        view = Utils.findRequiredView(source, R.id.ck_rl_close, "field 'mCkRlClose' and method 'onViewClicked'");
        target.mCkRlClose = Utils.castView(view, R.id.ck_rl_close, "field 'mCkRlClose'", ImageView.class);
        viewCkRlClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No listeners are set on the tab layout or the inputs here; the dialog attaches those
        // itself in initView and initData.
        target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'mEtSmsCode'", VerifyInputLayout.class);
        target.mEtGoogleCode = Utils.findRequiredViewAsType(source, R.id.et_googleCode, "field 'mEtGoogleCode'", VerifyInputLayout.class);
        view = Utils.findRequiredView(source, R.id.ck_tv_ok, "field 'mCkTvOk' and method 'onViewClicked'");
        target.mCkTvOk = Utils.castView(view, R.id.ck_tv_ok, "field 'mCkTvOk'", TextView.class);
        viewCkTvOk = view;
        // Both buttons share the single onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OutCoinCheckDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.mCkRlClose = null;
        target.mEnhanceTabLayout = null;
        target.mEtSmsCode = null;
        target.mEtGoogleCode = null;
        target.mCkTvOk = null;

        viewCkRlClose.setOnClickListener(null);
        viewCkRlClose = null;
        viewCkTvOk.setOnClickListener(null);
        viewCkTvOk = null;
    }
}

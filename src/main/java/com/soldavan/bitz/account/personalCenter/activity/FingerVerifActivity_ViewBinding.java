/*
 * Assigns the fingerprint screen's three text views from the given root view and clears them again
 * in unbind, which may be called only once.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class FingerVerifActivity_ViewBinding implements Unbinder {
    public FingerVerifActivity target;

    public FingerVerifActivity_ViewBinding(FingerVerifActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a TextView.
        target.mTvStartFinger = Utils.findRequiredViewAsType(source, R.id.tv_startfinger, "field 'mTvStartFinger'", TextView.class);
        target.mTvGestureLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwdgesture, "field 'mTvGestureLogin'", TextView.class);
        target.mTvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwdlogin, "field 'mTvPwdLogin'", TextView.class);
    }

    @Override
    public void unbind() {
        FingerVerifActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartFinger = null;
        target.mTvGestureLogin = null;
        target.mTvPwdLogin = null;
    }
}

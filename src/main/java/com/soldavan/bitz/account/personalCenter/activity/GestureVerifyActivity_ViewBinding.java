/*
 * Assigns the gesture screen's pattern view, two text buttons and title bar from the given root
 * view, and nulls them again in unbind, which may run only once per binding.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.LockPattern.LockPatternView;

public class GestureVerifyActivity_ViewBinding implements Unbinder {
    public GestureVerifyActivity target;

    public GestureVerifyActivity_ViewBinding(GestureVerifyActivity target, View source) {
        this.target = target;

        // Every lookup throws when the id is absent or the view has another type, so the screen
        // cannot open from a layout lacking any of these four ids.
        target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
        target.btn_fingerlogin = Utils.findRequiredViewAsType(source, R.id.btn_fingerlogin, "field 'btn_fingerlogin'", TextView.class);
        target.forgetGestureBtn = Utils.findRequiredViewAsType(source, R.id.forgetGestureBtn, "field 'forgetGestureBtn'", TextView.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GestureVerifyActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lockPatternView = null;
        target.btn_fingerlogin = null;
        target.forgetGestureBtn = null;
        target.title_bar = null;
    }
}

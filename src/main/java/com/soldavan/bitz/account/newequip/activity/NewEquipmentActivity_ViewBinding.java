/*
 * Connects NewEquipmentActivity's four view fields to the layout and routes clicks on the close
 * and ok views to its onViewClicked. The constructor looks up each view by id in the source view,
 * casts it to the field's type, and keeps the two clickable views so that unbind can later remove
 * their listeners. unbind clears the target's fields and those listeners and may run only once.
 */
package com.soldavan.bitz.account.newequip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class NewEquipmentActivity_ViewBinding implements Unbinder {
    public NewEquipmentActivity target;

    public View closeView;
    public View okView;

    public NewEquipmentActivity_ViewBinding(final NewEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout without
        // ck_rl_close stops binding here.
        view = Utils.findRequiredView(source, R.id.ck_rl_close, "field 'mCkRlClose' and method 'onViewClicked'");
        target.mCkRlClose = Utils.castView(view, R.id.ck_rl_close, "field 'mCkRlClose'", FrameLayout.class);
        closeView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_bt_ok, "field 'mCkBtOk' and method 'onViewClicked'");
        target.mCkBtOk = Utils.castView(view, R.id.ck_bt_ok, "field 'mCkBtOk'", SuperTextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", SuperTextView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NewEquipmentActivity target = this.target;
        // The first unbind sets target to null, so a second call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCkRlClose = null;
        target.mCkBtOk = null;
        target.mTvContent = null;
        target.mProgressbar = null;

        // Listeners are removed so the kept views no longer call back into the activity after
        // unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}

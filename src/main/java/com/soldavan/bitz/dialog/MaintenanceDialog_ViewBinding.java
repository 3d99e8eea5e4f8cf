/*
 * Binding used for MaintenanceDialog: it assigns the image, the two text views and the OK button
 * from the source view, and sends OK clicks to onViewClicked. unbind clears them once.
 */
package com.soldavan.bitz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;

/**
 * @ClassName MaintenanceDialog_ViewBinding
 */
public class MaintenanceDialog_ViewBinding implements Unbinder {
    public MaintenanceDialog target;

    public View btnOkView;

    public MaintenanceDialog_ViewBinding(final MaintenanceDialog target, View source) {
        this.target = target;

        View view;
        // The lookups throw if any id is missing from the layout or has the wrong type.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'mTvTime'", TextView.class);
        // btn_ok is used both as a field and as a click source, so it is looked up once, cast for
        // the field, and kept raw for the listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
        target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", SuperButton.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target's handler takes no view argument because only this one button is
                // wired to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MaintenanceDialog target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIv = null;
        target.mTvMsg = null;
        target.mTvTime = null;
        target.mBtnOk = null;

        // Only btn_ok has a listener, so it is the only view that needs clearing.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}

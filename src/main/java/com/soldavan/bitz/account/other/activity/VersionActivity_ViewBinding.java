/*
 * Connects VersionActivity's annotated view fields to the views of its inflated layout and
 * disconnects them again. The constructor looks each view up by id in the given root and writes it
 * into the activity. unbind reverses this once.
 */
package com.soldavan.bitz.account.other.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class VersionActivity_ViewBinding implements Unbinder {
    public VersionActivity target;

    public VersionActivity_ViewBinding(VersionActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTvVersionName'", TextView.class);
        target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mBtnUpdate'", SuperButton.class);
        target.mTvNewVersionName = Utils.findRequiredViewAsType(source, R.id.tv_newVersionName, "field 'mTvNewVersionName'", SuperTextView.class);
        target.mTvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_newVersione, "field 'mTvNewVersion'", SuperTextView.class);
        target.mTvCopyRight = Utils.findRequiredViewAsType(source, R.id.tv_copyRight, "field 'mTvCopyRight'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        VersionActivity target = this.target;
        // target is cleared before the fields, so a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        target.mTvVersionName = null;
        target.mBtnUpdate = null;
        target.mTvNewVersionName = null;
        target.mTvNewVersion = null;
        target.mTvCopyRight = null;
    }
}

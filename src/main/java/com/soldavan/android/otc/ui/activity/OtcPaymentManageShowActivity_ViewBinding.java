/*
 * Binds the RecyclerView of OtcPaymentManageShowActivity by id and clears it in unbind, which
 * throws if it is called a second time.
 */
package com.soldavan.android.otc.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcPaymentManageShowActivity_ViewBinding implements Unbinder {
    public OtcPaymentManageShowActivity target;

    public OtcPaymentManageShowActivity_ViewBinding(OtcPaymentManageShowActivity target, View source) {
        this.target = target;

        // Throws if rlv_list is missing or is not a RecyclerView.
        target.mRlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRlvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtcPaymentManageShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvList = null;
    }
}

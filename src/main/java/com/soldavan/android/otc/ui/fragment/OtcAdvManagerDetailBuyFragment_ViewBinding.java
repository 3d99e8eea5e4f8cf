/*
 * Finds two views by id in the fragment's root and stores them in its list and refresh fields,
 * throwing if either view is missing or has the wrong type; unbind clears both fields.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcAdvManagerDetailBuyFragment_ViewBinding implements Unbinder {
    public OtcAdvManagerDetailBuyFragment target;

    public OtcAdvManagerDetailBuyFragment_ViewBinding(OtcAdvManagerDetailBuyFragment target, View source) {
        this.target = target;

        target.mRlvOtcAdvList = Utils.findRequiredViewAsType(source, R.id.rlv_otc_adv_list, "field 'mRlvOtcAdvList'", RecyclerView.class);
        target.mSrlOtc = Utils.findRequiredViewAsType(source, R.id.srl_otc, "field 'mSrlOtc'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OtcAdvManagerDetailBuyFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlvOtcAdvList = null;
        target.mSrlOtc = null;
    }
}

/*
 * Binds the fragment's list and refresh views from the inflated layout and clears them on unbind.
 * The constructor fails if either view id is missing or has the wrong type. unbind works once: a
 * second call throws IllegalStateException because the fragment reference is already null.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcAdvManagerDetailSellFragment_ViewBinding implements Unbinder {
    public OtcAdvManagerDetailSellFragment fragment;

    public OtcAdvManagerDetailSellFragment_ViewBinding(OtcAdvManagerDetailSellFragment fragment, View source) {
        this.fragment = fragment;
        // Content Views
        fragment.mRlvOtcAdvList = Utils.findRequiredViewAsType(source, R.id.rlv_otc_adv_list, "field 'mRlvOtcAdvList'", RecyclerView.class);
        fragment.mSrlOtc = Utils.findRequiredViewAsType(source, R.id.srl_otc, "field 'mSrlOtc'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OtcAdvManagerDetailSellFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes a repeated unbind throw.
        this.fragment = null;

        // Content Views
        fragment.mRlvOtcAdvList = null;
        fragment.mSrlOtc = null;
    }
}

/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields by view id from the inflated
 * layout, failing if either view is missing, and sets them back to null on unbind.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcAdvManagerFragment_ViewBinding implements Unbinder {
  public OtcAdvManagerFragment target;

  public OtcAdvManagerFragment_ViewBinding(OtcAdvManagerFragment target, View source) {
    this.target = target;

    target.mRlvOtcAdvLst = Utils.findRequiredViewAsType(source, R.id.rlv_otc_adv_lst, "field 'mRlvOtcAdvLst'", RecyclerView.class);
    target.mSrlOtcAdv = Utils.findRequiredViewAsType(source, R.id.srl_otc_adv, "field 'mSrlOtcAdv'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtcAdvManagerFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvOtcAdvLst = null;
    target.mSrlOtcAdv = null;
  }
}

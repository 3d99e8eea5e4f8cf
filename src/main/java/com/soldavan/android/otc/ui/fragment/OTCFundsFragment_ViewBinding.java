/*
 * ButterKnife binding that looks up the expandable list and the swipe layout in the inflated view
 * and assigns them to the fragment's fields. unbind nulls both fields; calling it a second time
 * throws.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OTCFundsFragment_ViewBinding implements Unbinder {
  public OTCFundsFragment target;

  public OTCFundsFragment_ViewBinding(OTCFundsFragment target, View source) {
    this.target = target;

    target.mExpandLv = Utils.findRequiredViewAsType(source, R.id.expandlv, "field 'mExpandLv'", ExpandableListView.class);
    target.funds_swipe = Utils.findRequiredViewAsType(source, R.id.funds_swipe, "field 'funds_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OTCFundsFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandLv = null;
    target.funds_swipe = null;
  }
}

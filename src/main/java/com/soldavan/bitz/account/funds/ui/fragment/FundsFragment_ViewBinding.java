/*
 * Connects FundsFragment's list and swipe-refresh fields to the views with ids expandlv and
 * funds_swipe, and fails at construction if either view is missing or of another type. unbind
 * nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class FundsFragment_ViewBinding implements Unbinder {
  public FundsFragment target;

  public FundsFragment_ViewBinding(FundsFragment target, View source) {
    this.target = target;

    target.mExpandLv = Utils.findRequiredViewAsType(source, R.id.expandlv, "field 'mExpandLv'", ExpandableListView.class);
    target.funds_swipe = Utils.findRequiredViewAsType(source, R.id.funds_swipe, "field 'funds_swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FundsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandLv = null;
    target.funds_swipe = null;
  }
}

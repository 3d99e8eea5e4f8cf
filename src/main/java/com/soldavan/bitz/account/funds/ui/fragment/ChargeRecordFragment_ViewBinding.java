/*
 * Connects ChargeRecordFragment's two bound fields to the views with ids recycler and swipe under
 * the given root. The lookup is required, so a missing id or a wrong view type fails in the
 * constructor. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ChargeRecordFragment_ViewBinding implements Unbinder {
  public ChargeRecordFragment target;

  public ChargeRecordFragment_ViewBinding(ChargeRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipe = null;
  }
}

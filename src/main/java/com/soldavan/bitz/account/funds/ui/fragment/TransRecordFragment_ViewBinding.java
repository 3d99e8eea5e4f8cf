/*
 * Binds TransRecordFragment's list and refresh fields to the views with ids recycler and swipe,
 * and throws at bind time if either view is missing or has another type. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class TransRecordFragment_ViewBinding implements Unbinder {
  public TransRecordFragment target;

  public TransRecordFragment_ViewBinding(TransRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TransRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipe = null;
  }
}

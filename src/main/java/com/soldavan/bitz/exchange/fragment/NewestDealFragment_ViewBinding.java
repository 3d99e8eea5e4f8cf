/*
 * Finds the recycler, the two column headers and the market-history label in the given root view
 * and stores them into a NewestDealFragment's fields. No click listeners are set here; the
 * fragment attaches its own in initWidget. unbind clears the four fields.
 */
package com.soldavan.bitz.exchange.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class NewestDealFragment_ViewBinding implements Unbinder {
  public NewestDealFragment target;

  public NewestDealFragment_ViewBinding(NewestDealFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", SuperTextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", SuperTextView.class);
    target.ll_markethistory = Utils.findRequiredViewAsType(source, R.id.ll_markethistory, "field 'll_markethistory'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    NewestDealFragment target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.ll_markethistory = null;
  }
}

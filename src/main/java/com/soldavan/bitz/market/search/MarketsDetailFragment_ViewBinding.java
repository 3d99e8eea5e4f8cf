/*
 * Binds the fragment's RecyclerView field to the recycler id and clears it on unbind. unbind
 * throws IllegalStateException if it is called a second time.
 */
package com.soldavan.bitz.market.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class MarketsDetailFragment_ViewBinding implements Unbinder {
  public MarketsDetailFragment target;

  public MarketsDetailFragment_ViewBinding(MarketsDetailFragment target, View source) {
    this.target = target;

    // If the layout has no recycler id of type RecyclerView, Utils throws IllegalStateException
    // naming mRecycler.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}

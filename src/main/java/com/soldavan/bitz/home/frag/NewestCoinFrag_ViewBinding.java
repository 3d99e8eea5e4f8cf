/*
 * Finds NewestCoinFrag's recycler and empty views in the inflated layout and assigns them to its
 * fields; unbind sets both back to null.
 */
package com.soldavan.bitz.home.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class NewestCoinFrag_ViewBinding implements Unbinder {
  public NewestCoinFrag target;

  public NewestCoinFrag_ViewBinding(NewestCoinFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from the layout or holds another view type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.home_empty, "field 'mEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewestCoinFrag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEmpty = null;
  }
}

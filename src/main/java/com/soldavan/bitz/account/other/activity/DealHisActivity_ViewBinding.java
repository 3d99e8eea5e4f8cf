/*
 * Binds the trade-history layout's five views into the activity's fields, checking each id and
 * type, and clears them again on unbind. No listeners are set, so nothing but the target is kept
 * here, and a second unbind throws.
 */
package com.soldavan.bitz.account.other.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;

public class DealHisActivity_ViewBinding implements Unbinder {
  public DealHisActivity target;

  public DealHisActivity_ViewBinding(DealHisActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // quoted text names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.fl_title_search = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'fl_title_search'", FrameLayout.class);
    target.ivTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mSearchLayout'", SearchDrawerLayout.class);
  }

  @Override
  public void unbind() {
    DealHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.fl_title_search = null;
    target.ivTitleSearch = null;
    target.mDrawerLayout = null;
    target.mSearchLayout = null;
  }
}

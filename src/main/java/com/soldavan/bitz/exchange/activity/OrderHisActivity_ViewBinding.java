/*
 * Binds OrderHisActivity's five view fields from its inflated layout by id and type, and unbind
 * releases them once. Both the dark and the white history layouts need all five ids, since a
 * missing or wrongly typed view makes the lookup fail.
 */
package com.soldavan.bitz.exchange.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;

public class OrderHisActivity_ViewBinding implements Unbinder {
  public OrderHisActivity target;

  public OrderHisActivity_ViewBinding(OrderHisActivity target, View source) {
    this.target = target;

    target.fl_title_search = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'fl_title_search'", FrameLayout.class);
    target.ivTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_history, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchDrawerLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.orderhis_drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    OrderHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above instead of running
    // twice.
    this.target = null;

    target.fl_title_search = null;
    target.ivTitleSearch = null;
    target.mRecyclerView = null;
    target.mSearchLayout = null;
    target.mDrawerLayout = null;
  }
}

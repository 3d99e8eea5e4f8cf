/*
 * Binds the recycler and the title's right-hand icon of WithDrawAddressListActivity. unbind clears
 * both fields and throws IllegalStateException if called a second time. No click listeners are set
 * here; the activity attaches its own in initWidget.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class WithDrawAddressListActivity_ViewBinding implements Unbinder {
  public WithDrawAddressListActivity target;

  public WithDrawAddressListActivity_ViewBinding(WithDrawAddressListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithDrawAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.iv_title_right = null;
  }
}

/*
 * Binds SelectOtcCoinActivity's list view and search field to the views with those ids in the
 * given root, and clears them on unbind. A missing or wrongly typed view makes the constructor
 * throw.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectOtcCoinActivity_ViewBinding implements Unbinder {
  public SelectOtcCoinActivity target;

  public SelectOtcCoinActivity_ViewBinding(SelectOtcCoinActivity target, View source) {
    this.target = target;

    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectOtcCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind call throws instead of clearing twice.
    this.target = null;

    target.indexableLayout = null;
    target.et_search = null;
  }
}

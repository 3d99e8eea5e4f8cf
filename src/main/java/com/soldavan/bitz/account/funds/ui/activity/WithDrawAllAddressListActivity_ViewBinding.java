/*
 * Binds the expandable list, the empty view, the title's right-hand icon and the coin chooser of
 * WithDrawAllAddressListActivity. It fails with IllegalStateException if any id is missing or
 * belongs to a different view type. unbind nulls those four fields so the activity stops
 * referencing the layout, and a second call throws. Click handling is left to the activity, which
 * sets its own listeners on the icon and the chooser.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.ChooseCoinLayout;

public class WithDrawAllAddressListActivity_ViewBinding implements Unbinder {
  public WithDrawAllAddressListActivity target;

  public WithDrawAllAddressListActivity_ViewBinding(WithDrawAllAddressListActivity target,
      View source) {
    this.target = target;

    target.mExpandLv = Utils.findRequiredViewAsType(source, R.id.expandlv, "field 'mExpandLv'", ExpandableListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    // The element must be a ChooseCoinLayout, since the activity calls its setChooseCoin and
    // bindData methods.
    target.mChooseCoinLayout = Utils.findRequiredViewAsType(source, R.id.choosecoin, "field 'mChooseCoinLayout'", ChooseCoinLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawAllAddressListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandLv = null;
    target.mEmptyView = null;
    target.iv_title_right = null;
    target.mChooseCoinLayout = null;
  }
}

/*
 * Fills the three option TextView fields of OtcOrderTypeMenuPopupWindow from views under a source
 * view, and nulls them on unbind.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderTypeMenuPopupWindow_ViewBinding implements Unbinder {
  public OtcOrderTypeMenuPopupWindow target;

  public OtcOrderTypeMenuPopupWindow_ViewBinding(OtcOrderTypeMenuPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.mCkTvAll = Utils.findRequiredViewAsType(source, R.id.ck_tv_all, "field 'mCkTvAll'", TextView.class);
    target.mCkTvBuy = Utils.findRequiredViewAsType(source, R.id.ck_tv_buy, "field 'mCkTvBuy'", TextView.class);
    target.mCkTvSell = Utils.findRequiredViewAsType(source, R.id.ck_tv_sell, "field 'mCkTvSell'", TextView.class);
  }

  @Override
  public void unbind() {
    OtcOrderTypeMenuPopupWindow target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkTvAll = null;
    target.mCkTvBuy = null;
    target.mCkTvSell = null;
  }
}

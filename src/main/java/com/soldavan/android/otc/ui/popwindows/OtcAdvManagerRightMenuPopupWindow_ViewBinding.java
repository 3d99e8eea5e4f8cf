/*
 * Fills the three option TextView fields of OtcAdvManagerRightMenuPopupWindow from views found
 * under a source view, and nulls them again on unbind.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcAdvManagerRightMenuPopupWindow_ViewBinding implements Unbinder {
  public OtcAdvManagerRightMenuPopupWindow target;

  public OtcAdvManagerRightMenuPopupWindow_ViewBinding(OtcAdvManagerRightMenuPopupWindow target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.mCkTvAll = Utils.findRequiredViewAsType(source, R.id.ck_tv_all, "field 'mCkTvAll'", TextView.class);
    target.mCkTvBuy = Utils.findRequiredViewAsType(source, R.id.ck_tv_buy, "field 'mCkTvBuy'", TextView.class);
    target.mCkTvSell = Utils.findRequiredViewAsType(source, R.id.ck_tv_sell, "field 'mCkTvSell'", TextView.class);
  }

  @Override
  public void unbind() {
    OtcAdvManagerRightMenuPopupWindow target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkTvAll = null;
    target.mCkTvBuy = null;
    target.mCkTvSell = null;
  }
}

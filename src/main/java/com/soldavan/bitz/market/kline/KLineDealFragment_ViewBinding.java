/*
 * Butter Knife binding that sets KLineDealFragment's row container from the inflated view and
 * clears it on unbind; findRequiredViewAsType fails when the view is missing or of another type.
 */
package com.soldavan.bitz.market.kline;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class KLineDealFragment_ViewBinding implements Unbinder {
  public KLineDealFragment target;

  public KLineDealFragment_ViewBinding(KLineDealFragment target, View source) {
    this.target = target;

    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KLineDealFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
  }
}

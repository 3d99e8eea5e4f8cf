/*
 * Assigns the two row containers from the inflated view to the fragment and clears them on unbind;
 * findRequiredViewAsType fails when an id is absent or the view is not a LinearLayout.
 */
package com.soldavan.bitz.market.kline;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class KLineOrderFragment_ViewBinding implements Unbinder {
  public KLineOrderFragment target;

  public KLineOrderFragment_ViewBinding(KLineOrderFragment target, View source) {
    this.target = target;

    target.mLlBuyContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_buy_container, "field 'mLlBuyContainer'",
            LinearLayout.class);
    target.mLlSellContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_sell_container, "field 'mLlSellContainer'",
            LinearLayout.class);
  }

  @Override public void unbind() {
    KLineOrderFragment target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBuyContainer = null;
    target.mLlSellContainer = null;
  }
}

/*
 * Butter Knife binding that sets KLineFragment's chart view from the inflated layout and nulls it
 * on unbind. Unbinding twice throws IllegalStateException, and a missing or mistyped chart view
 * fails at lookup.
 */
package com.soldavan.bitz.market.kline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.evleza.klinelib.chart.KLineView;

public class KLineFragment_ViewBinding implements Unbinder {
  public KLineFragment target;

  public KLineFragment_ViewBinding(KLineFragment target, View source) {
    this.target = target;

    target.kline = Utils.findRequiredViewAsType(source, R.id.kline, "field 'kline'", KLineView.class);
  }

  @Override
  public void unbind() {
    KLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kline = null;
  }
}

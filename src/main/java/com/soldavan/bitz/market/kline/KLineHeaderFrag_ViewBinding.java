/*
 * Butter Knife binding that sets KLineHeaderFrag's price text, valuation text and four
 * KLineRiseDownLayout fields from the inflated view. Each view is looked up by id and type, so a
 * missing or mistyped view fails at bind time. unbind nulls all six fields, and the null check on
 * mTvPrice in KLineHeaderFrag relies on this to drop late pushes.
 */
package com.soldavan.bitz.market.kline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.exchange.widget.KLineRiseDownLayout;

public class KLineHeaderFrag_ViewBinding implements Unbinder {
  public KLineHeaderFrag target;

  public KLineHeaderFrag_ViewBinding(KLineHeaderFrag target, View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvValua = Utils.findRequiredViewAsType(source, R.id.tv_valua, "field 'mTvValua'", TextView.class);
    target.mHrChange = Utils.findRequiredViewAsType(source, R.id.hr_change, "field 'mHrChange'", KLineRiseDownLayout.class);
    target.mHrHigh = Utils.findRequiredViewAsType(source, R.id.hr_high, "field 'mHrHigh'", KLineRiseDownLayout.class);
    target.mHrVolume = Utils.findRequiredViewAsType(source, R.id.hr_volume, "field 'mHrVolume'", KLineRiseDownLayout.class);
    target.mHrLow = Utils.findRequiredViewAsType(source, R.id.hr_low, "field 'mHrLow'", KLineRiseDownLayout.class);
  }

  @Override
  public void unbind() {
    KLineHeaderFrag target = this.target;
    // A second unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvValua = null;
    target.mHrChange = null;
    target.mHrHigh = null;
    target.mHrVolume = null;
    target.mHrLow = null;
  }
}

/*
 * Copies the two int arguments from the fragment's Bundle into its priceFloat and numberFloat
 * fields; a missing Bundle or key leaves that field at its current value.
 */
package com.soldavan.bitz.market.kline;

import android.os.Bundle;

import java.io.Serializable;

public class KLineOrderFragment_ExtraBinding implements Serializable {
  public KLineOrderFragment_ExtraBinding(final KLineOrderFragment target) {

    Bundle extras = target.getArguments();
    if (extras == null) return;
    Object obj = extras.get("priceFloat");
    if (obj != null) target.priceFloat = (int) obj;
    obj = extras.get("numberFloat");
    if (obj != null) target.numberFloat = (int) obj;
  }
}

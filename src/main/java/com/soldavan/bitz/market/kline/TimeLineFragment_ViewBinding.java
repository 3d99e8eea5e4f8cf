/*
 * Finds the chart view by id and assigns it to the fragment's timeline field, then nulls it on
 * unbind; a second unbind throws IllegalStateException because target is cleared on the first
 * call.
 */
package com.soldavan.bitz.market.kline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.evleza.klinelib.chart.TimeLineView;

public class TimeLineFragment_ViewBinding implements Unbinder {
  public TimeLineFragment target;

  public TimeLineFragment_ViewBinding(TimeLineFragment target, View source) {
    this.target = target;

    target.timeline =
        Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", TimeLineView.class);
  }

  @Override public void unbind() {
    TimeLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeline = null;
  }
}

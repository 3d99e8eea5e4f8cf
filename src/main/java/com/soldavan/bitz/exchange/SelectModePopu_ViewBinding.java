/*
 * Binds a SelectModePopu to its inflated layout. The arrow view goes into the popup's field, and
 * each of the three mode options gets a debouncing click listener that passes the clicked view to
 * onViewClicked, where its id is mapped to an index. The option views are kept only so unbind can
 * detach their listeners; unbind also clears arrowView and refuses a second call.
 */
package com.soldavan.bitz.exchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.otc.widget.ArrowLayout;

public class SelectModePopu_ViewBinding implements Unbinder {
  public SelectModePopu target;

  public View viewLimitOrder;

  public View viewMarketOrder;

  public View viewStopLimitOrder;

  public SelectModePopu_ViewBinding(SelectModePopu target, View source) {
    this.target = target;

    View view;
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrowView, "field 'arrowView'", ArrowLayout.class);
    // Each option lookup is required, so binding fails at once if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.limit_order, "method 'onViewClicked'");
    viewLimitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_order, "method 'onViewClicked'");
    viewMarketOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_limit_order, "method 'onViewClicked'");
    viewStopLimitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectModePopu target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowView = null;

    // Removing each listener drops the option view's link back to the popup, which the anonymous
    // listener captured.
    viewLimitOrder.setOnClickListener(null);
    viewLimitOrder = null;
    viewMarketOrder.setOnClickListener(null);
    viewMarketOrder = null;
    viewStopLimitOrder.setOnClickListener(null);
    viewStopLimitOrder = null;
  }
}

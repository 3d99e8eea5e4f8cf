/*
 * Wires the close and confirm views of an OtcSellLimitDialog's layout to its onClick method. No
 * fields are bound, so only the two views are kept, so that their listeners can be removed later.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcSellLimitDialog_ViewBinding implements Unbinder {
  public OtcSellLimitDialog target;

  public View view2131428133;

  public View view2131428348;

  @UiThread
  public OtcSellLimitDialog_ViewBinding(final OtcSellLimitDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the message names the method being bound.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view2131428133 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    view2131428348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Guards against a second unbind, because clearing target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131428133.setOnClickListener(null);
    view2131428133 = null;
    view2131428348.setOnClickListener(null);
    view2131428348 = null;
  }
}

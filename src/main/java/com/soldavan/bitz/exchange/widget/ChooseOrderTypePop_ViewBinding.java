/*
 * Attaches a debouncing click listener to each of three required views under a root view and
 * routes every one to ChooseOrderTypePop.onViewClicked. Unlike ChooseMinutePop's binding, it
 * writes no fields into the popup. It keeps the views only here so that unbind() can detach their
 * listeners.
 */
package com.soldavan.bitz.exchange.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ChooseOrderTypePop_ViewBinding implements Unbinder {
  public ChooseOrderTypePop target;

  public View defaultView;

  public View sellOrderView;

  public View buyOrderView;

  /**
   * A missing id makes the lookup throw with its quoted description before that view gets a
   * listener.
   */
  public ChooseOrderTypePop_ViewBinding(final ChooseOrderTypePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onViewClicked'");
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sellorder, "method 'onViewClicked'");
    sellOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyorder, "method 'onViewClicked'");
    buyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws because target is already null. target is cleared before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    defaultView.setOnClickListener(null);
    defaultView = null;
    sellOrderView.setOnClickListener(null);
    sellOrderView = null;
    buyOrderView.setOnClickListener(null);
    buyOrderView = null;
  }
}

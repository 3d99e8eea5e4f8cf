/*
 * Connects a TradeConfirmAgainDialog to its inflated layout. The constructor finds the message
 * view and both buttons, and routes clicks on either button through a debouncing listener to
 * onViewClicked. unbind releases those references and listeners, and may run only once per
 * binding.
 */
package com.soldavan.bitz.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class TradeConfirmAgainDialog_ViewBinding implements Unbinder {
  public TradeConfirmAgainDialog target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  public View viewBtnSure;

  public View viewBtnCancel;

  public TradeConfirmAgainDialog_ViewBinding(TradeConfirmAgainDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if source lacks any of the three ids.
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialogmessage, "field 'mTvMsg'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradeConfirmAgainDialog target = this.target;
    // A second unbind throws instead of silently succeeding, because target is cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;

    // Removing the listeners stops the button views from holding the dialog through their
    // anonymous listeners.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}

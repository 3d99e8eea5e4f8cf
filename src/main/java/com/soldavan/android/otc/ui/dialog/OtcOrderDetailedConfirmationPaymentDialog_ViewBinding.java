/*
 * Binds the three views of OtcOrderDetailedConfirmationPaymentDialog. The payment list, confirm
 * button and prompt are stored in the dialog's fields. The confirm button, close area and cancel
 * button each get a debounced listener that forwards to onViewClicked, where the dialog tells them
 * apart by view id. unbind nulls the fields, detaches the listeners, and can succeed only once.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcOrderDetailedConfirmationPaymentDialog_ViewBinding implements Unbinder {
  public OtcOrderDetailedConfirmationPaymentDialog target;

  /**
   * Each clickable view is kept here so its listener can be removed in unbind. The close area and
   * the cancel button are held only here.
   */
  public View viewCkTvToPayment;

  public View viewCkRlClose;

  public View viewCkTvCancel;

  public OtcOrderDetailedConfirmationPaymentDialog_ViewBinding(
      OtcOrderDetailedConfirmationPaymentDialog target, View source) {
    this.target = target;

    View view;
    // The payment list is bound without a listener, because item taps are handled by the dialog's
    // adapter rather than by this view.
    target.mRlvPaymentList = Utils.findRequiredViewAsType(source, R.id.rlv_payment_list, "field 'mRlvPaymentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ck_tv_to_payment, "field 'mCkTvToPayment' and method 'onViewClicked'");
    target.mCkTvToPayment = Utils.castView(view, R.id.ck_tv_to_payment, "field 'mCkTvToPayment'", SuperTextView.class);
    viewCkTvToPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentPrompt = Utils.findRequiredViewAsType(source, R.id.tv_payment_prompt, "field 'mTvPaymentPrompt'", SuperTextView.class);
    // The close area has no dialog field, so the lookup message names only the method.
    view = Utils.findRequiredView(source, R.id.ck_rl_close, "method 'onViewClicked'");
    viewCkRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_cancel, "method 'onViewClicked'");
    viewCkTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtcOrderDetailedConfirmationPaymentDialog target = this.target;
    // Unbinding twice throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvPaymentList = null;
    target.mCkTvToPayment = null;
    target.mTvPaymentPrompt = null;

    viewCkTvToPayment.setOnClickListener(null);
    viewCkTvToPayment = null;
    viewCkRlClose.setOnClickListener(null);
    viewCkRlClose = null;
    viewCkTvCancel.setOnClickListener(null);
    viewCkTvCancel = null;
  }
}

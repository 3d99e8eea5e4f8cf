/*
 * Connects the PayPal fragment to its layout: the constructor finds four views by id, writes them
 * into the fragment's fields, and makes taps on the name and account views call onViewClicked.
 * Those two views are kept so unbind can remove their listeners after clearing the fragment's
 * fields; unbind works once per binding.
 */
package com.soldavan.android.otc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderDetailsPaymentPaypalFragment_ViewBinding implements Unbinder {
  public OtcOrderDetailsPaymentPaypalFragment target;

  public View nameView;

  public View accountView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong type makes the lookup fail, so
   * the layout needs all four views.
   */
  @UiThread
  public OtcOrderDetailsPaymentPaypalFragment_ViewBinding(
      final OtcOrderDetailsPaymentPaypalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName' and method 'onViewClicked'");
    target.mTvOtcAddPaymentName = Utils.castView(view, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName'", TextView.class);
    nameView = view;
    // Clicks pass through a debouncing listener, so a rapid second tap is dropped before reaching
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name, "field 'mLlOtcAddPaymentName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_account, "field 'mTvOtcAddPaymentAccount' and method 'onViewClicked'");
    target.mTvOtcAddPaymentAccount = Utils.castView(view, R.id.tv_otc_add_payment_account, "field 'mTvOtcAddPaymentAccount'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOtcAddPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_account, "field 'mLlOtcAddPaymentAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcOrderDetailsPaymentPaypalFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOtcAddPaymentName = null;
    target.mLlOtcAddPaymentName = null;
    target.mTvOtcAddPaymentAccount = null;
    target.mLlOtcAddPaymentAccount = null;

    // Detaching the listeners after the fields are cleared stops the two views from calling into
    // the fragment.
    nameView.setOnClickListener(null);
    nameView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}

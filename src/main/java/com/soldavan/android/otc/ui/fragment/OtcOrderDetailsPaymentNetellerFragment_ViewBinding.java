/*
 * Connects the Neteller fragment to its layout: the constructor looks up six views by id, stores
 * them in the fragment's fields and gives the three text views a click listener that forwards to
 * onViewClicked. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears the fragment's fields and the listeners, and may run only once per
 * binding.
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

public class OtcOrderDetailsPaymentNetellerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public OtcOrderDetailsPaymentNetellerFragment target;

  public View nameView;

  public View accountView;

  public View countriesView;

  /**
   * Must be built on the UI thread. Each lookup fails if the id is missing from source, and
   * castView also checks the view's type, so the layout must contain all six views.
   */
  @UiThread
  public OtcOrderDetailsPaymentNetellerFragment_ViewBinding(
      final OtcOrderDetailsPaymentNetellerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName' and method 'onViewClicked'");
    target.mTvOtcAddPaymentName = Utils.castView(view, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName'", TextView.class);
    nameView = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_countries, "field 'mTvOtcAddPaymentCountries' and method 'onViewClicked'");
    target.mTvOtcAddPaymentCountries = Utils.castView(view, R.id.tv_otc_add_payment_countries, "field 'mTvOtcAddPaymentCountries'", TextView.class);
    countriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOtcAddPaymentCountries = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_countries, "field 'mLlOtcAddPaymentCountries'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcOrderDetailsPaymentNetellerFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOtcAddPaymentName = null;
    target.mLlOtcAddPaymentName = null;
    target.mTvOtcAddPaymentAccount = null;
    target.mLlOtcAddPaymentAccount = null;
    target.mTvOtcAddPaymentCountries = null;
    target.mLlOtcAddPaymentCountries = null;

    // Removing the listeners drops their references to the fragment, so these views no longer call
    // into it.
    nameView.setOnClickListener(null);
    nameView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    countriesView.setOnClickListener(null);
    countriesView = null;
  }
}

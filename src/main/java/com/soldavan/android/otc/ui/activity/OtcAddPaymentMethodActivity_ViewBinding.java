/*
 * ButterKnife binding for OtcAddPaymentMethodActivity. It finds the required title_back view,
 * stores it in mTitleBack and routes its debounced clicks to onViewClicked. unbind clears both and
 * throws if called twice.
 */
package com.soldavan.android.otc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcAddPaymentMethodActivity_ViewBinding implements Unbinder {
  public OtcAddPaymentMethodActivity target;

  public View viewTitleBack;

  public OtcAddPaymentMethodActivity_ViewBinding(final OtcAddPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if title_back is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtcAddPaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

/*
 * Binds the fragment's layout views to its fields and forwards bind-button clicks to
 * onViewClicked. Construction performs every lookup against source and stores each result on
 * target. unbind clears the fields and the button listener, and it throws if called again.
 */
package com.soldavan.android.otc.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcAddPaymentMethodPaypalFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, and a second unbind uses that to detect the repeat.
   */
  public OtcAddPaymentMethodPaypalFragment target;

  /**
   * Held so the click listener can be removed in unbind.
   */
  public View btToBindView;

  public OtcAddPaymentMethodPaypalFragment_ViewBinding(final OtcAddPaymentMethodPaypalFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups fail with an exception naming the quoted field when the id is absent or has another
    // view type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", SuperTextView.class);
    target.mEdOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_name, "field 'mEdOtcAddPaymentName'", EditText.class);
    target.mLlOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name, "field 'mLlOtcAddPaymentName'", LinearLayout.class);
    target.mEdOtcAddPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_account, "field 'mEdOtcAddPaymentAccount'", EditText.class);
    target.mLlOtcAddPaymentAccount = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_account, "field 'mLlOtcAddPaymentAccount'", LinearLayout.class);
    target.mEdOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_pwd, "field 'mEdOtcAddPaymentPwd'", EditText.class);
    target.mLlOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_pwd, "field 'mLlOtcAddPaymentPwd'", LinearLayout.class);
    // A single lookup serves both the typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.bt_to_bind, "field 'mBtToBind' and method 'onViewClicked'");
    target.mBtToBind = Utils.castView(view, R.id.bt_to_bind, "field 'mBtToBind'", SuperButton.class);
    btToBindView = view;
    // Repeated taps are dropped until the listener is re-enabled on the main thread, so one burst
    // of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OtcAddPaymentMethodPaypalFragment target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvType = null;
    target.mEdOtcAddPaymentName = null;
    target.mLlOtcAddPaymentName = null;
    target.mEdOtcAddPaymentAccount = null;
    target.mLlOtcAddPaymentAccount = null;
    target.mEdOtcAddPaymentPwd = null;
    target.mLlOtcAddPaymentPwd = null;
    target.mBtToBind = null;

    // Without this, the button's listener would still reference the fragment after unbinding.
    btToBindView.setOnClickListener(null);
    btToBindView = null;
  }
}

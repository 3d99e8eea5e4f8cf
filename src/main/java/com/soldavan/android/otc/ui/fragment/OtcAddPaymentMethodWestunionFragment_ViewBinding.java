/*
 * Connects the views of the money-transfer form to the fragment's fields, sends bind-button clicks
 * to onViewClicked, and unbind reverses this. Each view is looked up by id in the inflated layout
 * and cast to the field's type. Only the bind button is kept in a field, so its listener can be
 * removed later. unbind clears target before anything else, so a repeated call throws rather than
 * clearing twice.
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

public class OtcAddPaymentMethodWestunionFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null to mark the bindings as cleared.
   */
  public OtcAddPaymentMethodWestunionFragment target;

  /**
   * Held only so unbind can detach the listener set on it.
   */
  public View viewBtToBind;

  public OtcAddPaymentMethodWestunionFragment_ViewBinding(
      final OtcAddPaymentMethodWestunionFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type makes findRequiredViewAsType throw, with the field
    // named in the message, so the layout and the field types must agree.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", SuperTextView.class);
    target.mEdOtcAddPaymentSuname = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_suname, "field 'mEdOtcAddPaymentSuname'", EditText.class);
    target.mLlOtcAddPaymentSuname = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_suname, "field 'mLlOtcAddPaymentSuname'", LinearLayout.class);
    target.mEdOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_name, "field 'mEdOtcAddPaymentName'", EditText.class);
    target.mLlOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name, "field 'mLlOtcAddPaymentName'", LinearLayout.class);
    target.mEdOtcAddPaymentCountries = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_countries, "field 'mEdOtcAddPaymentCountries'", EditText.class);
    target.mLlOtcAddPaymentCountries = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_countries, "field 'mLlOtcAddPaymentCountries'", LinearLayout.class);
    target.mEdOtcAddPaymentCity = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_city, "field 'mEdOtcAddPaymentCity'", EditText.class);
    target.mLlOtcAddPaymentCity = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_city, "field 'mLlOtcAddPaymentCity'", LinearLayout.class);
    target.mEdOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_pwd, "field 'mEdOtcAddPaymentPwd'", EditText.class);
    target.mLlOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_pwd, "field 'mLlOtcAddPaymentPwd'", LinearLayout.class);
    // Fetched as a plain View so it can fill mBtToBind and also take the click listener.
    view = Utils.findRequiredView(source, R.id.bt_to_bind, "field 'mBtToBind' and method 'onViewClicked'");
    target.mBtToBind = Utils.castView(view, R.id.bt_to_bind, "field 'mBtToBind'", SuperButton.class);
    viewBtToBind = view;
    // The debouncing listener forwards to onViewClicked, which checks the id again before
    // submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every bound field and removes the listener so no click reaches the fragment after its
   * views are gone; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OtcAddPaymentMethodWestunionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvType = null;
    target.mEdOtcAddPaymentSuname = null;
    target.mLlOtcAddPaymentSuname = null;
    target.mEdOtcAddPaymentName = null;
    target.mLlOtcAddPaymentName = null;
    target.mEdOtcAddPaymentCountries = null;
    target.mLlOtcAddPaymentCountries = null;
    target.mEdOtcAddPaymentCity = null;
    target.mLlOtcAddPaymentCity = null;
    target.mEdOtcAddPaymentPwd = null;
    target.mLlOtcAddPaymentPwd = null;
    target.mBtToBind = null;

    viewBtToBind.setOnClickListener(null);
    viewBtToBind = null;
  }
}

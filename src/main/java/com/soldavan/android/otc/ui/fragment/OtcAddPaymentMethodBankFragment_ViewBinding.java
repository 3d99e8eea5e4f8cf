/*
 * Connects OtcAddPaymentMethodBankFragment to its inflated layout. The constructor looks up each
 * view by id in source, writes it into the fragment's public fields, and wires the bind button to
 * onViewClicked. unbind reverses this by nulling those fields and detaching the listener, so the
 * fragment must not touch its views after that call.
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

public class OtcAddPaymentMethodBankFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; being null afterwards is how unbind detects a
   * second call.
   */
  public OtcAddPaymentMethodBankFragment fragment;

  /**
   * Kept only so unbind can remove the click listener from this same button.
   */
  public View btToBindView;

  public OtcAddPaymentMethodBankFragment_ViewBinding(final OtcAddPaymentMethodBankFragment fragment,
      View source) {
    this.fragment = fragment;
    View view;
    // Each lookup throws if the id is absent from source or the view has a different type, so the
    // layout and these fields must stay in step.
    fragment.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    fragment.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", SuperTextView.class);
    fragment.mEdOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_name, "field 'mEdOtcAddPaymentName'", EditText.class);
    fragment.mLlOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name, "field 'mLlOtcAddPaymentName'", LinearLayout.class);
    fragment.mEdOtcAddPaymentBank = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_bank, "field 'mEdOtcAddPaymentBank'", EditText.class);
    fragment.mLlOtcAddPaymentBankName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_bank_name, "field 'mLlOtcAddPaymentBankName'", LinearLayout.class);
    fragment.mEdOtcAddPaymentBankBranch = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_bank_branch, "field 'mEdOtcAddPaymentBankBranch'", EditText.class);
    fragment.mLlOtcAddPaymentBankBranchName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_bank_branch_name, "field 'mLlOtcAddPaymentBankBranchName'", LinearLayout.class);
    fragment.mEdOtcAddPaymentBankCardId = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_bank_card_id, "field 'mEdOtcAddPaymentBankCardId'", EditText.class);
    fragment.mLlOtcAddPaymentBankCardId = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_bank_card_id, "field 'mLlOtcAddPaymentBankCardId'", LinearLayout.class);
    fragment.mEdOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ed_otc_add_payment_pwd, "field 'mEdOtcAddPaymentPwd'", EditText.class);
    fragment.mLlOtcAddPaymentPwd = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_pwd, "field 'mLlOtcAddPaymentPwd'", LinearLayout.class);
    // Fetched as a plain View first so the one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_to_bind, "field 'mBtToBind' and method 'onViewClicked'");
    fragment.mBtToBind = Utils.castView(view, R.id.bt_to_bind, "field 'mBtToBind'", SuperButton.class);
    btToBindView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a rapid double tap reaches onViewClicked once. It captures the constructor's fragment
    // parameter rather than the field, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtcAddPaymentMethodBankFragment fragment = this.fragment;
    // A second unbind finds this null and throws rather than clearing twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mIvIcon = null;
    fragment.mTvType = null;
    fragment.mEdOtcAddPaymentName = null;
    fragment.mLlOtcAddPaymentName = null;
    fragment.mEdOtcAddPaymentBank = null;
    fragment.mLlOtcAddPaymentBankName = null;
    fragment.mEdOtcAddPaymentBankBranch = null;
    fragment.mLlOtcAddPaymentBankBranchName = null;
    fragment.mEdOtcAddPaymentBankCardId = null;
    fragment.mLlOtcAddPaymentBankCardId = null;
    fragment.mEdOtcAddPaymentPwd = null;
    fragment.mLlOtcAddPaymentPwd = null;
    fragment.mBtToBind = null;

    // Without this the button's listener would keep a reference to the fragment after its views
    // are released.
    btToBindView.setOnClickListener(null);
    btToBindView = null;
  }
}

/*
 * Binds five VerifyInputLayout fields and the confirm button of a ModifyPhoneVerify2Activity to
 * views found under the given source view, and forwards taps on that button to the activity's
 * onViewClicked. The constructor does every lookup at once. unbind then clears all the fields and
 * the listener, and it may run only once for each binding.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class ModifyPhoneVerify2Activity_ViewBinding implements Unbinder {
  public ModifyPhoneVerify2Activity target;

  /**
   * Kept so that unbind can detach the click listener after the target's own mBtnSure field has
   * been nulled.
   */
  public View btnSureView;

  public ModifyPhoneVerify2Activity_ViewBinding(final ModifyPhoneVerify2Activity target,
      View source) {
    this.target = target;

    View view;
    target.vilPhone = Utils.findRequiredViewAsType(source, R.id.vil_phone, "field 'vilPhone'", VerifyInputLayout.class);
    target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.vil_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
    target.vilGoogleCode = Utils.findRequiredViewAsType(source, R.id.vil_googleCode, "field 'vilGoogleCode'", VerifyInputLayout.class);
    target.vilEmail = Utils.findRequiredViewAsType(source, R.id.vil_email, "field 'vilEmail'", VerifyInputLayout.class);
    target.vilEmailCode = Utils.findRequiredViewAsType(source, R.id.vil_emailCode, "field 'vilEmailCode'", VerifyInputLayout.class);
    // The button is looked up once as a plain View, so the same reference is cast for the field,
    // stored here, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneVerify2Activity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails at once
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vilPhone = null;
    target.vilPhoneCode = null;
    target.vilGoogleCode = null;
    target.vilEmail = null;
    target.vilEmailCode = null;
    target.mBtnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}

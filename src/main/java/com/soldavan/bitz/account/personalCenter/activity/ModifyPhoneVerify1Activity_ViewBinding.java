/*
 * Binds ModifyPhoneVerify1Activity's login password, phone, phone code and confirm button fields
 * to the layout. Confirm clicks go through a debouncing listener to onViewClicked. unbind nulls
 * those fields, detaches the listener, and throws if the binding was already cleared.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class ModifyPhoneVerify1Activity_ViewBinding implements Unbinder {
  public ModifyPhoneVerify1Activity target;

  public View viewBtnSure;

  public ModifyPhoneVerify1Activity_ViewBinding(final ModifyPhoneVerify1Activity target,
      View source) {
    this.target = target;

    View view;
    target.vilLoginPwd = Utils.findRequiredViewAsType(source, R.id.vil_loginPwd, "field 'vilLoginPwd'", VerifyInputLayout.class);
    target.vilPhone = Utils.findRequiredViewAsType(source, R.id.vil_phone, "field 'vilPhone'", VerifyInputLayout.class);
    target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.vil_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
    // The confirm button is looked up once as a plain View, kept in viewBtnSure so unbind can
    // detach its listener, and also cast into mBtnSure.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneVerify1Activity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vilLoginPwd = null;
    target.vilPhone = null;
    target.vilPhoneCode = null;
    target.mBtnSure = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}

/*
 * Binds the five views of BothVerifyActivity by id in the constructor and clears them in unbind.
 * Each lookup passes a description naming its field for use in failure messages. unbind nulls its
 * target first, so a second call throws.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class BothVerifyActivity_ViewBinding implements Unbinder {
  public BothVerifyActivity target;

  public BothVerifyActivity_ViewBinding(BothVerifyActivity target, View source) {
    this.target = target;

    // Each lookup fails on its own if its id is missing or the view is not of the requested type.
    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.tvUniteCode = Utils.findRequiredViewAsType(source, R.id.tv_unitegooglecode, "field 'tvUniteCode'", SuperTextView.class);
    target.mViGoogle = Utils.findRequiredViewAsType(source, R.id.verifyInput_google, "field 'mViGoogle'", VerifyInputLayout.class);
    target.mViSms = Utils.findRequiredViewAsType(source, R.id.verifyInput_sms, "field 'mViSms'", VerifyInputLayout.class);
    target.mBtn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtn_login'", SuperButton.class);
  }

  @Override
  public void unbind() {
    BothVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnhanceTabLayout = null;
    target.tvUniteCode = null;
    target.mViGoogle = null;
    target.mViSms = null;
    target.mBtn_login = null;
  }
}

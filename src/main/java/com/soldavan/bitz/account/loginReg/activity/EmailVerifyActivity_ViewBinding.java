/*
 * Binds EmailVerifyActivity's email input and login button by id when constructed and nulls both
 * in unbind, which throws IllegalStateException if called again after the target has been cleared.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class EmailVerifyActivity_ViewBinding implements Unbinder {
  public EmailVerifyActivity target;

  public EmailVerifyActivity_ViewBinding(EmailVerifyActivity target, View source) {
    this.target = target;

    target.mViEmail = Utils.findRequiredViewAsType(source, R.id.verifyInput_email, "field 'mViEmail'", VerifyInputLayout.class);
    // The button is bound as a plain Button, so btn_login in the layout must be a Button or a
    // subclass of it, or the lookup fails.
    target.mBtn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtn_login'", Button.class);
  }

  @Override
  public void unbind() {
    EmailVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViEmail = null;
    target.mBtn_login = null;
  }
}

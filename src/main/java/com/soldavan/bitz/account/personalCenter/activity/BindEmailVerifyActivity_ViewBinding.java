/*
 * Butter Knife binding for BindEmailVerifyActivity. The constructor finds each @BindView view by
 * id inside source, writes it into the activity's fields, and wires btn_sure to onViewClicked
 * through a DebouncingOnClickListener. unbind reverses this, clearing the fields and the click
 * listener so the activity no longer refers to the views.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class BindEmailVerifyActivity_ViewBinding implements Unbinder {
  private BindEmailVerifyActivity target;

  private View btnSureView;

  public BindEmailVerifyActivity_ViewBinding(final BindEmailVerifyActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type.
    target.vilLoginPwd = Utils.findRequiredViewAsType(source, R.id.vil_loginPwd, "field 'vilLoginPwd'", VerifyInputLayout.class);
    target.vilEmail = Utils.findRequiredViewAsType(source, R.id.vil_email, "field 'vilEmail'", VerifyInputLayout.class);
    target.vilEmailCode = Utils.findRequiredViewAsType(source, R.id.vil_emailCode, "field 'vilEmailCode'", VerifyInputLayout.class);
    target.enhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'enhanceTabLayout'", EnhanceTabLayout.class);
    target.vilGoogleCode = Utils.findRequiredViewAsType(source, R.id.vil_googleCode, "field 'vilGoogleCode'", VerifyInputLayout.class);
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phoneCode, "field 'llPhoneCode'", LinearLayout.class);
    target.vilPhone = Utils.findRequiredViewAsType(source, R.id.vil_phone, "field 'vilPhone'", VerifyInputLayout.class);
    target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.vil_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
    // The button is looked up once as a plain View, kept in btnSureView so unbind can remove its
    // click listener, then cast for the mBtnSure field.
    View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    this.btnSureView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap on the sure button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindEmailVerifyActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.vilLoginPwd = null;
      target.vilEmail = null;
      target.vilEmailCode = null;
      target.enhanceTabLayout = null;
      target.vilGoogleCode = null;
      target.llPhoneCode = null;
      target.vilPhone = null;
      target.vilPhoneCode = null;
      target.mBtnSure = null;
      // The listener is removed before the reference is dropped, so the button no longer holds the
      // target activity.
      this.btnSureView.setOnClickListener(null);
      this.btnSureView = null;
    }
  }
}

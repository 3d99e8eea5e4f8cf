/*
 * Butter Knife binding for OpenGoogleAuth3Activity. The constructor finds and assigns the six
 * input layouts and the submit button, and sends debounced submit clicks to onViewClicked. unbind
 * clears each field and the listener, and may run only once.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class OpenGoogleAuth3Activity_ViewBinding implements Unbinder {
  public OpenGoogleAuth3Activity target;

  /**
   * Held so unbind can detach the submit button's listener.
   */
  public View submitView;

  public OpenGoogleAuth3Activity_ViewBinding(final OpenGoogleAuth3Activity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not a VerifyInputLayout, with the field named
    // in the message.
    target.vilLoginPwd = Utils.findRequiredViewAsType(source, R.id.vil_loginPwd, "field 'vilLoginPwd'", VerifyInputLayout.class);
    target.vilGoogleCode = Utils.findRequiredViewAsType(source, R.id.vil_googleCode, "field 'vilGoogleCode'", VerifyInputLayout.class);
    target.vilPhone = Utils.findRequiredViewAsType(source, R.id.vil_phone, "field 'vilPhone'", VerifyInputLayout.class);
    target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.vil_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
    target.vilEmail = Utils.findRequiredViewAsType(source, R.id.vil_email, "field 'vilEmail'", VerifyInputLayout.class);
    target.vilEmailCode = Utils.findRequiredViewAsType(source, R.id.vil_emailCode, "field 'vilEmailCode'", VerifyInputLayout.class);

    // The submit button is both a field and a click source, so it is found once, then cast and
    // given a listener.
    View view = Utils.findRequiredView(source, R.id.btn_googleauth, "field 'mBtnGoogleauth' and method 'onViewClicked'");
    target.mBtnGoogleauth = Utils.castView(view, R.id.btn_googleauth, "field 'mBtnGoogleauth'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OpenGoogleAuth3Activity target = this.target;
    // Because target is cleared first, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vilLoginPwd = null;
    target.vilGoogleCode = null;
    target.vilPhone = null;
    target.vilPhoneCode = null;
    target.vilEmail = null;
    target.vilEmailCode = null;
    target.mBtnGoogleauth = null;

    // Removing the listener drops the button's reference back to the activity held by the
    // anonymous listener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

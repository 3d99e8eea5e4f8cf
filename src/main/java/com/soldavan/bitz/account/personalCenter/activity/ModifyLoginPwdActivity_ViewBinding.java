/*
 * Connects ModifyLoginPwdActivity's view fields to the inflated layout and routes the confirm
 * button's clicks to its onViewClicked. The constructor looks up each field by id. unbind clears
 * those fields and the click listener, and it can succeed only once per binding.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
  public ModifyLoginPwdActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  public View viewBtnSure;

  public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type. The layout and the field declarations must therefore stay in step.
    target.vilOldPwd = Utils.findRequiredViewAsType(source, R.id.vil_oldPwd, "field 'vilOldPwd'", VerifyInputLayout.class);
    target.vilNewPwd = Utils.findRequiredViewAsType(source, R.id.vil_newPwd, "field 'vilNewPwd'", VerifyInputLayout.class);
    target.vilSurePwd = Utils.findRequiredViewAsType(source, R.id.vil_surePwd, "field 'vilSurePwd'", VerifyInputLayout.class);
    target.enhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'enhanceTabLayout'", EnhanceTabLayout.class);
    target.vilGoogleCode = Utils.findRequiredViewAsType(source, R.id.vil_googleCode, "field 'vilGoogleCode'", VerifyInputLayout.class);
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phoneCode, "field 'llPhoneCode'", LinearLayout.class);
    target.vilPhone = Utils.findRequiredViewAsType(source, R.id.vil_phone, "field 'vilPhone'", VerifyInputLayout.class);
    target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.vil_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
    target.llEmailCode = Utils.findRequiredViewAsType(source, R.id.ll_emailCode, "field 'llEmailCode'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.vilEmailCode = Utils.findRequiredViewAsType(source, R.id.vil_emailCode, "field 'vilEmailCode'", VerifyInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    viewBtnSure = view;
    // The debouncing listener drops a further tap that arrives before it re-enables itself, so one
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPwdActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vilOldPwd = null;
    target.vilNewPwd = null;
    target.vilSurePwd = null;
    target.enhanceTabLayout = null;
    target.vilGoogleCode = null;
    target.llPhoneCode = null;
    target.vilPhone = null;
    target.vilPhoneCode = null;
    target.llEmailCode = null;
    target.tvEmail = null;
    target.vilEmailCode = null;
    target.mBtnSure = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}

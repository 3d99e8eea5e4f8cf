/*
 * Binds the fourteen annotated views of ModifyTradePwdActivity to the views under a source view
 * and routes confirm-button taps to onViewClicked. All lookups happen in the constructor, before
 * the activity's initWidget can use those fields. unbind nulls the same fields and removes the
 * listener, and it may be called only once.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

public class ModifyTradePwdActivity_ViewBinding implements Unbinder {
  public ModifyTradePwdActivity target;

  /**
   * Holds the button view so unbind can remove its listener even after mBtnSure on the target is
   * nulled.
   */
  public View btnSureView;

  public ModifyTradePwdActivity_ViewBinding(final ModifyTradePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field in its description string when the
    // id is missing or the view has the wrong type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.vilOldPwd = Utils.findRequiredViewAsType(source, R.id.vil_oldPwd, "field 'vilOldPwd'", VerifyInputLayout.class);
    target.vilNewPwd = Utils.findRequiredViewAsType(source, R.id.vil_newPwd, "field 'vilNewPwd'", VerifyInputLayout.class);
    target.vilSurePwd = Utils.findRequiredViewAsType(source, R.id.vil_surePwd, "field 'vilSurePwd'", VerifyInputLayout.class);
    target.enhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'enhanceTabLayout'", EnhanceTabLayout.class);
    target.vilGoogleCode = Utils.findRequiredViewAsType(source, R.id.vil_googleCode, "field 'vilGoogleCode'", VerifyInputLayout.class);
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phoneCode, "field 'llPhoneCode'", LinearLayout.class);
    target.vilPhone = Utils.findRequiredViewAsType(source, R.id.vil_phone, "field 'vilPhone'", VerifyInputLayout.class);
    target.vilPhoneCode = Utils.findRequiredViewAsType(source, R.id.vil_phoneCode, "field 'vilPhoneCode'", VerifyInputLayout.class);
    target.llEmailCode = Utils.findRequiredViewAsType(source, R.id.ll_emailCode, "field 'llEmailCode'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", SuperTextView.class);
    target.vilEmailCode = Utils.findRequiredViewAsType(source, R.id.vil_emailCode, "field 'vilEmailCode'", VerifyInputLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", SuperTextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", SuperButton.class);
    btnSureView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTradePwdActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here instead of running
    // again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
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
    target.tvHint = null;
    target.mBtnSure = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}

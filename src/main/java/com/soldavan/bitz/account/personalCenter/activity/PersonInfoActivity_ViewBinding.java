/*
 * Connects PersonInfoActivity's annotated fields and click handler to views found under the given
 * source view, and later disconnects them. The constructor looks up each id and casts it to the
 * field's type. For the nine ids in the activity's @OnClick list it installs a debouncing listener
 * that passes the tapped view to target.onClick. Each clickable view is also kept in its own field
 * so that unbind can remove its listener. unbind nulls the activity fields and the listeners, and
 * a second call throws because target is already null.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.widget.AccountLinearLayout;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated call is detected.
   */
  public PersonInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener; there is one such field for each clickable
   * id.
   */
  public View viewName;

  public View viewVerify;

  public View viewLoginPwd;

  public View viewEmailVerify;

  public View viewPhoneVerify;

  public View viewGoogleVerify;

  public View viewUserIcon;

  public View viewTitleRight;

  public View viewTradePwd;

  /**
   * findRequiredView and findRequiredViewAsType throw with a message naming the quoted field or
   * method when the id is absent from source, and castView throws the same way on a wrong view
   * type.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_userIcon, "field 'ivUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", SuperTextView.class);
    viewName = view;
    // The debouncing listener drops further clicks until the reset it posts after the first click
    // has run, so a double tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", SuperTextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.all_verify, "field 'allVerify' and method 'onClick'");
    target.allVerify = Utils.castView(view, R.id.all_verify, "field 'allVerify'", AccountLinearLayout.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_loginPwd, "field 'allLoginPwd' and method 'onClick'");
    target.allLoginPwd = Utils.castView(view, R.id.all_loginPwd, "field 'allLoginPwd'", AccountLinearLayout.class);
    viewLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tradePwd, "field 'allTradeTwd' and method 'onClick'");
    target.allTradeTwd = Utils.castView(view, R.id.all_tradePwd, "field 'allTradeTwd'", AccountLinearLayout.class);
    viewTradePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_emailVerify, "field 'allEmailVerify' and method 'onClick'");
    target.allEmailVerify = Utils.castView(view, R.id.all_emailVerify, "field 'allEmailVerify'", AccountLinearLayout.class);
    viewEmailVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_phoneVerify, "field 'allPhoneVerify' and method 'onClick'");
    target.allPhoneVerify = Utils.castView(view, R.id.all_phoneVerify, "field 'allPhoneVerify'", AccountLinearLayout.class);
    viewPhoneVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_googleVerify, "field 'allGoogleVerify' and method 'onClick'");
    target.allGoogleVerify = Utils.castView(view, R.id.all_googleVerify, "field 'allGoogleVerify'", AccountLinearLayout.class);
    viewGoogleVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fingerprint and gesture rows get fields only and no click listener, since the activity
    // drives them through setOnSwitchChanged.
    target.allFingerUnLock = Utils.findRequiredViewAsType(source, R.id.all_fingerUnLock, "field 'allFingerUnLock'", AccountLinearLayout.class);
    target.allGustureUnLock = Utils.findRequiredViewAsType(source, R.id.all_gustureUnLock, "field 'allGustureUnLock'", AccountLinearLayout.class);
    // fl_userIcon and tv_title_right have no activity field, only a listener, so their views are
    // looked up without a cast.
    view = Utils.findRequiredView(source, R.id.fl_userIcon, "method 'onClick'");
    viewUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
    target.ivUserIcon = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvUid = null;
    target.allVerify = null;
    target.allLoginPwd = null;
    target.allTradeTwd = null;
    target.allEmailVerify = null;
    target.allPhoneVerify = null;
    target.allGoogleVerify = null;
    target.allFingerUnLock = null;
    target.allGustureUnLock = null;

    // Every listener removed here was installed in the constructor, and these nine view fields are
    // still set because only this method clears them.
    viewName.setOnClickListener(null);
    viewName = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewLoginPwd.setOnClickListener(null);
    viewLoginPwd = null;
    viewTradePwd.setOnClickListener(null);
    viewTradePwd = null;
    viewEmailVerify.setOnClickListener(null);
    viewEmailVerify = null;
    viewPhoneVerify.setOnClickListener(null);
    viewPhoneVerify = null;
    viewGoogleVerify.setOnClickListener(null);
    viewGoogleVerify = null;
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}

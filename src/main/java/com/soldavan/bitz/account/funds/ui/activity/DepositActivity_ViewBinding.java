/*
 * Links DepositActivity's layout views to its public fields and sends clicks on nine of them to
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and keeps
 * the clickable ones in its own fields. unbind clears the activity's fields, removes those
 * listeners and can run only once. The description strings passed to ButterKnife's Utils are used
 * in the error it throws when a required view is missing or has the wrong type.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.ChooseCoinLayout;

public class DepositActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  public DepositActivity target;

  /**
   * This and the other view fields keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  public View addressView;

  public View specialView;

  public View specialAddressView;

  public View memoView;

  public View memoAddressView;

  public View yourAddressView;

  public View saveQrView;

  public View titleRightView;

  public View chooseCoinView;

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // Clickable views are found and cast in two steps because the plain view is also needed to
    // attach the listener and to store it for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so one tap leads to a
    // single onViewClicked call with the tapped view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special, "field 'tv_special' and method 'onViewClicked'");
    target.tv_special = Utils.castView(view, R.id.tv_special, "field 'tv_special'", SuperTextView.class);
    specialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_specialaddress, "field 'tv_specialaddress' and method 'onViewClicked'");
    target.tv_specialaddress = Utils.castView(view, R.id.tv_specialaddress, "field 'tv_specialaddress'", TextView.class);
    specialAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_memo, "field 'tv_memo' and method 'onViewClicked'");
    target.tv_memo = Utils.castView(view, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    memoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_memoAddress, "field 'tv_memoAddress' and method 'onViewClicked'");
    target.tv_memoAddress = Utils.castView(view, R.id.tv_memoAddress, "field 'tv_memoAddress'", TextView.class);
    memoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youraddress, "field 'tv_youraddress' and method 'onViewClicked'");
    target.tv_youraddress = Utils.castView(view, R.id.tv_youraddress, "field 'tv_youraddress'", SuperTextView.class);
    yourAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveqr, "field 'btn_saveqr' and method 'onViewClicked'");
    target.btn_saveqr = Utils.castView(view, R.id.btn_saveqr, "field 'btn_saveqr'", Button.class);
    saveQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'title_right' and method 'onViewClicked'");
    target.title_right = Utils.castView(view, R.id.tv_title_right, "field 'title_right'", SuperTextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosecoin, "field 'choosecoin' and method 'onViewClicked'");
    target.choosecoin = Utils.castView(view, R.id.choosecoin, "field 'choosecoin'", ChooseCoinLayout.class);
    chooseCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two warning labels only show text, so they are bound without click listeners.
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", SuperTextView.class);
    target.tv_specialwarn = Utils.findRequiredViewAsType(source, R.id.tv_specialwarn, "field 'tv_specialwarn'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first, so a repeat call fails the null check below.
    DepositActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.tv_address = null;
    target.tv_special = null;
    target.tv_specialaddress = null;
    target.tv_memo = null;
    target.tv_memoAddress = null;
    target.tv_youraddress = null;
    target.btn_saveqr = null;
    target.title_right = null;
    target.choosecoin = null;
    target.tv_warning = null;
    target.tv_specialwarn = null;

    // Removing each listener stops the views from calling into the activity after unbinding; the
    // order among them does not matter.
    chooseCoinView.setOnClickListener(null);
    chooseCoinView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    specialView.setOnClickListener(null);
    specialView = null;
    specialAddressView.setOnClickListener(null);
    specialAddressView = null;
    memoView.setOnClickListener(null);
    memoView = null;
    memoAddressView.setOnClickListener(null);
    memoAddressView = null;
    yourAddressView.setOnClickListener(null);
    yourAddressView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    saveQrView.setOnClickListener(null);
    saveQrView = null;
  }
}

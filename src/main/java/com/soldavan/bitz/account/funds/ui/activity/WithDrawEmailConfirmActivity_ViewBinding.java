/*
 * Binds the email confirmation activity's views into its public fields and routes btn_one and
 * btn_two taps to onViewClicked. The constructor fills the fields from the source view and
 * attaches the listeners, and unbind clears them. Every id must be in the layout, or the lookups
 * throw.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class WithDrawEmailConfirmActivity_ViewBinding implements Unbinder {
  public WithDrawEmailConfirmActivity target;

  public View btnOneView;

  public View btnTwoView;

  public WithDrawEmailConfirmActivity_ViewBinding(final WithDrawEmailConfirmActivity target,
      View source) {
    this.target = target;

    target.mTvEmailNote = Utils.findRequiredViewAsType(source, R.id.tv_email_note, "field 'mTvEmailNote'", SuperTextView.class);
    target.mTvEmailTip = Utils.findRequiredViewAsType(source, R.id.tv_email_tip, "field 'mTvEmailTip'", SuperTextView.class);
    View view;
    // Each button is resolved once as a View, cast into its field, and kept in btnOneView or
    // btnTwoView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'mBtnOne' and method 'onViewClicked'");
    target.mBtnOne = Utils.castView(view, R.id.btn_one, "field 'mBtnOne'", Button.class);
    btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo' and method 'onViewClicked'");
    target.mBtnTwo = Utils.castView(view, R.id.btn_two, "field 'mBtnTwo'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlBottomButton is bound but not read in the activity's shown methods.
    target.mLlBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mLlBottomButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawEmailConfirmActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmailNote = null;
    target.mTvEmailTip = null;
    target.mBtnOne = null;
    target.mBtnTwo = null;
    target.mLlBottomButton = null;

    // Detaching the listeners removes the views' last references to the activity through the
    // debouncing callbacks.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
  }
}

/*
 * Binds the five views of OtcOrderCancelDialog to its fields. The close area and the cancel and
 * confirm buttons each get a debounced listener that forwards to onViewClicked. The two text views
 * get fields only. unbind nulls all five fields, then detaches the three listeners, and throws if
 * it is called a second time.
 */
package com.soldavan.android.otc.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcOrderCancelDialog_ViewBinding implements Unbinder {
  public OtcOrderCancelDialog target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the matching
   * dialog field has been nulled.
   */
  public View viewCkRlClose;

  public View viewCkTvCancel;

  public View viewCkTvToPayment;

  public OtcOrderCancelDialog_ViewBinding(OtcOrderCancelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // a RelativeLayout. Either way, a bad layout fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ck_rl_close, "field 'mCkRlClose' and method 'onViewClicked'");
    target.mCkRlClose = Utils.castView(view, R.id.ck_rl_close, "field 'mCkRlClose'", RelativeLayout.class);
    viewCkRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content and tips views are display-only, so they are bound with a typed lookup and no
    // listener.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", SuperTextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ck_tv_cancel, "field 'mCkTvCancel' and method 'onViewClicked'");
    target.mCkTvCancel = Utils.castView(view, R.id.ck_tv_cancel, "field 'mCkTvCancel'", SuperTextView.class);
    viewCkTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_to_payment, "field 'mCkTvToPayment' and method 'onViewClicked'");
    target.mCkTvToPayment = Utils.castView(view, R.id.ck_tv_to_payment, "field 'mCkTvToPayment'", SuperTextView.class);
    viewCkTvToPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtcOrderCancelDialog target = this.target;
    // A second unbind throws here, so the listeners are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkRlClose = null;
    target.mTvContent = null;
    target.mTvTips = null;
    target.mCkTvCancel = null;
    target.mCkTvToPayment = null;

    viewCkRlClose.setOnClickListener(null);
    viewCkRlClose = null;
    viewCkTvCancel.setOnClickListener(null);
    viewCkTvCancel = null;
    viewCkTvToPayment.setOnClickListener(null);
    viewCkTvToPayment = null;
  }
}

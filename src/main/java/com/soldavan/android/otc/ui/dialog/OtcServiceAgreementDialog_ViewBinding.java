/*
 * Binds the title, content, confirm button and ScrollView of an OtcServiceAgreementDialog's layout
 * to its fields, and forwards clicks on the content and confirm views to onViewClicked. unbind
 * clears those fields and listeners.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcServiceAgreementDialog_ViewBinding implements Unbinder {
  public OtcServiceAgreementDialog target;

  public View view2131428326;

  public View view2131427439;

  @UiThread
  public OtcServiceAgreementDialog_ViewBinding(final OtcServiceAgreementDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the view is missing; it is
    // used for views that get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onViewClicked'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", SuperTextView.class);
    // Views with listeners are also kept in these fields, so that unbind can detach the listeners.
    view2131428326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_bt_ok, "field 'mCkBtOk' and method 'onViewClicked'");
    target.mCkBtOk = Utils.castView(view, R.id.ck_bt_ok, "field 'mCkBtOk'", SuperTextView.class);
    view2131427439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound inside onCreateView's ButterKnife.bind call, which comes before the dialog's
    // onViewCreated resizes this view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the dialog's fields can still be
    // nulled, while the guard makes any second call throw.
    OtcServiceAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mCkBtOk = null;
    target.scrollView = null;

    view2131428326.setOnClickListener(null);
    view2131428326 = null;
    view2131427439.setOnClickListener(null);
    view2131427439 = null;
  }
}

/*
 * Binds MessageDialog's views. Each required id is looked up in the source view and cast to its
 * field type, and the lookup fails with the given description if the view is absent. The three
 * buttons get a debouncing click listener that forwards to onViewClicked, and the button views are
 * kept so unbind can detach those listeners. unbind clears every field on the target and can run
 * only once.
 */
package com.soldavan.android.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class MessageDialog_ViewBinding implements Unbinder {
  public MessageDialog target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  public View leftButtonView;
  public View rightButtonView;
  public View okButtonView;

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialogtitle, "field 'tvTitle'", SuperTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialogmessage, "field 'tvMessage'", SuperTextView.class);
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", SuperButton.class);
    leftButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", SuperButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOK' and method 'onViewClicked'");
    target.btnOK = Utils.castView(view, R.id.btn_ok, "field 'btnOK'", SuperButton.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.llBtns = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnOK = null;

    // Removing the listeners drops their captured reference to the dialog, which would otherwise
    // stay reachable from the views.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}

/*
 * Wires the two close views and the process button of an OtcSetPaymentMethodDialog's layout to its
 * onViewClicked method. No fields are bound, so only the three views are kept, so that their
 * listeners can be detached on unbind.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcSetPaymentMethodDialog_ViewBinding implements Unbinder {
  public OtcSetPaymentMethodDialog target;

  public View view2131428317;

  public View view2131428475;

  public View view2131428133;

  @UiThread
  public OtcSetPaymentMethodDialog_ViewBinding(final OtcSetPaymentMethodDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing and names the method in its message; the same
    // debounced listener then forwards each click to the dialog.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view2131428317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toProcess, "method 'onViewClicked'");
    view2131428475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    view2131428133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // unbind can run only once: it clears target, detaches each of the three listeners and drops
    // the view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131428317.setOnClickListener(null);
    view2131428317 = null;
    view2131428475.setOnClickListener(null);
    view2131428475 = null;
    view2131428133.setOnClickListener(null);
    view2131428133 = null;
  }
}

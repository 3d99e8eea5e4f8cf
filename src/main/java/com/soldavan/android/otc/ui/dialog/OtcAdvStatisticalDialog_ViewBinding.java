/*
 * Binds the statistics dialog's four text fields and its confirm text. A debounced click on the
 * confirm text calls the dialog's no-argument onViewClicked. unbind nulls those fields and removes
 * the listener, and it may run only once.
 */
package com.soldavan.android.otc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcAdvStatisticalDialog_ViewBinding implements Unbinder {
  public OtcAdvStatisticalDialog target;

  /**
   * Held so unbind can remove the click listener from the confirm view.
   */
  public View viewOk;

  public OtcAdvStatisticalDialog_ViewBinding(final OtcAdvStatisticalDialog target, View source) {
    this.target = target;

    View view;
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_tv_ok, "field 'mCkTvOk' and method 'onViewClicked'");
    target.mCkTvOk = Utils.castView(view, R.id.ck_tv_ok, "field 'mCkTvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because the dialog's onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OtcAdvStatisticalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvOrder = null;
    target.mTvNumber = null;
    target.mTvAmount = null;
    target.mCkTvOk = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

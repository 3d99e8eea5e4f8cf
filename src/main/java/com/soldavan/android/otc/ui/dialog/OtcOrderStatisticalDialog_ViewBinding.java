/*
 * Connects an OtcOrderStatisticalDialog to its inflated layout. It stores five required views in
 * the dialog's fields and routes OK clicks to onViewClicked, and unbind clears all of them again.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderStatisticalDialog_ViewBinding implements Unbinder {
  public OtcOrderStatisticalDialog target;

  /**
   * Held only so that unbind can remove the listener it set.
   */
  public View ckTvOkView;

  @UiThread
  public OtcOrderStatisticalDialog_ViewBinding(final OtcOrderStatisticalDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_tv_ok, "field 'mCkTvOk' and method 'onViewClicked'");
    target.mCkTvOk = Utils.castView(view, R.id.ck_tv_ok, "field 'mCkTvOk'", TextView.class);
    ckTvOkView = view;
    // The dialog's handler takes no view argument, so the clicked view is dropped, and clicks
    // repeated in quick succession are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcOrderStatisticalDialog target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvNumber = null;
    target.mTvAmount = null;
    target.mCkTvOk = null;

    ckTvOkView.setOnClickListener(null);
    ckTvOkView = null;
  }
}

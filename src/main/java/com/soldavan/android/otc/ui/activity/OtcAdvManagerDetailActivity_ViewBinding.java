/*
 * Connects views of the advert detail layout to fields of OtcAdvManagerDetailActivity and sends
 * taps on the right title text to its onViewClicked handler. unbind may run once: it clears every
 * bound field, removes that single click listener and drops the target.
 */
package com.soldavan.android.otc.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcAdvManagerDetailActivity_ViewBinding implements Unbinder {
  public OtcAdvManagerDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View tvTitleRightView;

  public OtcAdvManagerDetailActivity_ViewBinding(final OtcAdvManagerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
    target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
    // Throws if the id is missing from source; the message names both the field and the method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
    target.mFlTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'mFlTitleSearch'", FrameLayout.class);
    target.mFlContains = Utils.findRequiredViewAsType(source, R.id.fl_contains, "field 'mFlContains'", FrameLayout.class);
    target.mLll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'mLll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtcAdvManagerDetailActivity target = this.target;
    // A repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleBarCenter = null;
    target.mTvTitleRight = null;
    target.mIvTitleRight = null;
    target.mIvTitleSearch = null;
    target.mFlTitleSearch = null;
    target.mFlContains = null;
    target.mLll = null;

    // The listener is removed so taps after unbinding cannot reach the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}

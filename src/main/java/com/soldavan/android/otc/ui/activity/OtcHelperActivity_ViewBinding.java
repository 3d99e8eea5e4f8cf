/*
 * Connects the help layout's title bar views and its WebView to fields of OtcHelperActivity; no
 * click listeners are bound. unbind may run once and sets all seven fields and the target to null.
 */
package com.soldavan.android.otc.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcHelperActivity_ViewBinding implements Unbinder {
  public OtcHelperActivity target;

  public OtcHelperActivity_ViewBinding(OtcHelperActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // with a message naming the field.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
    target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
    target.mFlTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'mFlTitleSearch'", FrameLayout.class);
    target.mWbHelp = Utils.findRequiredViewAsType(source, R.id.wb_help, "field 'mWbHelp'", WebView.class);
  }

  @Override
  public void unbind() {
    OtcHelperActivity target = this.target;
    // Reaching this with target already null means unbind was called twice, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleBarCenter = null;
    target.mTvTitleRight = null;
    target.mIvTitleRight = null;
    target.mIvTitleSearch = null;
    target.mFlTitleSearch = null;
    target.mWbHelp = null;
  }
}

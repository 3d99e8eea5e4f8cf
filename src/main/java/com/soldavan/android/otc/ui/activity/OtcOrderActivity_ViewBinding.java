/*
 * Connects OtcOrderActivity's annotated fields to views in the given layout, and connects five of
 * those views to onViewClicked. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The five clickable views are also kept in fields here
 * and get a debouncing listener that forwards to onViewClicked. unbind reverses all of this: it
 * nulls the target's view fields and removes the listeners. A second call fails because the target
 * reference is already cleared.
 */
package com.soldavan.android.otc.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value is how a repeated unbind is detected.
   */
  public OtcOrderActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the target's own
   * fields have been nulled.
   */
  public View viewTitleLeft;

  public View viewTitle;

  public View viewTitleRight;

  public View viewOtcType;

  public View viewOtcState;

  public OtcOrderActivity_ViewBinding(final OtcOrderActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing id in the layout reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.ck_iv_title_left, "field 'mCkIvTitleLeft' and method 'onViewClicked'");
    target.mCkIvTitleLeft = Utils.castView(view, R.id.ck_iv_title_left, "field 'mCkIvTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the click on to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_title, "field 'mCkTvTitle' and method 'onViewClicked'");
    target.mCkTvTitle = Utils.castView(view, R.id.ck_tv_title, "field 'mCkTvTitle'", SuperTextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference is kept
    // for them.
    target.mIvTitleStatistics = Utils.findRequiredViewAsType(source, R.id.iv_title_statistics, "field 'mIvTitleStatistics'", TextView.class);
    target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ck_rl_title_right, "field 'mCkRlTitleRight' and method 'onViewClicked'");
    target.mCkRlTitleRight = Utils.castView(view, R.id.ck_rl_title_right, "field 'mCkRlTitleRight'", RelativeLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_otc_type, "field 'mCkTvOtcType' and method 'onViewClicked'");
    target.mCkTvOtcType = Utils.castView(view, R.id.ck_tv_otc_type, "field 'mCkTvOtcType'", SuperTextView.class);
    viewOtcType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_otc_state, "field 'mCkTvOtcState' and method 'onViewClicked'");
    target.mCkTvOtcState = Utils.castView(view, R.id.ck_tv_otc_state, "field 'mCkTvOtcState'", SuperTextView.class);
    viewOtcState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdOtcOrderId = Utils.findRequiredViewAsType(source, R.id.ed_otc_order_id, "field 'mEdOtcOrderId'", EditText.class);
    target.mRlvOrcOrderList = Utils.findRequiredViewAsType(source, R.id.rlv_orc_order_list, "field 'mRlvOrcOrderList'", RecyclerView.class);
    target.mSrlOtcOrder = Utils.findRequiredViewAsType(source, R.id.srl_otc_order, "field 'mSrlOtcOrder'", SwipeRefreshLayout.class);
    target.mViewTitleTitle = Utils.findRequiredViewAsType(source, R.id.view_title_title, "field 'mViewTitleTitle'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtcOrderActivity target = this.target;
    // Fails on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkIvTitleLeft = null;
    target.mCkTvTitle = null;
    target.mIvTitleStatistics = null;
    target.mIvTitleSearch = null;
    target.mCkRlTitleRight = null;
    target.mCkTvOtcType = null;
    target.mCkTvOtcState = null;
    target.mEdOtcOrderId = null;
    target.mRlvOrcOrderList = null;
    target.mSrlOtcOrder = null;
    target.mViewTitleTitle = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewOtcType.setOnClickListener(null);
    viewOtcType = null;
    viewOtcState.setOnClickListener(null);
    viewOtcState = null;
  }
}

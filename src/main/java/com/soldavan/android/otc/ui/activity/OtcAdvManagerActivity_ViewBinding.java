/*
 * Connects views of the ad-manager screen's layout to fields of OtcAdvManagerActivity and sends
 * clicks on the left title icon, the title text and the right title area to one
 * onViewClicked(View) handler. The constructor finds each view by id under the source view, casts
 * it to the field's type, and keeps the three clickable views so unbind can remove their
 * listeners. unbind may run once: it clears the activity's view fields, detaches the listeners and
 * drops the target.
 */
package com.soldavan.android.otc.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.ViewPagerSlide;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcAdvManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  public OtcAdvManagerActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  public View ckIvTitleLeftView;

  public View ckTvTitleView;

  public View ckRlTitleRightView;

  /**
   * Each findRequiredView call throws if the id is absent from source, naming the field in the
   * message, so a layout without any of these ids fails here rather than later with a null field.
   */
  public OtcAdvManagerActivity_ViewBinding(final OtcAdvManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ck_iv_title_left, "field 'mCkIvTitleLeft' and method 'onViewClicked'");
    target.mCkIvTitleLeft = Utils.castView(view, R.id.ck_iv_title_left, "field 'mCkIvTitleLeft'", ImageView.class);
    ckIvTitleLeftView = view;
    // The clicked view is passed through, so onViewClicked can tell the three title views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_title, "field 'mCkTvTitle' and method 'onViewClicked'");
    target.mCkTvTitle = Utils.castView(view, R.id.ck_tv_title, "field 'mCkTvTitle'", TextView.class);
    ckTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for reading only and gets no click listener.
    target.mIvTitleStatistics = Utils.findRequiredViewAsType(source, R.id.iv_title_statistics, "field 'mIvTitleStatistics'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.ck_rl_title_right, "field 'mCkRlTitleRight' and method 'onViewClicked'");
    target.mCkRlTitleRight = Utils.castView(view, R.id.ck_rl_title_right, "field 'mCkRlTitleRight'", RelativeLayout.class);
    ckRlTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mMarketsViewpager = Utils.findRequiredViewAsType(source, R.id.markets_viewpager, "field 'mMarketsViewpager'", ViewPagerSlide.class);
    target.mViewTitleTitle = Utils.findRequiredViewAsType(source, R.id.view_title_title, "field 'mViewTitleTitle'", ImageView.class);
    target.mViewTitleRight = Utils.findRequiredViewAsType(source, R.id.view_title_right, "field 'mViewTitleRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtcAdvManagerActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkIvTitleLeft = null;
    target.mCkTvTitle = null;
    target.mIvTitleStatistics = null;
    target.mCkRlTitleRight = null;
    target.mTablayout = null;
    target.mMarketsViewpager = null;
    target.mViewTitleTitle = null;
    target.mViewTitleRight = null;

    // Listeners are removed before the references are dropped, so a later tap cannot call into a
    // destroyed activity.
    ckIvTitleLeftView.setOnClickListener(null);
    ckIvTitleLeftView = null;
    ckTvTitleView.setOnClickListener(null);
    ckTvTitleView = null;
    ckRlTitleRightView.setOnClickListener(null);
    ckRlTitleRightView = null;
  }
}

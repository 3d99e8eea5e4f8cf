/*
 * Connects ChargeRecordActivity to its layout: the constructor finds the tab layout, coin chooser
 * and pager, stores them in the activity's fields and sends chooser and back-button clicks to
 * onViewClicked. unbind clears these fields and listeners, and it may run only once, because a
 * second call throws.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.ChooseCoinLayout;

public class ChargeRecordActivity_ViewBinding implements Unbinder {
  public ChargeRecordActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  public View viewChooseCoin;

  public View viewTitleBack;

  @UiThread
  public ChargeRecordActivity_ViewBinding(final ChargeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing from the layout; the description text names the
    // field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    // The chooser is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.choosecoin, "field 'choosecoin' and method 'onViewClicked'");
    target.choosecoin = Utils.castView(view, R.id.choosecoin, "field 'choosecoin'", ChooseCoinLayout.class);
    viewChooseCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The back button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeRecordActivity target = this.target;
    // A cleared target means unbind already ran; calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.choosecoin = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewChooseCoin.setOnClickListener(null);
    viewChooseCoin = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

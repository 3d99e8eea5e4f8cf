/*
 * Connects TransRecordActivity's tab layout, coin chooser and pager fields to views under the
 * given root. Clicks on the coin chooser and the back button go to the activity's onViewClicked.
 * Both listeners are DebouncingOnClickListener instances, which ignore rapid repeat clicks. The
 * two clicked views are kept in fields so unbind can remove their listeners after clearing the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.ChooseCoinLayout;

public class TransRecordActivity_ViewBinding implements Unbinder {
  public TransRecordActivity target;

  public View chooseCoinView;

  public View titleBackView;

  public TransRecordActivity_ViewBinding(final TransRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    // choosecoin is found once as a plain View and then cast, because the same view serves both as
    // the field and as the click source.
    view = Utils.findRequiredView(source, R.id.choosecoin, "field 'choosecoin' and method 'onViewClicked'");
    target.choosecoin = Utils.castView(view, R.id.choosecoin, "field 'choosecoin'", ChooseCoinLayout.class);
    chooseCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // title_back has no field on the activity. It is bound only so its clicks reach the handler.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.choosecoin = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity.
    chooseCoinView.setOnClickListener(null);
    chooseCoinView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

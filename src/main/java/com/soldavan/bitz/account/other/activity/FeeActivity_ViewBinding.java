/*
 * Binds FeeActivity's tab layout, search box and pager to their views by id, and nulls them on
 * unbind. A missing or wrongly typed view makes the constructor throw with the field's name.
 */
package com.soldavan.bitz.account.other.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class FeeActivity_ViewBinding implements Unbinder {
  public FeeActivity target;

  public FeeActivity_ViewBinding(FeeActivity target, View source) {
    this.target = target;

    target.rateTabLayout = Utils.findRequiredViewAsType(source, R.id.rate_tab_layout, "field 'rateTabLayout'", TabLayout.class);
    target.eidtRateSearch = Utils.findRequiredViewAsType(source, R.id.eidt_rate_search, "field 'eidtRateSearch'", EditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeeActivity target = this.target;
    // Unbinding twice throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateTabLayout = null;
    target.eidtRateSearch = null;
    target.mViewPager = null;
  }
}

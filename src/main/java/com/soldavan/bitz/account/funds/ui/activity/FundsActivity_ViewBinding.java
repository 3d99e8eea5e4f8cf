/*
 * Binds a FundsActivity to its layout. The constructor looks up five required views under source
 * and stores each one, cast to its widget type, in the activity's fields, and unbind sets those
 * fields back to null. A missing id or a wrong view type makes Utils throw, naming the quoted
 * field.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class FundsActivity_ViewBinding implements Unbinder {
  public FundsActivity target;

  public FundsActivity_ViewBinding(FundsActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mBack'", FrameLayout.class);
    target.mIvHideShow = Utils.findRequiredViewAsType(source, R.id.iv_showhidebalance, "field 'mIvHideShow'", ImageView.class);
    target.mBranchTitle = Utils.findRequiredViewAsType(source, R.id.branch_title, "field 'mBranchTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FundsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released, so a second unbind fails
    // the null check above.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mBack = null;
    target.mIvHideShow = null;
    target.mBranchTitle = null;
  }
}

/*
 * Connects the MarketsFragment's view fields to their layout views: the constructor finds the
 * title bar, current-pair row and text, tab layout, pager and sort layout in the given root and
 * assigns them to the target. Each lookup fails if the id is missing or the view has the wrong
 * type. unbind nulls those fields and the target reference, and a second call throws because the
 * target is already gone.
 */
package com.soldavan.bitz.market;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.TitleBar;
import com.soldavan.bitz.market.widget.Sortlayout;

public class MarketsFragment_ViewBinding implements Unbinder {
    public MarketsFragment target;

    public MarketsFragment_ViewBinding(MarketsFragment target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when the view is missing or
        // mistyped.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.mLlCurrentPair = Utils.findRequiredViewAsType(source, R.id.ll_current_pair, "field 'mLlCurrentPair'", LinearLayout.class);
        target.mTvCurrentPair = Utils.findRequiredViewAsType(source, R.id.tv_current_pair, "field 'mTvCurrentPair'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.markets_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mSortlayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'mSortlayout'", Sortlayout.class);
    }

    @Override
    public void unbind() {
        MarketsFragment target = this.target;
        // Detects a repeated unbind, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy after it is
        // torn down.
        target.titlebar = null;
        target.mLlCurrentPair = null;
        target.mTvCurrentPair = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSortlayout = null;

    }
}

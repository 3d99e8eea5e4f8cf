/*
 * Puts the home header's eight views into their public fields by id and sets them back to null on
 * unbind. Each lookup requires that id to be present with the given type, and names the field in
 * its error. The context, list and adapter fields are not touched either way. A binder can unbind
 * once; afterwards target is null, so a second call throws IllegalStateException.
 */
package com.soldavan.bitz.home.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.rd.PageIndicatorView;
import com.soldavan.bitz.home.widget.ScrollTextView;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.youth.banner.Banner;

public class HomeHeader_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value is how a repeated unbind is detected.
     */
    public HomeHeader target;

    public HomeHeader_ViewBinding(HomeHeader target, View source) {
        this.target = target;


        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ScrollTextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.otc_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'mIndicatorView'", PageIndicatorView.class);
        target.mLl_homeOtc = Utils.findRequiredViewAsType(source, R.id.ll_homeOtc, "field 'mLl_homeOtc'", LinearLayout.class);
        target.mTv_otc = Utils.findRequiredViewAsType(source, R.id.tv_otc, "field 'mTv_otc'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mTvContent = null;
        target.mTvMore = null;
        target.mEnhanceTabLayout = null;
        target.mRecyclerView = null;
        target.mIndicatorView = null;
        target.mLl_homeOtc = null;
        target.mTv_otc = null;

    }
}

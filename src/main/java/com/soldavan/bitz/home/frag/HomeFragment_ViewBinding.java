/*
 * Puts the home fragment's five views into its public fields by id and clears them on unbind. Each
 * lookup requires a view with that id and type, and names the field in its error. unbind works
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.soldavan.bitz.home.frag;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only from construction until unbind.
     */
    public HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mLogoTitle = Utils.findRequiredViewAsType(source, R.id.fl_logoTitle, "field 'mLogoTitle'", LinearLayout.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mNest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'mNest_scroll'", NestedScrollView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.home_header, "field 'mHeader'", HomeHeader.class);
        target.mHomeSwipe = Utils.findRequiredViewAsType(source, R.id.home_swipe, "field 'mHomeSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogoTitle = null;
        target.mIvLogo = null;
        target.mNest_scroll = null;
        target.mHeader = null;
        target.mHomeSwipe = null;
    }
}

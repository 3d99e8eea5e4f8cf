/*
 * A grid layout manager whose vertical scrolling can be switched off at runtime. It scrolls
 * vertically only while scrollEnabled is true and the base class would also allow it.
 */
package com.soldavan.android.common.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可设置是否滑动
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is not overridden, so the flag affects only the vertical axis.
        return scrollEnabled && super.canScrollVertically();
    }
}

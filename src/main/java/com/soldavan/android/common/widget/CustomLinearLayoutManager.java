/*
 * Vertical list layout manager whose vertical scrolling can be switched off at runtime by toggling
 * a flag.
 */
package com.soldavan.android.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager 控制是否支持垂直滑动
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled){
        this.scrollEnabled = enabled;
    }

    @Override public boolean canScrollVertically() {
        // Both conditions must hold, so a manager with horizontal orientation still reports false
        // here even when scrolling is enabled.
        return scrollEnabled && super.canScrollVertically();
    }
}

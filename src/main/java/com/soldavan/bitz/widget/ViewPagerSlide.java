/*
 * Wraps a ViewPager whose swipe paging can be switched off: both touch callbacks pass events to
 * the pager only while isSlide is true.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlide extends ViewPager {

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts false, so swiping is off until setSlide(true); while off, both touch methods return
     * false and the pager ignores touches.
     */
    public boolean isSlide = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts touch events only while sliding is enabled
        return isSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlide && super.onTouchEvent(ev);
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }
}

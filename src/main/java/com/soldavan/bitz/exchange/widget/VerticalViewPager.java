package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalViewPager extends ViewPager {

	public VerticalViewPager(Context context) {
		super(context);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Swaps the X and Y coordinates of your touch event
	 */
	private MotionEvent swapTouchEvent(MotionEvent event) {
		float width = getWidth();
		float height = getHeight();

		// Each coordinate is scaled onto the other axis so a vertical drag reads as a horizontal
		// swipe. For example, in 1080x1920, y 960 becomes x 540.
		float swappedX = (event.getY() / height) * width;
		float swappedY = (event.getX() / width) * height;

		event.setLocation(swappedX, swappedY);

		return event;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// swapTouchEvent mutates the event in place, so it has to be swapped back for the children
		// afterwards.
		boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(event));

		// return touch coordinates to original reference frame for any child views
		swapTouchEvent(event);

		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Swapping a copy from obtain leaves the caller's event unchanged.
		return super.onTouchEvent(swapTouchEvent( MotionEvent.obtain(event)));
	}
}

/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mainly horizontal, so
 * horizontally scrolling children keep the touch stream instead of the pull-to-refresh handling.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeLayout extends SwipeRefreshLayout {

	public boolean mDragger;
	public float mStartY;
	public float mStartX;
	public int mTouchSlop;

	public MySwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration config = ViewConfiguration.get(context);
		mTouchSlop = config.getScaledTouchSlop();
	}

	/**
	 * mDragger marks a gesture judged horizontal and is reset on DOWN, UP and CANCEL. For example,
	 * with a slop of 24, a move of dx=30, dy=10 sets it and returns false, while dx=20, dy=5 is
	 * under the slop and falls through to the superclass.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mStartY =ev.getY();
				mStartX = ev.getX();
				mDragger = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mDragger) {
					return false;
				}
				float endY =ev.getY();
				float endX = ev.getX();
				float distanceX = Math.abs(endX- mStartX );
				float distanceY = Math.abs(endY- mStartY );

				if (distanceX > mTouchSlop && distanceX > distanceY) {
					mDragger = true;
					return false;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				mDragger = false;
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}

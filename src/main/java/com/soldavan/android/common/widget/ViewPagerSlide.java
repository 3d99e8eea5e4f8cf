package com.soldavan.android.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *滑动禁用
 * 可以传入页面开放控制
 *
 * */
public class ViewPagerSlide extends ViewPager {
	/**
	 * -是否允许滑动  true表示允许滑动
	 */
	public boolean isSlide = false;

	public ViewPagerSlide(Context context) {
		super(context);
	}

	public ViewPagerSlide(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*请求去拦截点击事件  如果return true 表示拦截事件  否则不拦截事件*/
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		/*触摸ViewPage时  判断如果当前的isSlide等于false  就不滑动ViewPage*/
		if (isSlide) {
			// While sliding is allowed, the pager decides as usual whether to take the gesture.
			return super.onInterceptTouchEvent(event);
		} else {
			// While sliding is off, the pager never takes a gesture away from its children.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return isSlide && super.onTouchEvent(event);
	}

	/*参数传入true  表示允许滑动  参数传入false  表示不允许滑动*/
	public void setSlide(boolean isSlide) {
		this.isSlide = isSlide;
	}
}

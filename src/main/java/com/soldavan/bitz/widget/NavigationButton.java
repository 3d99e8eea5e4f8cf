/*
 * Navigation item made of an icon, a title and a dot inflated from layout_nav_item, plus the
 * Fragment class it stands for and a cached Fragment instance. Selection state is pushed down to
 * the icon and the title, so their selectors follow the button. getTag returns the class name set
 * by init or initByKey, and null before either runs.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class NavigationButton extends FrameLayout {
	public ImageView mIconView;
	public SuperTextView mTitleView;
	public SuperTextView mDot;
	public Fragment mFragment = null;
	public int noReadCoun = -1;
	public Class<?> mClx;
	public String mTag;

	public NavigationButton(Context context) {
		super(context);
		init();
	}

	public NavigationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		View self = LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_item, this, true);
		mIconView = (ImageView) self.findViewById(R.id.nav_iv_icon);
		mTitleView = (SuperTextView) self.findViewById(R.id.nav_tv_title);
		mDot = (SuperTextView) self.findViewById(R.id.nav_tv_dot);
	}

	/**
	 * Icon and title are resource ids; clx must be non-null, since its name becomes mTag.
	 */
	public void init(final int icon, final int title, final Class<?> clx) {
		mIconView.setImageResource(icon);
		mTitleView.setText(title);

		mClx = clx;
		mTag = mClx.getName();

	}
	/**
	 * Same as init, but the title string is bound as a text key through bindTextKey instead of a
	 * string resource.
	 */
	public void initByKey(final int icon, final String title, final Class<?> clx) {
		mIconView.setImageResource(icon);
		mTitleView.bindTextKey(title);

		mClx = clx;
		mTag = mClx.getName();

	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		mIconView.setSelected(selected);
		mTitleView.setSelected(selected);
	}

	public Fragment getFragment() {
		return mFragment;
	}

	public void setFragment(Fragment fragment) {
		mFragment = fragment;
	}

	public Class<?> getClx() {
		return mClx;
	}

	/**
	 * Overrides View.getTag() to return mTag, so any value stored with setTag is not returned
	 * here.
	 */
	@Override
	public String getTag() {
		return mTag;
	}
	/**
	 * Shows the dot for a positive count and hides it otherwise. A count equal to noReadCoun,
	 * which stays -1 in this class, returns without touching the dot, so -1 leaves the current
	 * state as is.
	 */
	public void showRedDot(int count) {
		if (count == noReadCoun) {
			return;
		}
		if (count > 0) {
			mDot.setVisibility(View.VISIBLE);
		} else {
			mDot.setVisibility(View.INVISIBLE);
		}
	}
}

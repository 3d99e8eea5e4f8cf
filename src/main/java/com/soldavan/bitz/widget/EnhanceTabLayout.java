/*
 * Wraps a TabLayout whose tabs use custom views from tab_item_layout, each a text plus an
 * indicator bar, and restyles them on selection. The selected tab gets mSelectTextColor and a
 * visible bg_newtab indicator; the others get mUnSelectTextColor and a hidden indicator.
 * Construction reads the styled attributes first, then inflates enhance_tab_layout, sets fixed or
 * scrollable mode, installs the restyling listener and builds tabs from an optional string-array
 * resource. Tabs added later through addTab or addTabKey are also recorded in mCustomViewList,
 * which ViewPagerOnTabSelectedListener walks once setupWithViewPager links a pager.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout extends FrameLayout {
	/**
	 * 指示器颜色
	 */
	public int mSelectIndicatorColor;

	/**
	 * 未选中的文字颜色，默认黑色
	 */
	public int mUnSelectTextColor;

	/**
	 * 选中的文字颜色
	 */
	public int mSelectTextColor;

	/**
	 * 下标宽度
	 */
	public int mIndicatorWidth;

	/**
	 * 下标高度，默认1px
	 */
	public int mIndicatorHeight;

	/**
	 * Inner TabLayout inflated from enhance_tab_layout; every tab operation of this class goes to
	 * it.
	 */
	public TabLayout mTabLayout;

	/**
	 * Custom tab views in the order they were added; the indices match tab positions as long as
	 * every tab is added through the add methods of this class.
	 */
	public List<View> mCustomViewList;

	/**
	 * A value of 1 selects MODE_FIXED; any other value, including the default 2, selects
	 * MODE_SCROLLABLE.
	 */
	public int mTabMode;

	/**
	 * Text size in pixels, read from tabTextSizeDp (default 16sp converted to px); getTabView
	 * converts it back to sp when applying it.
	 */
	public int mTabTextSize;


	/**
	 * Resource id of a string array of tab text keys; 0 when no array name was given or the name
	 * was not found, since getIdentifier returns 0 in that case.
	 */
	public int mTabTextArrayId;

	/**
	 * Set by readAttr; addTabArrayName needs it to resolve array names at runtime.
	 */
	public Context context;

	public EnhanceTabLayout(Context context) {
		super(context);
		init(context, null);
	}

	public EnhanceTabLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context, attributeSet);
	}

	public EnhanceTabLayout(Context context, AttributeSet attributeSet, int pDefStyle) {
		super(context, attributeSet, pDefStyle);
		init(context, attributeSet);
	}

	public EnhanceTabLayout(Context context, AttributeSet attributeSet, int pDefStyle, int pDefStyleRes) {
		super(context, attributeSet, pDefStyle, pDefStyleRes);
		init(context, attributeSet);
	}

	/**
	 * readAttr must run before inflation and tab creation, because mTabMode, the sizes and
	 * mTabTextArrayId all come from it.
	 */
	private void init(final Context context, AttributeSet attributeSet) {

		readAttr(context, attributeSet);

		mCustomViewList = new ArrayList<>();

		View tabRootView = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
		mTabLayout = (TabLayout) tabRootView.findViewById(R.id.enhance_tab_view);

		mTabLayout.setTabMode(mTabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

		// Restyles every tab on each selection. The loop stops at the first tab without a custom
		// view, leaving any later tabs as they were. The selection is reported to the tracking
		// helper on both exit paths.
		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			@SensorsDataInstrumented
			public void onTabSelected(TabLayout.Tab tab) {
				for (int childIndex = 0; childIndex < mTabLayout.getTabCount(); childIndex++) {
					TabLayout.Tab itemTab = mTabLayout.getTabAt(childIndex);
					View customView = itemTab.getCustomView();
					if (customView == null) {
						SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
						return;
					}
					TextView tabTextView = (TextView) customView.findViewById(R.id.tab_item_text);
					View indicatorView = customView.findViewById(R.id.tab_item_indicator);
					if (childIndex == tab.getPosition()) {
						tabTextView.setTextColor(mSelectTextColor);
						indicatorView.setBackgroundResource(R.drawable.bg_newtab);
						indicatorView.setVisibility(View.VISIBLE);
					} else {
						tabTextView.setTextColor(mUnSelectTextColor);
						indicatorView.setVisibility(View.INVISIBLE);
					}
				}
				SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// Tabs from the tabTextArray attribute are added as text keys, so each entry goes through
		// SuperTextView.bindTextKey rather than setText.
		if(mTabTextArrayId>0){
			String[] strings = context.getResources().getStringArray(mTabTextArrayId);
			for (String key:strings){
				addTabKey(key);
			}
		}


	}

	/**
	 * The plain variants set the label with setText, while the Key variants bind the string as a
	 * text key. Each adds the view to mCustomViewList before adding the tab, so the list already
	 * holds it if TabLayout selects the new tab and fires listeners while adding it.
	 */
	public void addTab(String tabItem) {
		View tabView = getTabView(this.getContext(), tabItem,mIndicatorWidth,mIndicatorHeight,mTabTextSize);
		mCustomViewList.add(tabView);
		mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
	}
	/**
	 * The setSelected flag is passed to TabLayout.addTab, which selects the new tab right away
	 * when it is true.
	 */
	public void addTab(String tabItem, boolean setSelected) {
		View tabView = getTabView(this.getContext(), tabItem,mIndicatorWidth,mIndicatorHeight,mTabTextSize);
		mCustomViewList.add(tabView);
		mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView), setSelected);
	}
	public void addTabKey(String tabItem) {
		View tabView = getTabViewByTextKey(this.getContext(), tabItem,mIndicatorWidth,mIndicatorHeight,mTabTextSize);
		mCustomViewList.add(tabView);
		mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
	}
	public void addTabKey(String tabItem, boolean setSelected) {
		View tabView = getTabViewByTextKey(this.getContext(), tabItem,mIndicatorWidth,mIndicatorHeight,mTabTextSize);
		mCustomViewList.add(tabView);
		mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView), setSelected);
	}
	/**
	 * Resolves the array by name at runtime, overwriting mTabTextArrayId, and appends its entries
	 * as key tabs; an unknown name yields id 0 and adds nothing.
	 */
	public void addTabArrayName(String arrayName) {
		mTabTextArrayId= context.getResources().getIdentifier(arrayName,"array", context.getPackageName());
		if(mTabTextArrayId>0){
			String[] strings = context.getResources().getStringArray(mTabTextArrayId);
			for (String key:strings){
				addTabKey(key);
			}
		}
	}

	public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
		mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
	}

	/**
	 * Returns the live list, not a copy, so changes by callers affect the restyling done on
	 * selection.
	 */
	public List<View> getCustomViewList() {
		return mCustomViewList;
	}

	/**
	 * 自定义TabView
	 */
	public static View getTabView(Context context, String tabItem,int mIndicatorWidth,int mIndicatorHeight,int mTabTextSize) {
		// Inflated with a null parent, so the indicator keeps the layout params from the XML
		// unless a positive indicator width overrides them below.
		View cellRoot = LayoutInflater.from(context)
				.inflate(R.layout.tab_item_layout, null);
		SuperTextView itemText = (SuperTextView) cellRoot.findViewById(R.id.tab_item_text);
		// The height is applied only together with a positive width, so with the default width 0
		// the configured indicator height has no effect.
		if (mIndicatorWidth > 0) {
			View mSelectLine = cellRoot.findViewById(R.id.tab_item_indicator);
			ViewGroup.LayoutParams layoutParams = mSelectLine.getLayoutParams();
			layoutParams.width = mIndicatorWidth;
			layoutParams.height = mIndicatorHeight;
			mSelectLine.setLayoutParams(layoutParams);
		}
		// setTextSize(float) takes sp, so the pixel size is converted back; for example, 48px at
		// scaledDensity 3.0 gives (int)(16 + 0.5) = 16.
		int textPxSize=px2sp(context,mTabTextSize);
		itemText.setTextSize(textPxSize);
		itemText.setText(tabItem);
		return cellRoot;
	}



	/**
	 * Same as getTabView, except that the label is bound as a text key through bindTextKey.
	 */
	public static View getTabViewByTextKey(Context context, String tabItem,int mIndicatorWidth,int mIndicatorHeight,int mTabTextSize) {
		View cellRoot = LayoutInflater.from(context)
				.inflate(R.layout.tab_item_layout, null);
		SuperTextView itemText = (SuperTextView) cellRoot.findViewById(R.id.tab_item_text);
		if (mIndicatorWidth > 0) {
			View mSelectLine = cellRoot.findViewById(R.id.tab_item_indicator);
			ViewGroup.LayoutParams layoutParams = mSelectLine.getLayoutParams();
			layoutParams.width = mIndicatorWidth;
			layoutParams.height = mIndicatorHeight;
			mSelectLine.setLayoutParams(layoutParams);
		}
		itemText.setTextSize(px2sp(context,mTabTextSize));
		itemText.bindTextKey(tabItem);
		return cellRoot;
	}


	/**
	 * 读取属性
	 */
	private void readAttr(Context context, AttributeSet typedArray) {
		this.context=context;
		// Fallback values: colorAccent for the indicator and the selected text, black3a for the
		// unselected text, 1px indicator height, width 0 (keep the XML size), 16sp text and mode 2
		// (scrollable).
		TypedArray a = context.obtainStyledAttributes(typedArray, com.soldavan.bitz.R.styleable.EnhanceTabLayout);
		mSelectIndicatorColor = a.getColor(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabIndicatorColorInt, context.getResources().getColor(R.color.colorAccent));
		mUnSelectTextColor = a.getColor(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabUnselectTextColor, context.getResources().getColor(R.color.black3a));

		mSelectTextColor = a.getColor(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(R.color.colorAccent));

		mIndicatorHeight = a.getDimensionPixelSize(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabIndicatorHeightDp, 1);
		mIndicatorWidth = a.getDimensionPixelSize(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabIndicatorWidthDp, 0);

		// The default is 16sp in pixels, for example 48 at scaledDensity 3.0.
		mTabTextSize=a.getDimensionPixelSize(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabTextSizeDp,sp2px(context,16));

		mTabMode = a.getInt(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabTextType, 2);


		// Only the array name is resolved here; the tabs themselves are created in init after
		// inflation.
		String tabTextArrayName = a.getString(com.soldavan.bitz.R.styleable.EnhanceTabLayout_tabTextArray);
		if(!TextUtils.isEmpty(tabTextArrayName)){
			mTabTextArrayId= context.getResources().getIdentifier(tabTextArrayName,"array", context.getPackageName());
		}
		a.recycle();
	}

	public TabLayout getTabLayout() {
		return mTabLayout;
	}


	/**
	 * 自定义ViewPager滚动监听
	 */
	public void setupWithViewPager(ViewPager viewPager) {
		// Adds a second restyling listener next to the one from init, plus pager syncing; syncing
		// runs only from tab to pager, because nothing here listens to pager page changes.
		mTabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager,this));
	}

	/**
	 * Positions at or past the tab count are ignored, and the null check covers any position
	 * getTabAt cannot resolve.
	 */
	public void setSelect(int position){
		if(position < mTabLayout.getTabCount()){
			TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
			if(tabAt!=null){
				tabAt.select();
			}
		}
	}

	/**
	 * Rounds to the nearest pixel: 16sp at scaledDensity 2.75 gives (int)(44 + 0.5) = 44.
	 */
	public static int sp2px(Context context,float spValue) {
		final float fontScale =context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * Inverse rounding: 44px at 2.75 gives 16, and 45px gives (int)(16.36 + 0.5) = 16.
	 */
	public static int px2sp( Context context,float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}
	/**
	 * Listener added by setupWithViewPager. It moves the pager to the selected tab, then restyles
	 * the views in mCustomViewList the same way as the listener from init. The layout is held
	 * through a WeakReference, so this listener does not keep it reachable.
	 */
	public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

		public final ViewPager mViewPager;

		public final WeakReference<EnhanceTabLayout> mTabLayoutRef;

		public ViewPagerOnTabSelectedListener(ViewPager viewPager, EnhanceTabLayout tabLayout) {
			mViewPager = viewPager;
			mTabLayoutRef = new WeakReference<>(tabLayout);
		}

		@Override
		@SensorsDataInstrumented
		public void onTabSelected(TabLayout.Tab tab) {
			// The pager moves before any restyling; an empty list or a null entry ends the
			// restyling early, and the selection is still reported to the tracking helper.
			mViewPager.setCurrentItem(tab.getPosition());
			EnhanceTabLayout enhanceTabLayout = mTabLayoutRef.get();

			if (mTabLayoutRef != null) {
				List<View> customViewList = enhanceTabLayout.getCustomViewList();
				if (customViewList == null || customViewList.size() == 0) {
					SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
					return;
				}
				for (int i = 0; i < customViewList.size(); i++) {
					View view = customViewList.get(i);
					if(view==null){
						SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
						return;
					}
					TextView itemTab = (TextView) view.findViewById(R.id.tab_item_text);
					View indicatorView = view.findViewById(R.id.tab_item_indicator);
					if (i == tab.getPosition()) {
						itemTab.setTextColor(enhanceTabLayout.mSelectTextColor);
						indicatorView.setBackgroundResource(R.drawable.bg_newtab);
						indicatorView.setVisibility(View.VISIBLE);
					} else {
						itemTab.setTextColor(enhanceTabLayout.mUnSelectTextColor);
						indicatorView.setVisibility(View.INVISIBLE);
					}
				}
			}
			SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {

		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {

		}
	}

}

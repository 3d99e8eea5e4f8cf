/*
 * Shows a vertical stack of PriceAmountLayout rows for one side of an order-book depth, sized to
 * fit the view's height. The first global layout divides the measured height by a 25 dp row height
 * to get itemCount. syncChildViews then adds or removes rows to match, and the shared
 * DepthDataResponse is asked to refresh. updateDepth fills the rows from price/amount pairs,
 * aligned to the bottom when type is 1 and to the top otherwise, and row taps are forwarded to an
 * OnItemClickListener.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.bitz.data.remote.ws.DepthDataResponse;

import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘面深度列表.
 */
public class DepthListView extends LinearLayout {

	public interface OnItemClickListener{
		void onClick(String str);
	}
	
	/**
	 * Row height in pixels, set once in init from 25 dp.
	 */
	public int itemHeight;
	/**
	 * Number of rows shown; it stays 5 until the first layout pass recomputes it.
	 */
	public int itemCount=5;
	/**
	 * 0 colours rows with the up colour; 1 uses the down colour and fills rows bottom-up.
	 * updateDepth treats any value other than 1 as top-down.
	 */
	public int type = 1;

	/**
	 * Size taken from the latest height spec. While it is 0, the layout listener keeps the default
	 * row count.
	 */
	public int measuredHeight;

	public OnItemClickListener itemClickListener;

	/**
	 * Row pool that can be longer than the child count. Rows removed by syncChildViews stay here
	 * and are re-added in order.
	 */
	public List<PriceAmountLayout> priceLayouts = new ArrayList<PriceAmountLayout>();

	public DepthListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public DepthListView(Context context) {
		super(context);
		init();
	}

	public DepthListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Only asks the shared depth source for fresh data, and does nothing when itemCount is 0.
	 */
	public void setDepth(int count){
		if(this.itemCount==0){
			return;
		}
		refreshDepthData();
	}
	
	public void setOnItemClickListener(OnItemClickListener l) {
		this.itemClickListener = l;
	}

	/**
	 * Recolours existing rows. Values other than 0 and 1 are stored but change no colour.
	 */
	public void setType(int type){
		this.type = type;
		if(type==0){
			for (PriceAmountLayout priceLayout : priceLayouts) {
				priceLayout.showUpColor();
			}
		}else if(type==1){
			for (PriceAmountLayout priceLayout : priceLayouts) {
				priceLayout.showDownColor();
			}
		}
	}
	public int getItemCount(){
		return itemCount;
	}
	public final void init() {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		itemHeight = DisplayUtil.dipToPx(getContext(), 25.0F);
		removeAllViews();

		// The listener sizes the rows once the first layout has given this view a height.
		addLayoutListener();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
	}

	public void addLayoutListener() {
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	/**
	 * Needs priceLayouts to hold at least itemCount rows, which syncChildViews provides after the
	 * first layout pass. An empty list resets every row (none before that pass).
	 */
	public void updateDepth(List<Pair<String, String>> list, double bgWidth) {

		if (list == null || list.size() == 0) {
			if(priceLayouts.size()>0){
				for (int i = 0; i < itemCount; i++) {
					priceLayouts.get(i).reset();
				}
			}
			return;
		}
		// Example with itemCount 5 and three pairs: rows 4, 3 and 2 get list items 2, 1 and 0, and
		// rows 1 and 0 are reset, so the last pair sits on the bottom row.
		if(type==1){//倒序取值
			int listSize = list.size();
			int layoutsSize = itemCount;
			for (int i = layoutsSize - 1,j = listSize-1; i >= 0; i--,j--){
				if (j < 0){
					priceLayouts.get(i).reset();
				}
				else
				{
					priceLayouts.get(i).setPriceAmount(list.get(j));
					priceLayouts.get(i).setBgWidth(bgWidth);
				}
			}

		}else {
			// With three pairs and five rows, rows 0 to 2 get items 0 to 2, and rows 3 and 4 are
			// reset.
			for (int i = 0; i < itemCount; i++) {
				if (list.size() > i) {
					priceLayouts.get(i).setPriceAmount(list.get(i));
					priceLayouts.get(i).setBgWidth(bgWidth);
				} else {
					priceLayouts.get(i).reset();
				}
			}

		}
	}

	public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			// Removed first so the sizing runs only on the first layout pass, not on every later
			// one.
			getViewTreeObserver().removeOnGlobalLayoutListener(this);
			if (itemHeight != 0 && measuredHeight != 0) {
				// Integer division drops a partial row: 310 px over 50 px rows gives 6.
				itemCount = measuredHeight / itemHeight;
				syncChildViews();
			}

			refreshDepthData();
		}
	};

	public final void refreshDepthData() {
		DepthDataResponse.getInstance().refreshData();
	}

	public final void syncChildViews() {
		// Assumes child i is priceLayouts.get(i). New rows are created only for the part of
		// itemCount the pool does not yet cover.
		if (itemCount > getChildCount()) {
			if (itemCount > priceLayouts.size()) {
				int size = itemCount - priceLayouts.size();
				for (int i = 0; i < size; i++) {
					PriceAmountLayout layout = new PriceAmountLayout(getContext());
					layout.setOnItemClickListener(new PriceAmountLayout.OnItemClickListener() {
						@Override
						public void onItemClick(String price) {
							// The listener is read at click time, so one set after the rows were
							// built is still used.
							if(itemClickListener!=null){
								itemClickListener.onClick(price);
							}
							SensorsDataAutoTrackHelper.trackTabHost(price);
						}
					});
					if(type==0){
						layout.showUpColor();
					}else {
						layout.showDownColor();
					}
					priceLayouts.add(layout);
				}
			}

			for (int i = getChildCount(); i < itemCount; i++) {
				addView(priceLayouts.get(i));
			}
		} else if (itemCount < getChildCount()) {
			// Removed rows stay in priceLayouts for reuse when itemCount grows again.
			int size = getChildCount();
			for (int i = itemCount; i < size; i++) {
				removeView(priceLayouts.get(i));
			}
		}
	}
}

/*
 * Compound view that shows either a chosen coin (icon, upper-cased name, detail name) or a
 * choose-coin prompt. Each constructor inflates layout_choosecoin into this view and caches its
 * four children. bindData and setChooseCoin then swap which children are visible. INVISIBLE is
 * used rather than GONE, so the hidden views keep their space and the layout does not jump between
 * the two states.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.data.local.database.BitZDataBase;

import app.util.GlideImageLoader2;

public class ChooseCoinLayout extends FrameLayout {
	public TextView tv_coinname;
	public TextView tv_coindetailname;
	public TextView tv_chooseCoin;
	public ImageView iv_coinicon;

	public ChooseCoinLayout(Context context) {
		super(context);
		init();
	}

	public ChooseCoinLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ChooseCoinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


	private void init() {
		View self = LayoutInflater.from(getContext()).inflate(R.layout.layout_choosecoin, this, true);
		iv_coinicon = (ImageView) self.findViewById(R.id.iv_coinicon);
		tv_coinname = (TextView) self.findViewById(R.id.tv_coinname);
		tv_coindetailname = (TextView) self.findViewById(R.id.tv_coindetailname);
		tv_chooseCoin = (TextView) self.findViewById(R.id.tv_chooseCoin);

	}

	/**
	 * The raw coinname is used for the icon URL lookup through the coin DAO, which runs
	 * synchronously here, and is upper-cased only for display; coinname must be non-null because
	 * toUpperCase is called on it.
	 */
	public void bindData(final Context context,String coinname,String coindetailname){

		tv_chooseCoin.setVisibility(View.INVISIBLE);
		tv_coinname.setVisibility(View.VISIBLE);
		tv_coindetailname.setVisibility(View.VISIBLE);
		iv_coinicon.setVisibility(View.VISIBLE);
		tv_coinname.setText(coinname.toUpperCase());
		tv_coindetailname.setText(coindetailname);

		GlideImageLoader2.loadImage(context, BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(coinname), iv_coinicon);

	}
	/**
	 * Reverse of bindData: only the prompt text is visible, while the icon and names keep their
	 * old content but are hidden.
	 */
	public void setChooseCoin(){
		tv_chooseCoin.setVisibility(View.VISIBLE);
		tv_coinname.setVisibility(View.INVISIBLE);
		tv_coindetailname.setVisibility(View.INVISIBLE);
		iv_coinicon.setVisibility(View.INVISIBLE);

	}


}

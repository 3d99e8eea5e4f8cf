/*
 * A popup offers three display choices, reports the chosen one to a listener as 0, 1 or 2, and
 * then closes. The constructor inflates and measures the layout once and keeps its natural size.
 * ButterKnife routes clicks on the options to onViewClicked. toggle uses the stored size to show
 * the popup centred above an anchor, or closes it if it is already showing.
 */
package com.soldavan.bitz.exchange.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;

public class ShowTypePop extends PopupWindow {

	public int height = 0;
	public int width = 0;
	public OnTypeSelectedListener typeListener;

	@SuppressLint("InflateParams")
	public ShowTypePop(Context context) {
		View showTypePop = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_showtype, null);
		// Specs of 0 mean UNSPECIFIED, so height and width hold the layout's unconstrained size.
		showTypePop.measure(0, 0);
		height = showTypePop.getMeasuredHeight();
		width = showTypePop.getMeasuredWidth();
		ButterKnife.bind(this, showTypePop);
		setContentView(showTypePop);
		// 自适应
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		// A transparent background, together with outside touch, lets a tap outside the popup
		// dismiss it.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setAnimationStyle(R.style.AnimationPreview);
	}

	public void toggle(View triangle) {

		if (!isShowing()) {
			int[] location = new int[2];
			triangle.getLocationOnScreen(location);
			// The popup is centred on the anchor with its bottom at the anchor's top: an anchor at
			// x 100, width 40, with popup width 120 gives x 60.
			showAtLocation(triangle, Gravity.NO_GRAVITY, location[0] + triangle.getWidth() / 2 - width / 2, location[1] - height);
		} else {
			dismiss();
		}
	}

	public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
		this.typeListener = listener;
	}

	@OnClick({R.id.defaults, R.id.showBuy, R.id.showSell})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.defaults:
				if (typeListener != null) {
					typeListener.onTypeSelected(0);
				}
				break;
			case R.id.showBuy:
				if (typeListener != null) {
					typeListener.onTypeSelected(1);
				}
				break;
			case R.id.showSell:
				if (typeListener != null) {
					typeListener.onTypeSelected(2);
				}
				break;
		}
		// The popup closes after any option, even when no listener is set.
		dismiss();
	}

	public interface OnTypeSelectedListener {
		void onTypeSelected(int type);
	}
}

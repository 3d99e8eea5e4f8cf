/*
 * Connects the three option views of ShowTypePop to its onViewClicked handler and undoes that on
 * unbind. The constructor looks up each view by id, keeps it for unbind, and attaches a debouncing
 * listener that forwards the click to the target.
 */
package com.soldavan.bitz.exchange.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ShowTypePop_ViewBinding implements Unbinder {
	public ShowTypePop target;

	public View viewDefaults;
	public View viewShowBuy;
	public View viewShowSell;

	public ShowTypePop_ViewBinding(final ShowTypePop target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from the source layout; the string names the
		// binding in that error.
		view = Utils.findRequiredView(source, R.id.defaults, "method 'onViewClicked'");
		viewDefaults = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.showBuy, "method 'onViewClicked'");
		viewShowBuy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.showSell, "method 'onViewClicked'");
		viewShowSell = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws because target was cleared by the first; removing the listeners
		// stops the views from referring to the popup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		viewDefaults.setOnClickListener(null);
		viewDefaults = null;
		viewShowBuy.setOnClickListener(null);
		viewShowBuy = null;
		viewShowSell.setOnClickListener(null);
		viewShowSell = null;
	}
}

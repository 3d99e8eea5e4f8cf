/*
 * Binds the views of OtcOrderDetailsPaymentMoneyFragment and wires its click handler, then
 * releases both in unbind. The surname, given name and ID number text views are each found, cast
 * to TextView, stored on the fragment and given a debounced listener that forwards to
 * onViewClicked. Their LinearLayout rows are bound without listeners. The three clickable views
 * are kept in this object's fields so unbind can detach them, and unbind throws if called again
 * after the bindings are cleared.
 */
package com.soldavan.android.otc.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderDetailsPaymentMoneyFragment_ViewBinding implements Unbinder
{
	public OtcOrderDetailsPaymentMoneyFragment target;
	/**
	 * Holds the same view as the fragment's surname field, kept here because unbind nulls the
	 * fragment's field before detaching listeners.
	 */
	public View          surnameClickView;
	public View          nameClickView;
	public View          cardIdClickView;

	public OtcOrderDetailsPaymentMoneyFragment_ViewBinding(
			final OtcOrderDetailsPaymentMoneyFragment target,
			View                                      source)
	{
		this.target = target;
		View view;
		// A missing view here throws, naming both the field and onViewClicked in the message,
		// since the view serves both.
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_suname,
		                              "field 'mTvOtcAddPaymentSuname' and method 'onViewClicked'");
		target.mTvOtcAddPaymentSuname = Utils
				.castView(view, R.id.tv_otc_add_payment_suname, "field 'mTvOtcAddPaymentSuname'",
				          TextView.class);
		surnameClickView = view;
		// Forwards to onViewClicked, which decides what to copy by view id; debouncing drops rapid
		// repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.mLlOtcAddPaymentSuname = Utils
				.findRequiredViewAsType(source, R.id.ll_otc_add_payment_suname,
				                        "field 'mLlOtcAddPaymentSuname'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_name,
		                              "field 'mTvOtcAddPaymentName' and method 'onViewClicked'");
		target.mTvOtcAddPaymentName = Utils
				.castView(view, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName'",
				          TextView.class);
		nameClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.mLlOtcAddPaymentName = Utils
				.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name,
				                        "field 'mLlOtcAddPaymentName'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_card_id,
		                              "field 'mTvOtcAddPaymentCardId' and method 'onViewClicked'");
		target.mTvOtcAddPaymentCardId = Utils
				.castView(view, R.id.tv_otc_add_payment_card_id, "field 'mTvOtcAddPaymentCardId'",
				          TextView.class);
		cardIdClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// Rows are bound as plain fields only, and unbind clears them along with the text views.
		target.mLlOtcAddPaymentCardId = Utils
				.findRequiredViewAsType(source, R.id.ll_otc_add_payment_card_id,
				                        "field 'mLlOtcAddPaymentCardId'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		OtcOrderDetailsPaymentMoneyFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first turns any repeat call into the IllegalStateException above.
		this.target = null;

		target.mTvOtcAddPaymentSuname = null;
		target.mLlOtcAddPaymentSuname = null;
		target.mTvOtcAddPaymentName = null;
		target.mLlOtcAddPaymentName = null;
		target.mTvOtcAddPaymentCardId = null;
		target.mLlOtcAddPaymentCardId = null;

		// Removing each listener drops its captured reference to the fragment.
		surnameClickView.setOnClickListener(null);
		surnameClickView = null;
		nameClickView.setOnClickListener(null);
		nameClickView = null;
		cardIdClickView.setOnClickListener(null);
		cardIdClickView = null;
	}
}

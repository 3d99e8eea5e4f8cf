/*
 * Binds the views of an OtcOrderDetailsPaymentAlipayFragment from its inflated layout and later
 * releases them. The constructor looks up each view by id and stores it in the fragment's field.
 * The name text, the account text and the QR image also get a debounced click listener that
 * forwards to the fragment's onViewClicked. Those three views are kept in this object's own fields
 * so unbind can detach their listeners. unbind is meant to run once: afterwards the fragment's
 * view fields are null, and a second call throws.
 */
package com.soldavan.android.otc.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcOrderDetailsPaymentAlipayFragment_ViewBinding implements Unbinder
{
	/**
	 * Null once unbind has run; unbind uses this as its sign that the bindings were already
	 * cleared.
	 */
	public OtcOrderDetailsPaymentAlipayFragment target;
	public View          nameClickView;
	public View          accountClickView;
	public View          qrCodeClickView;

	public OtcOrderDetailsPaymentAlipayFragment_ViewBinding(
			final OtcOrderDetailsPaymentAlipayFragment target,
			View                                       source)
	{
		this.target = target;
		View view;
		// findRequiredView throws when source has no view with this id, so a layout without it
		// fails at bind time instead of leaving a null field; the description string appears in
		// that error.
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_name,
		                              "field 'mTvOtcAddPaymentName' and method 'onViewClicked'");
		target.mTvOtcAddPaymentName = Utils
				.castView(view, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName'",
				          TextView.class);
		nameClickView = view;
		// The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
		// onViewClicked once.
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
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_account,
		                              "field 'mTvOtcAddPaymentAccount' and method 'onViewClicked'");
		target.mTvOtcAddPaymentAccount = Utils
				.castView(view, R.id.tv_otc_add_payment_account, "field 'mTvOtcAddPaymentAccount'",
				          TextView.class);
		accountClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.mLlOtcAddPaymentAccount = Utils
				.findRequiredViewAsType(source, R.id.ll_otc_add_payment_account,
				                        "field 'mLlOtcAddPaymentAccount'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ck_iv_qr_code,
		                              "field 'mCkIvQrCode' and method 'onViewClicked'");
		target.mCkIvQrCode = Utils.castView(view, R.id.ck_iv_qr_code, "field 'mCkIvQrCode'",
		                                    ImageView.class);
		qrCodeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// The waiting image and the try-again view get no click listeners, so unbind only clears
		// their fields.
		target.mIvWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mIvWaiting'",
		                                                 ImageView.class);
		target.mTvTryAgain = Utils
				.findRequiredViewAsType(source, R.id.tv_try_again, "field 'mTvTryAgain'",
				                        SuperTextView.class);
	}

	@Override
	public void unbind()
	{
		OtcOrderDetailsPaymentAlipayFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target before anything else makes a second unbind call hit the check above and
		// throw.
		this.target = null;

		target.mTvOtcAddPaymentName = null;
		target.mLlOtcAddPaymentName = null;
		target.mTvOtcAddPaymentAccount = null;
		target.mLlOtcAddPaymentAccount = null;
		target.mCkIvQrCode = null;
		target.mIvWaiting = null;
		target.mTvTryAgain = null;

		// Detaching the listener drops the anonymous listener's captured reference to the
		// fragment.
		nameClickView.setOnClickListener(null);
		nameClickView = null;
		accountClickView.setOnClickListener(null);
		accountClickView = null;
		qrCodeClickView.setOnClickListener(null);
		qrCodeClickView = null;
	}
}

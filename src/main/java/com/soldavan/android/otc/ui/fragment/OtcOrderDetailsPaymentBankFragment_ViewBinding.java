/*
 * Binds the views of OtcOrderDetailsPaymentBankFragment to its @BindView fields and wires its
 * @OnClick method, then undoes both in unbind. There are four text views: holder name, bank,
 * branch and card number. For each, the constructor finds the view, casts it to TextView, stores
 * it on the fragment and installs a debounced listener that calls onViewClicked. The matching
 * LinearLayout rows are bound without listeners. The clickable views are also kept here so unbind
 * can remove their listeners; unbind works once per binding and throws on a second call.
 */
package com.soldavan.android.otc.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderDetailsPaymentBankFragment_ViewBinding implements Unbinder
{
	/**
	 * Set by the constructor and cleared by unbind; null means this binding has already been
	 * released.
	 */
	public OtcOrderDetailsPaymentBankFragment target;
	/**
	 * Kept only so unbind can detach the listener; the same view is also stored in the fragment's
	 * field.
	 */
	public View          nameClickView;
	public View          bankClickView;
	public View          bankBranchClickView;
	public View          bankCardIdClickView;

	public OtcOrderDetailsPaymentBankFragment_ViewBinding(
			final OtcOrderDetailsPaymentBankFragment target,
			View                                     source)
	{
		this.target = target;
		View view;
		// Throws if the layout has no view with this id, so a mismatched layout fails here, when
		// the binding is built.
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_name,
		                              "field 'mTvOtcAddPaymentName' and method 'onViewClicked'");
		// castView throws if the view is not a TextView; the field name in the string shows up in
		// that error.
		target.mTvOtcAddPaymentName = Utils
				.castView(view, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName'",
				          TextView.class);
		nameClickView = view;
		// Taps are debounced, so a burst of taps on one view reaches onViewClicked once; the
		// listener captures target, which is why unbind must remove it.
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
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_bank,
		                              "field 'mTvOtcAddPaymentBank' and method 'onViewClicked'");
		target.mTvOtcAddPaymentBank = Utils
				.castView(view, R.id.tv_otc_add_payment_bank, "field 'mTvOtcAddPaymentBank'",
				          TextView.class);
		bankClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// The bank row is looked up by ll_otc_add_payment_bank_name, the same id the fragment's
		// field annotation names, not by a name matching the text view's id.
		target.mLlOtcAddPaymentBankName = Utils
				.findRequiredViewAsType(source, R.id.ll_otc_add_payment_bank_name,
				                        "field 'mLlOtcAddPaymentBankName'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_bank_branch,
		                              "field 'mTvOtcAddPaymentBankBranch' and method 'onViewClicked'");
		target.mTvOtcAddPaymentBankBranch = Utils
				.castView(view, R.id.tv_otc_add_payment_bank_branch,
				          "field 'mTvOtcAddPaymentBankBranch'", TextView.class);
		bankBranchClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.mLlOtcAddPaymentBankBranchName = Utils
				.findRequiredViewAsType(source, R.id.ll_otc_add_payment_bank_branch_name,
				                        "field 'mLlOtcAddPaymentBankBranchName'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_bank_card_id,
		                              "field 'mTvOtcAddPaymentBankCardId' and method 'onViewClicked'");
		target.mTvOtcAddPaymentBankCardId = Utils
				.castView(view, R.id.tv_otc_add_payment_bank_card_id,
				          "field 'mTvOtcAddPaymentBankCardId'", TextView.class);
		bankCardIdClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.mLlOtcAddPaymentBankCardId = Utils
				.findRequiredViewAsType(source, R.id.ll_otc_add_payment_bank_card_id,
				                        "field 'mLlOtcAddPaymentBankCardId'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		OtcOrderDetailsPaymentBankFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target first means any later unbind call fails the check above rather than
		// clearing twice.
		this.target = null;

		target.mTvOtcAddPaymentName = null;
		target.mLlOtcAddPaymentName = null;
		target.mTvOtcAddPaymentBank = null;
		target.mLlOtcAddPaymentBankName = null;
		target.mTvOtcAddPaymentBankBranch = null;
		target.mLlOtcAddPaymentBankBranchName = null;
		target.mTvOtcAddPaymentBankCardId = null;
		target.mLlOtcAddPaymentBankCardId = null;

		// Listeners are removed after the fragment's fields are cleared, and each click field is
		// then nulled so this binding holds no views.
		nameClickView.setOnClickListener(null);
		nameClickView = null;
		bankClickView.setOnClickListener(null);
		bankClickView = null;
		bankBranchClickView.setOnClickListener(null);
		bankBranchClickView = null;
		bankCardIdClickView.setOnClickListener(null);
		bankCardIdClickView = null;
	}
}

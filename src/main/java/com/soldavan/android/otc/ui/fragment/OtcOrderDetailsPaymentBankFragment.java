/*
 * Shows the bank details of one of the other party's payment methods in an OTC order and lets the
 * user copy any of them. getInstance packs the order id and payment id into the arguments, and
 * initWidget reads them back. initData then creates the presenter and asks it to load the other
 * party's payment list for that order. The presenter answers through
 * showOtcOrderDetailsOppositePaymentData, which fills the four text views from the record whose id
 * matches. A tap on any filled text view copies its text to the clipboard.
 */
package com.soldavan.android.otc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;
import com.soldavan.android.otc.presenter.OtcOrderDetailsPaymentPresenter;

import app.util.ClipboardUtil;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OppositePaymentView;

import java.util.List;

public class OtcOrderDetailsPaymentBankFragment extends BaseFragment implements
		OppositePaymentView
{
	@BindView(R2.id.tv_otc_add_payment_name) public TextView mTvOtcAddPaymentName;
	@BindView(R2.id.ll_otc_add_payment_name) public LinearLayout mLlOtcAddPaymentName;
	@BindView(R2.id.tv_otc_add_payment_bank) public TextView mTvOtcAddPaymentBank;
	@BindView(R2.id.tv_otc_add_payment_bank_branch) public TextView mTvOtcAddPaymentBankBranch;
	@BindView(R2.id.tv_otc_add_payment_bank_card_id) public TextView mTvOtcAddPaymentBankCardId;
	@BindView(R2.id.ll_otc_add_payment_bank_name) public LinearLayout mLlOtcAddPaymentBankName;
	@BindView(R2.id.ll_otc_add_payment_bank_branch_name) public LinearLayout mLlOtcAddPaymentBankBranchName;
	@BindView(R2.id.ll_otc_add_payment_bank_card_id) public LinearLayout mLlOtcAddPaymentBankCardId;

	/**
	 * Created in initData with this fragment as its view; setPresenter does not replace it.
	 */
	public OtcOrderDetailsPaymentPresenter mDetailsPresenter;

	public String mOrderId;
	/**
	 * Held as a string because the payment records carry their id as a string; see initWidget.
	 */
	public String mPaymentId;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_otc_order_detail_bank;
	}

	/**
	 * Use this factory rather than the constructor: initWidget reads both arguments back, and
	 * getArguments would return null without them.
	 */
	public static OtcOrderDetailsPaymentBankFragment getInstance(
			String orderId,
			int    paymentId)
	{
		Bundle bundle = new Bundle();
		bundle.putString("orderId", orderId);
		bundle.putInt("paymentId", paymentId);

		OtcOrderDetailsPaymentBankFragment fragment = new OtcOrderDetailsPaymentBankFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initData()
	{
		mDetailsPresenter = new OtcOrderDetailsPaymentPresenter(this);
		// Relies on initWidget having already set mOrderId; the first argument is passed as null.
		mDetailsPresenter.loadOppositePaymentData(null, mOrderId);
	}

	@Override
	public void initWidget(View view)
	{
		mOrderId = getArguments().getString("orderId");
		// The int becomes text so it can be compared with the string ids in the loaded records,
		// e.g. paymentId 12 becomes "12".
		mPaymentId = String.valueOf(getArguments().getInt("paymentId"));
	}

	@Override
	public void setPresenter(BasePresenter2 presenter)
	{

	}

	/**
	 * Does nothing, so a failed load leaves the views as they were.
	 */
	@Override
	public void showError()
	{

	}

	@Override
	public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> paymentVoList)
	{
		// Every record is checked: one whose s_payment_id equals mPaymentId fills the views, and
		// if several match, the last one wins. An empty list or no match leaves the views
		// unchanged; each record's id must be non-null, since equals is called on it.
		for (OtcOrderDetailsOppositePaymentVo paymentVo : paymentVoList)
		{
			if (paymentVo.getS_payment_id().equals(mPaymentId))
			{
				String name = paymentVo.getName();
				String bank = paymentVo.getBank();
				String branch = paymentVo.getSubbranch();
				String account = paymentVo.getAccount();
				mTvOtcAddPaymentName.setText(name);
				mTvOtcAddPaymentBank.setText(bank);
				mTvOtcAddPaymentBankBranch.setText(branch);
				mTvOtcAddPaymentBankCardId.setText(account);
			}
		}
	}

	@OnClick(
			{ R2.id.tv_otc_add_payment_name,
			  R2.id.tv_otc_add_payment_bank,
			  R2.id.tv_otc_add_payment_bank_branch,
			  R2.id.tv_otc_add_payment_bank_card_id })
	public void onViewClicked(View view)
	{
		int id = view.getId();
		// 开户人
		if (id == R.id.tv_otc_add_payment_name)
		{
			// Copies only when the view shows text, so an unfilled field never replaces the
			// clipboard contents with an empty string.
			if (!mTvOtcAddPaymentName.getText().toString().isEmpty())
			{
				ClipboardUtil.copyToClipboard(mTvOtcAddPaymentName.getText().toString());
			}
		}
		// 开户行
		else if (id == R.id.tv_otc_add_payment_bank)
		{
			if (!mTvOtcAddPaymentBank.getText().toString().isEmpty())
			{
				ClipboardUtil.copyToClipboard(mTvOtcAddPaymentBank.getText().toString());
			}
		}
		// 分支行
		else if (id == R.id.tv_otc_add_payment_bank_branch)
		{
			if (!mTvOtcAddPaymentBankBranch.getText().toString().isEmpty())
			{
				ClipboardUtil.copyToClipboard(mTvOtcAddPaymentBankBranch.getText().toString());
			}
		}
		else if (id == R.id.tv_otc_add_payment_bank_card_id)
		{
			if (!mTvOtcAddPaymentBankCardId.getText().toString().isEmpty())
			{
				ClipboardUtil.copyToClipboard(mTvOtcAddPaymentBankCardId.getText().toString());
			}
		}
	}
}

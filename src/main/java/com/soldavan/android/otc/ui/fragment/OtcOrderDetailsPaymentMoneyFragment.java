/*
 * Shows the surname, given name and ID number of one of the other party's payment methods in an
 * OTC order, and copies any of them to the clipboard on tap. Creation goes through getInstance,
 * which stores the order id and payment id as arguments. initWidget reads them back, and initData
 * builds the presenter and starts loading the other party's payment records for the order. The
 * presenter delivers the list to showOtcOrderDetailsOppositePaymentData, which fills the three
 * text views from the record matching the payment id.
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

public class OtcOrderDetailsPaymentMoneyFragment extends BaseFragment implements
		OppositePaymentView
{
	@BindView(R2.id.tv_otc_add_payment_suname) public TextView mTvOtcAddPaymentSuname;
	@BindView(R2.id.ll_otc_add_payment_suname) public LinearLayout mLlOtcAddPaymentSuname;
	@BindView(R2.id.tv_otc_add_payment_name) public TextView mTvOtcAddPaymentName;
	@BindView(R2.id.ll_otc_add_payment_name) public LinearLayout mLlOtcAddPaymentName;
	@BindView(R2.id.tv_otc_add_payment_card_id) public TextView mTvOtcAddPaymentCardId;
	@BindView(R2.id.ll_otc_add_payment_card_id) public LinearLayout mLlOtcAddPaymentCardId;

	public OtcOrderDetailsPaymentPresenter mDetailsPresenter;

	public String mOrderId;
	/**
	 * Text form of the int payment id, compared against each record's string id.
	 */
	public String mPaymentId;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_otc_order_detail_moneygram;
	}

	/**
	 * Arguments survive re-creation of the fragment, so the ids are passed here rather than
	 * through setters; initWidget reads them with the same keys.
	 */
	public static OtcOrderDetailsPaymentMoneyFragment getInstance(
			String orderId,
			int    paymentId)
	{
		Bundle bundle = new Bundle();
		bundle.putString("orderId", orderId);
		bundle.putInt("paymentId", paymentId);

		OtcOrderDetailsPaymentMoneyFragment fragment = new OtcOrderDetailsPaymentMoneyFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initData()
	{
		mDetailsPresenter = new OtcOrderDetailsPaymentPresenter(this);
		// Uses the mOrderId set in initWidget, so that method has to have run first; the first
		// argument is always null here.
		mDetailsPresenter.loadOppositePaymentData(null, mOrderId);
	}

	@Override
	public void initWidget(View view)
	{
		mOrderId = getArguments().getString("orderId");
		// An int argument that was never put reads back as 0, giving "0".
		mPaymentId = String.valueOf(getArguments().getInt("paymentId"));
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void setPresenter(BasePresenter2 presenter)
	{

	}

	@Override
	public void showError()
	{

	}

	@Override
	public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> paymentVoList)
	{
		// All records are scanned; a match on s_payment_id overwrites the three views, so the last
		// of several matches is what shows. An empty list leaves the views as they were.
		for (OtcOrderDetailsOppositePaymentVo paymentVo : paymentVoList)
		{
			if (paymentVo.getS_payment_id().equals(mPaymentId))
			{
				String surname = paymentVo.getSurname();
				String name = paymentVo.getName();
				String idCardId = paymentVo.getIdentity_no();
				mTvOtcAddPaymentSuname.setText(surname);
				mTvOtcAddPaymentName.setText(name);
				mTvOtcAddPaymentCardId.setText(idCardId);
			}
		}
	}

	@OnClick(
			{ R2.id.tv_otc_add_payment_suname,
			  R2.id.tv_otc_add_payment_name,
			  R2.id.tv_otc_add_payment_card_id })
	public void onViewClicked(View view)
	{
		int id = view.getId();
		// 姓
		if (id == R.id.tv_otc_add_payment_suname)
		{
			// Empty text is skipped, so tapping a field before data arrives does not overwrite the
			// clipboard.
			if (!mTvOtcAddPaymentSuname.getText().toString().isEmpty())
			{
				ClipboardUtil.copyToClipboard(mTvOtcAddPaymentSuname.getText().toString());
			}
		}
		// 名
		else if (id == R.id.tv_otc_add_payment_name)
		{
			if (!mTvOtcAddPaymentName.getText().toString().isEmpty())
			{
				ClipboardUtil.copyToClipboard(mTvOtcAddPaymentName.getText().toString());
			}
		}
		// 证件号码
		else if (id == R.id.tv_otc_add_payment_card_id)
		{
			if (!mTvOtcAddPaymentCardId.getText().toString().isEmpty())
			{
				ClipboardUtil.copyToClipboard(mTvOtcAddPaymentCardId.getText().toString());
			}
		}
	}
}

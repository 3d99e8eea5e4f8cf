/*
 * Shows the counterparty's PayPal name and account for one order and copies either one to the
 * clipboard when tapped. getInstance stores the order and payment ids in the arguments, initWidget
 * reads them into fields, and initData starts the presenter's load with the order id. The
 * presenter answers through showOtcOrderDetailsOppositePaymentData, which fills the two text views
 * from the entry whose payment id matches. initData depends on initWidget having set mOrderId
 * first.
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

public class OtcOrderDetailsPaymentPaypalFragment extends BaseFragment implements OppositePaymentView {

    @BindView(R2.id.tv_otc_add_payment_name)
    public TextView mTvOtcAddPaymentName;
    @BindView(R2.id.ll_otc_add_payment_name)
    public LinearLayout mLlOtcAddPaymentName;
    @BindView(R2.id.tv_otc_add_payment_account)
    public TextView mTvOtcAddPaymentAccount;
    @BindView(R2.id.ll_otc_add_payment_account)
    public LinearLayout mLlOtcAddPaymentAccount;

    public String mOrderId;

    /**
     * Puts the order id under "orderId" and the int payment id under "paymentId", the keys
     * initWidget reads.
     */
    public static OtcOrderDetailsPaymentPaypalFragment getInstance(String mOrderId, int mPaymentId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        bundle.putInt("paymentId", mPaymentId);
        OtcOrderDetailsPaymentPaypalFragment instance = new OtcOrderDetailsPaymentPaypalFragment();
        instance.setArguments(bundle);
        return instance;
    }


    /**
     * Int payment id turned to text, e.g. 5 becomes "5", so it can be compared with the string ids
     * in the list; a missing argument gives "0".
     */
    public String mPaymentId;
    public OtcOrderDetailsPaymentPresenter mDetailsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_order_detail_paypal;
    }

    @Override
    public void initData() {
        // The presenter gets this fragment as its view, so its result comes back to the callbacks
        // below.
        mDetailsPresenter = new OtcOrderDetailsPaymentPresenter(this);
        mDetailsPresenter.loadOppositePaymentData(null, mOrderId);
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void initWidget(View root) {
        mOrderId = getArguments().getString("orderId");
        mPaymentId = String.valueOf(getArguments().getInt("paymentId"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R2.id.tv_otc_add_payment_name, R2.id.tv_otc_add_payment_account})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_otc_add_payment_name) {
            if (!mTvOtcAddPaymentName.getText().toString().isEmpty())
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentName.getText().toString());
        } else if (id == R.id.tv_otc_add_payment_account) {
            if (!mTvOtcAddPaymentAccount.getText().toString().isEmpty())
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentAccount.getText().toString());
        }
    }

    @Override
    public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> dataList) {
        for (OtcOrderDetailsOppositePaymentVo data : dataList) {
            // Entries need non-null payment ids; the loop does not stop at a match, so with
            // duplicate ids the last entry's values remain, and with none the views are left
            // unchanged.
            if (data.getS_payment_id().equals(mPaymentId)) {
                String accountName = data.getName();
                String account = data.getAccount();
                mTvOtcAddPaymentName.setText(accountName);
                mTvOtcAddPaymentAccount.setText(account);
            }
        }
    }
}

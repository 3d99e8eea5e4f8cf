/*
 * Shows the counterparty's Neteller details for one order (name, account and country) and copies a
 * field to the clipboard when it is tapped. getInstance puts the order id and payment id into the
 * arguments, initWidget reads them into fields, and initData hands the order id to a new
 * presenter. The presenter answers through showOtcOrderDetailsOppositePaymentData, which fills the
 * text views from the list entry whose payment id matches. initWidget has to run before initData,
 * or the load is sent a null order id.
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

public class OtcOrderDetailsPaymentNetellerFragment extends BaseFragment implements OppositePaymentView {

    @BindView(R2.id.tv_otc_add_payment_name)
    public TextView mTvOtcAddPaymentName;
    @BindView(R2.id.ll_otc_add_payment_name)
    public LinearLayout mLlOtcAddPaymentName;
    @BindView(R2.id.tv_otc_add_payment_account)
    public TextView mTvOtcAddPaymentAccount;
    @BindView(R2.id.ll_otc_add_payment_account)
    public LinearLayout mLlOtcAddPaymentAccount;
    @BindView(R2.id.tv_otc_add_payment_countries)
    public TextView mTvOtcAddPaymentCountries;
    @BindView(R2.id.ll_otc_add_payment_countries)
    public LinearLayout mLlOtcAddPaymentCountries;

    public String mOrderId;

    /**
     * Stores the order id under "orderId" and the payment id, as an int, under "paymentId";
     * initWidget reads back the same keys.
     */
    public static OtcOrderDetailsPaymentNetellerFragment getInstance(String mOrderId, int mPaymentId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        bundle.putInt("paymentId", mPaymentId);
        OtcOrderDetailsPaymentNetellerFragment instance = new OtcOrderDetailsPaymentNetellerFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Text form of the int payment id, used to pick the matching entry from the loaded list.
     */
    public String mPaymentId;
    public OtcOrderDetailsPaymentPresenter mDetailsPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_order_detail_neteller;
    }

    @Override
    public void initData() {
        // The presenter gets this fragment as its view, so its result comes back through the
        // OppositePaymentView callbacks below.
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
        // getInt gives 0 for a missing key; the value is turned to text, e.g. 12 becomes "12", so
        // it can be compared with getS_payment_id.
        mPaymentId = String.valueOf(getArguments().getInt("paymentId"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R2.id.tv_otc_add_payment_name, R2.id.tv_otc_add_payment_account, R2.id.tv_otc_add_payment_countries})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_otc_add_payment_name) {
            if (!mTvOtcAddPaymentName.getText().toString().isEmpty())
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentName.getText().toString());
        } else if (id == R.id.tv_otc_add_payment_account) {
            if (!mTvOtcAddPaymentAccount.getText().toString().isEmpty())
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentAccount.getText().toString());
        } else if (id == R.id.tv_otc_add_payment_countries) {
            if (!mTvOtcAddPaymentCountries.getText().toString().isEmpty())
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentCountries.getText().toString());
        }
    }


    @Override
    public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> dataList) {
        for (OtcOrderDetailsOppositePaymentVo data : dataList) {
            // Every entry needs a non-null payment id here. The loop runs on after a match, so
            // with duplicate ids the last entry wins; with no match the views keep their old text.
            if (data.getS_payment_id().equals(mPaymentId)) {
                String accountName = data.getName();
                String country = data.getCountry();
                String account = data.getAccount();
                mTvOtcAddPaymentName.setText(accountName);
                mTvOtcAddPaymentCountries.setText(country);
                mTvOtcAddPaymentAccount.setText(account);
            }
        }
    }
}

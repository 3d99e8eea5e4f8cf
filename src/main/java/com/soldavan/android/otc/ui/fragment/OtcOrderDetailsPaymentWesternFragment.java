/*
 * Shows the surname, name, country and city of one counterparty payment entry for an order, and
 * copies any of these fields to the clipboard when it is tapped. getInstance puts the order id and
 * payment id into the arguments Bundle, and initWidget reads them back. initData then creates the
 * presenter with this fragment as its OppositePaymentView and asks it to load the order's payment
 * list. That list comes back through showOtcOrderDetailsOppositePaymentData, which fills the four
 * text views from the entry whose id matches mPaymentId. Butter Knife binds the views and the
 * click handler from the R2 ids in the annotations.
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

public class OtcOrderDetailsPaymentWesternFragment extends BaseFragment implements OppositePaymentView {

    /**
     * Each text view holds one field and is also a click target for copying; the LinearLayout
     * bound after it comes from the matching ll_ id.
     */
    @BindView(R2.id.tv_otc_add_payment_suname)
    public TextView mTvOtcAddPaymentSuname;
    @BindView(R2.id.ll_otc_add_payment_suname)
    public LinearLayout mLlOtcAddPaymentSuname;
    @BindView(R2.id.tv_otc_add_payment_name)
    public TextView mTvOtcAddPaymentName;
    @BindView(R2.id.ll_otc_add_payment_name)
    public LinearLayout mLlOtcAddPaymentName;
    @BindView(R2.id.tv_otc_add_payment_countries)
    public TextView mTvOtcAddPaymentCountries;
    @BindView(R2.id.ll_otc_add_payment_countries)
    public LinearLayout mLlOtcAddPaymentCountries;
    @BindView(R2.id.tv_otc_add_payment_city)
    public TextView mTvOtcAddPaymentCity;
    @BindView(R2.id.ll_otc_add_payment_city)
    public LinearLayout mLlOtcAddPaymentCity;

    /**
     * Read from the arguments in initWidget and passed as the second argument to
     * loadOppositePaymentData.
     */
    public String mOrderId;
    public OtcOrderDetailsPaymentPresenter mDetailsPresenter;
    /**
     * Stored as a String because showOtcOrderDetailsOppositePaymentData compares it with
     * getS_payment_id() using equals.
     */
    public String mPaymentId;

    /**
     * The keys "orderId" and "paymentId" must match the ones initWidget reads back, or it gets
     * null and 0 instead of the real ids.
     */
    public static OtcOrderDetailsPaymentWesternFragment getInstance(String lcn, int paymentId) {
        Bundle args = new Bundle();
        args.putString("orderId", lcn);
        args.putInt("paymentId", paymentId);
        OtcOrderDetailsPaymentWesternFragment fragment = new OtcOrderDetailsPaymentWesternFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_order_detail_western;
    }

    @Override
    public void initData() {

        // The presenter gets this fragment as its view, so results can come back through the
        // OppositePaymentView methods below.
        mDetailsPresenter = new OtcOrderDetailsPaymentPresenter(this);

        // Requests the payment list for mOrderId, with null as the first argument.
        mDetailsPresenter.loadOppositePaymentData(null, mOrderId);

    }

    @Override
    public void initWidget(View rootView) {

        mOrderId = getArguments().getString("orderId");
        // Converts the int argument to text so it can be compared as a string, for example 12
        // becomes "12". A missing argument gives "0".
        mPaymentId = String.valueOf(getArguments().getInt("paymentId"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void showError() {

    }

    @Override
    public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> list) {

        // Show the details of the payment method this fragment was opened for
        for (OtcOrderDetailsOppositePaymentVo bean : list) {

            // String equality, so "12" matches only "12" and not "012". If several entries share
            // the id, each match overwrites the four texts and the last one stays. With no match
            // or an empty list, the views keep their earlier text.
            if (bean.getS_payment_id().equals(mPaymentId)) {

                String surname = bean.getSurname();
                String name = bean.getName();
                String country = bean.getCountry();
                String city = bean.getCity();

                mTvOtcAddPaymentSuname.setText(surname);
                mTvOtcAddPaymentName.setText(name);
                mTvOtcAddPaymentCountries.setText(country);
                mTvOtcAddPaymentCity.setText(city);
            }
        }
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }


    // Copies the tapped field's text to the clipboard when it is not empty
    @OnClick({R2.id.tv_otc_add_payment_suname, R2.id.tv_otc_add_payment_name,
            R2.id.tv_otc_add_payment_countries, R2.id.tv_otc_add_payment_city})
    public void onViewClicked(View view) {

        // Picks the field by the tapped view's R.id and copies only non-empty text, so tapping a
        // blank field leaves the clipboard as it was.
        if (view.getId() == R.id.tv_otc_add_payment_suname) {
            if (!mTvOtcAddPaymentSuname.getText().toString().isEmpty()) {
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentSuname.getText().toString());
            }
        } else if (view.getId() == R.id.tv_otc_add_payment_name) {
            if (!mTvOtcAddPaymentName.getText().toString().isEmpty()) {
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentName.getText().toString());
            }
        } else if (view.getId() == R.id.tv_otc_add_payment_countries) {
            if (!mTvOtcAddPaymentCountries.getText().toString().isEmpty()) {
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentCountries.getText().toString());
            }
        } else if (view.getId() == R.id.tv_otc_add_payment_city) {
            if (!mTvOtcAddPaymentCity.getText().toString().isEmpty()) {
                ClipboardUtil.copyToClipboard(mTvOtcAddPaymentCity.getText().toString());
            }
        }

    }

}

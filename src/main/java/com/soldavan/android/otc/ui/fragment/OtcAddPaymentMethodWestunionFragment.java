/*
 * Form for adding or editing a money-transfer payment method with surname, given name, country,
 * city and trade password, and no image. getInstance passes the payment id and mode, and
 * initWidget reads them back. initData, which depends on that order, creates the presenter; in
 * "mine" mode it loads the saved methods so showSelfPaymentMethod can prefill the fields. The bind
 * button checks each field in turn, hashes the password and hands the values to the presenter, and
 * a successful bind closes the activity.
 */
package com.soldavan.android.otc.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.presenter.OtcAddPaymentMethodPresenter;

import app.util.GlideImageLoader2;
import app.util.Md5Utils;
import app.util.ToastUtil;
import otc.trade.view.BasePresenter2;
import otc.trade.view.PaymentBindView;

import java.util.List;

/**
 * Describe: 西联汇款
 */

public class OtcAddPaymentMethodWestunionFragment extends BaseFragment implements PaymentBindView {


    @BindView(R2.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R2.id.tv_type)
    public SuperTextView mTvType;
    @BindView(R2.id.ed_otc_add_payment_suname)
    public EditText mEdOtcAddPaymentSuname;
    @BindView(R2.id.ll_otc_add_payment_suname)
    public LinearLayout mLlOtcAddPaymentSuname;
    @BindView(R2.id.ed_otc_add_payment_name)
    public EditText mEdOtcAddPaymentName;
    @BindView(R2.id.ll_otc_add_payment_name)
    public LinearLayout mLlOtcAddPaymentName;
    @BindView(R2.id.ed_otc_add_payment_countries)
    public EditText mEdOtcAddPaymentCountries;
    @BindView(R2.id.ll_otc_add_payment_countries)
    public LinearLayout mLlOtcAddPaymentCountries;
    @BindView(R2.id.ed_otc_add_payment_city)
    public EditText mEdOtcAddPaymentCity;
    @BindView(R2.id.ll_otc_add_payment_city)
    public LinearLayout mLlOtcAddPaymentCity;
    @BindView(R2.id.ed_otc_add_payment_pwd)
    public EditText mEdOtcAddPaymentPwd;
    @BindView(R2.id.ll_otc_add_payment_pwd)
    public LinearLayout mLlOtcAddPaymentPwd;
    @BindView(R2.id.bt_to_bind)
    public SuperButton mBtToBind;
    /**
     * Payment method id from the arguments; it is submitted with the bind and matched against
     * s_payment_id when prefilling.
     */
    public String mPaymentId;
    /**
     * Only the value "mine" changes behaviour, switching the screen to edit mode.
     */
    public String mType;
    /**
     * Created in initData and registered as a lifecycle observer; every use assumes initData has
     * run.
     */
    public OtcAddPaymentMethodPresenter mMethodPresenter;
    /**
     * The four saved-detail fields are written only by showSelfPaymentMethod within this class.
     */
    public String mSurname;
    public String mName;
    public String mCountry;
    public String mCity;

    public OtcAddPaymentMethodWestunionFragment() {
        // Required empty public constructor
    }

    /**
     * Uses the same argument keys that initWidget reads back.
     */
    public static OtcAddPaymentMethodWestunionFragment getInstance(String paymentId, String type) {

        Bundle bundle = new Bundle();
        bundle.putString("paymentId", paymentId);
        bundle.putString("type", type);
        OtcAddPaymentMethodWestunionFragment westunionFragment = new OtcAddPaymentMethodWestunionFragment();
        westunionFragment.setArguments(bundle);
        return westunionFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_add_payment_westunion;
    }

    /**
     * Needs mType from initWidget, and the "type" argument must be present. In "mine" mode it
     * replaces the bind label set there and asks the presenter for the saved methods.
     */
    @Override
    public void initData() {
        mMethodPresenter = new OtcAddPaymentMethodPresenter(this);
        getLifecycle().addObserver(mMethodPresenter);
        if (mType.equals("mine")) {
            mMethodPresenter.loadSelfPayments();
            mBtToBind.bindTextKey("change_payment_btn");
        }
    }

    /**
     * Reads the arguments before initData uses mType, and sets the default bind label.
     */
    @Override
    public void initWidget(View rootView) {
        mTvType.bindTextKey("pay_id_4_title");
        GlideImageLoader2.loadImageRes(getActivity(), R.mipmap.ic_otc_pay_westunion, mIvIcon);
        mPaymentId = getArguments().getString("paymentId");
        mType = getArguments().getString("type");
        mBtToBind.bindTextKey("bind_payment_btn");
    }

    /**
     * Inputs are read and the password is hashed before the id check. Name goes in the fourth
     * argument and surname, country and city in the ninth to eleventh, while the account and QR
     * slots stay null for this type.
     */
    @OnClick(R2.id.bt_to_bind)
    public void onViewClicked(View view) {

        String surname = mEdOtcAddPaymentSuname.getText().toString().trim();
        String name = mEdOtcAddPaymentName.getText().toString().trim();
        String countries = mEdOtcAddPaymentCountries.getText().toString().trim();
        String city = mEdOtcAddPaymentCity.getText().toString().trim();
        String pwd = mEdOtcAddPaymentPwd.getText().toString().trim();
        String pay_pwd = Md5Utils.md5(pwd);

        if (view.getId() == R.id.bt_to_bind) {

            if (tradInput(surname,name,countries,city,pwd))
                mMethodPresenter.addPaymentMethod(getActivity(), mPaymentId, pay_pwd, name, null, null, null, null, surname, countries, city, null);
        }
    }

    /**
     * Checks surname, name, country, city and then password; the first empty value shows its
     * prompt and returns false, so each tap shows at most one prompt. Null counts as empty.
     */
    private boolean tradInput(String surName, String name, String countries, String city,String pwd) {
        if (TextUtils.isEmpty(surName)) {
            ToastUtil.updateFormattedToast("pay_id_4_surname_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.updateFormattedToast("pay_id_4_name_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(countries)) {
            ToastUtil.updateFormattedToast("pay_id_4_country_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtil.updateFormattedToast("pay_id_4_city_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        return true;

    }


    /**
     * The presenter comes from initData, so an injected one is not stored.
     */
    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    /**
     * This form has no image, so the two upload callbacks need no screen change.
     */
    @Override
    public void showError() {
    }

    @Override
    public void showUpload_Pictures(OtcVo file) {
    }

    /**
     * A successful bind closes the host activity.
     */
    @Override
    public void showBindSelfPayment(OtcVo bindSelfData) {
        getActivity().finish();
    }

    /**
     * Prefills the four text fields from the saved entry whose s_payment_id equals mPaymentId; the
     * password field stays empty for the user to type. If several entries match the last one wins;
     * if none match the form stays blank.
     */
    @Override
    public void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> data) {
        for (OtcAdvDealVo.SelfPaymentBean temp : data) {
            if (temp.getS_payment_id().equals(mPaymentId)) {
                mSurname = temp.getSurname();
                mName = temp.getName();
                mCountry = temp.getCountry();
                mCity = temp.getCity();
                mEdOtcAddPaymentSuname.setText(mSurname);
                mEdOtcAddPaymentName.setText(mName);
                mEdOtcAddPaymentCountries.setText(mCountry);
                mEdOtcAddPaymentCity.setText(mCity);
            }
        }
    }
}

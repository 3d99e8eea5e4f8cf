/*
 * Collects a holder name, account and trade password for one payment method and sends them through
 * OtcAddPaymentMethodPresenter. getInstance packs a payment id and a type string into the
 * arguments, and initWidget unpacks them while setting the title, icon and default button label.
 * initData creates the presenter and attaches it to the lifecycle; for type "mine" it loads saved
 * payments so showSelfPaymentMethod can fill the name and account. On click the trimmed inputs are
 * validated, the password is MD5-hashed, and the request is submitted; showBindSelfPayment
 * finishes the activity.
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

import app.util.ToastUtil;
import app.util.GlideImageLoader2;
import app.util.Md5Utils;
import otc.trade.view.PaymentBindView;
import otc.trade.view.BasePresenter2;

import java.util.List;

public class OtcAddPaymentMethodPaypalFragment extends BaseFragment implements PaymentBindView {


    @BindView(R2.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R2.id.tv_type)
    public SuperTextView mTvType;
    @BindView(R2.id.ed_otc_add_payment_name)
    public EditText mEdOtcAddPaymentName;
    @BindView(R2.id.ll_otc_add_payment_name)
    public LinearLayout mLlOtcAddPaymentName;
    @BindView(R2.id.ed_otc_add_payment_account)
    public EditText mEdOtcAddPaymentAccount;
    @BindView(R2.id.ll_otc_add_payment_account)
    public LinearLayout mLlOtcAddPaymentAccount;
    @BindView(R2.id.ed_otc_add_payment_pwd)
    public EditText mEdOtcAddPaymentPwd;
    @BindView(R2.id.ll_otc_add_payment_pwd)
    public LinearLayout mLlOtcAddPaymentPwd;
    @BindView(R2.id.bt_to_bind)
    public SuperButton mBtToBind;

    /**
     * From the "paymentId" argument; sent with the request and used to find the saved entry to
     * prefill.
     */
    public String mPaymentId;

    public OtcAddPaymentMethodPresenter mMethodPresenter;

    /**
     * From the "type" argument; "mine" switches the form into change mode with prefilled data.
     */
    public String mType;

    /**
     * Copies of the matching saved payment's fields, written only by showSelfPaymentMethod.
     */
    public String mName;
    public String mAccount;

    /**
     * Both values are stored in the Bundle under the keys initWidget later reads.
     */
    public static OtcAddPaymentMethodPaypalFragment getInstance(String paymentId, String type) {
        Bundle args = new Bundle();
        args.putString("paymentId", paymentId);
        args.putString("type", type);
        OtcAddPaymentMethodPaypalFragment fragment = new OtcAddPaymentMethodPaypalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_add_payment_paypal;
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    @Override
    public void initData() {
        mMethodPresenter = new OtcAddPaymentMethodPresenter(this);
        getLifecycle().addObserver(mMethodPresenter);
        // Relies on initWidget having stored mType (a null value throws here) and on running after
        // it, or the bind label set there would replace this change label.
        if (mType.equals("mine")) {
            mMethodPresenter.loadSelfPayments();
            mBtToBind.bindTextKey("change_payment_btn");
        }
    }

    @Override
    public void initWidget(View root) {

        mTvType.bindTextKey("pay_id_7_title");
        GlideImageLoader2.loadImageRes(getActivity(), R.mipmap.ic_otc_pay_paypal, mIvIcon);

        mPaymentId = getArguments().getString("paymentId");
        mType = getArguments().getString("type");
        // Bind label by default; replaced in initData for the "mine" type.
        mBtToBind.bindTextKey("bind_payment_btn");
    }


    @OnClick(R2.id.bt_to_bind)
    public void onViewClicked(View view) {
        String name = mEdOtcAddPaymentName.getText().toString().trim();
        String account = mEdOtcAddPaymentAccount.getText().toString().trim();
        String pwd = mEdOtcAddPaymentPwd.getText().toString().trim();
        // The plain password is never sent, only this digest; it is computed even when the
        // password is empty, but validation then blocks the submit.
        String md5Pwd = Md5Utils.md5(pwd);
        // 提交
        if (view.getId() == R.id.bt_to_bind && tradInput(name, account, pwd)) {
            // Only name and account have slots filled; country and every other optional slot are
            // null for this form.
            mMethodPresenter.addPaymentMethod(getActivity(), mPaymentId, md5Pwd, name, null, null, account, null, null,
                    null, null, null);
        }
    }

    /**
     * Tests name, account, then password, and toasts the hint of the first empty one and returns
     * false. For example, name "   " trims to "" and shows the name hint with no further checks.
     * Returns true only if all three have text.
     */
    private boolean tradInput(String name, String account, String pwd) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.updateFormattedToast("pay_id_7_name_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.updateFormattedToast("pay_id_7_account_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        return true;
    }

    public void showUpload_Pictures(OtcVo otcVo) {

    }

    @Override
    public void showBindSelfPayment(OtcVo otcVo) {
        // On the presenter's bind callback, the host activity is finished.
        getActivity().finish();
    }

    @Override
    public void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> selfPayment) {

        // Every saved payment whose id equals mPaymentId overwrites the name and account fields,
        // so the last match wins. If nothing matches, the fields are left as they were, and the
        // password is never filled.
        for (OtcAdvDealVo.SelfPaymentBean selfPaymentBean : selfPayment) {
            if (selfPaymentBean.getS_payment_id().equals(mPaymentId)) {
                mName = selfPaymentBean.getName();
                mAccount = selfPaymentBean.getAccount();
                mEdOtcAddPaymentName.setText(mName);
                mEdOtcAddPaymentAccount.setText(mAccount);
            }
        }

    }

    @Override
    public void showError() {

    }
}

/*
 * Collects a payment method made of surname, given name and identity number, plus the trade
 * password, and submits it through OtcAddPaymentMethodPresenter. paymentId and type travel in the
 * fragment's Bundle. initWidget reads them and sets the bind label, after which initData creates
 * the presenter and, for type "mine", loads the saved payments and switches to the change label.
 * showSelfPaymentMethod prefills the form from the matching saved record. When the presenter calls
 * showBindSelfPayment, the host activity is closed.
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

public class OtcAddPaymentMethodMoneFragment extends BaseFragment implements PaymentBindView {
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
    @BindView(R2.id.ed_otc_add_payment_card_id)
    public EditText mEdOtcAddPaymentCardId;
    @BindView(R2.id.ll_otc_add_payment_card_id)
    public LinearLayout mLlOtcAddPaymentCardId;
    @BindView(R2.id.ed_otc_add_payment_pwd)
    public EditText mEdOtcAddPaymentPwd;
    @BindView(R2.id.ll_otc_add_payment_pwd)
    public LinearLayout mLlOtcAddPaymentPwd;
    @BindView(R2.id.bt_to_bind)
    public SuperButton mBtToBind;
    public OtcAddPaymentMethodPresenter mMethodPresenter;
    public String mPaymentId;
    public String mType;

    /**
     * Values of the saved record matching mPaymentId, filled by showSelfPaymentMethod and null
     * until then.
     */
    public String mSurname;
    public String mName;
    public String mIdentityNo;

    public static OtcAddPaymentMethodMoneFragment getInstance(String paymentId, String type) {
        Bundle args = new Bundle();
        args.putString("paymentId", paymentId);
        args.putString("type", type);
        OtcAddPaymentMethodMoneFragment fragment = new OtcAddPaymentMethodMoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_add_payment_mone;
    }

    @Override
    public void initData() {
        mMethodPresenter = new OtcAddPaymentMethodPresenter(this);
        getLifecycle().addObserver(mMethodPresenter);
        // Relies on initWidget having assigned mType first. The change label set below replaces
        // the bind label only because of that same order.
        if (mType.equals("mine")) {
            mMethodPresenter.loadSelfPayments();
            mBtToBind.bindTextKey("change_payment_btn");
        }
    }

    @Override
    public void initWidget(View root) {
        mTvType.bindTextKey("pay_id_5_title");
        GlideImageLoader2.loadImageRes(getActivity(), R.mipmap.ic_otc_pay_mone, mIvIcon);
        mPaymentId = getArguments().getString("paymentId");
        mType = getArguments().getString("type");
        mBtToBind.bindTextKey("bind_payment_btn");
    }


    @Override
    public void showError() {

    }

    @OnClick(R2.id.bt_to_bind)
    public void onViewClicked(View view) {
        String surname = mEdOtcAddPaymentSuname.getText().toString().trim();
        String name = mEdOtcAddPaymentName.getText().toString().trim();
        // The card-id input carries the identity number: it is validated with the identity-number
        // prompt, sent in the last argument slot, and prefilled from getIdentity_no.
        String account = mEdOtcAddPaymentCardId.getText().toString().trim();

        String pwd = mEdOtcAddPaymentPwd.getText().toString().trim();
        String pwdMd5 = Md5Utils.md5(pwd);

        if (view.getId() == R.id.bt_to_bind && tradInput(surname, name, account, pwd)) {
            // Positional call: name shares the fourth slot used by the bank form, surname goes
            // ninth and the identity number twelfth, with every other detail slot null.
            mMethodPresenter.addPaymentMethod(getActivity(), mPaymentId, pwdMd5, name, null, null, null,
                    null, surname, null, null, account);
        }
    }


    /**
     * Uses first-empty-wins checks in screen order: surname, name, identity number, password. For
     * example, with everything filled but the password set to "  ", the trimmed empty password
     * toasts the trade-password prompt and returns false.
     */
    private boolean tradInput(String surname, String name, String account, String pwd) {
        if (TextUtils.isEmpty(surname)) {
            ToastUtil.updateFormattedToast("pay_id_5_surname_placeholder");
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtil.updateFormattedToast("pay_id_5_name_placeholder");
            return false;
        }

        if (TextUtils.isEmpty(account)) {
            ToastUtil.updateFormattedToast("pay_id_5_identity_no_placeholder");
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        return true;
    }

    public void showUpload_Pictures(OtcVo vo) {

    }

    @Override
    public void showBindSelfPayment(OtcVo vo) {
        getActivity().finish();
    }

    /**
     * Every entry with a matching id rewrites the three inputs, so duplicates leave the last one
     * shown. No match leaves the form untouched, and the password is not prefilled.
     */
    @Override
    public void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> data) {
        for (OtcAdvDealVo.SelfPaymentBean datum : data) {
            if (datum.getS_payment_id().equals(mPaymentId)) {
                mSurname = datum.getSurname();
                mName = datum.getName();
                mIdentityNo = datum.getIdentity_no();

                mEdOtcAddPaymentSuname.setText(mSurname);
                mEdOtcAddPaymentName.setText(mName);
                mEdOtcAddPaymentCardId.setText(mIdentityNo);
            }
        }
    }

    public void setPresenter(BasePresenter2 presenter) {

    }


}

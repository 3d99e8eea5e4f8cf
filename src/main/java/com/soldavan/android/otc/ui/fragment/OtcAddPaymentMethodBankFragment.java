/*
 * Collects a bank payment method (holder name, bank, branch and card number) plus the trade
 * password, and submits it through OtcAddPaymentMethodPresenter. getInstance packs paymentId and
 * type into the fragment arguments. initWidget reads them back and sets the bind label. initData
 * then creates the presenter and, when type is "mine", asks it for the user's saved payments and
 * switches the button to the change label. The presenter answers through showSelfPaymentMethod,
 * which prefills the form, and showBindSelfPayment, which closes the host activity. A click hashes
 * the password and validates the fields with tradInput before anything is sent.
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

public class OtcAddPaymentMethodBankFragment extends BaseFragment implements PaymentBindView {
    @BindView(R2.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R2.id.tv_type)
    public SuperTextView mTvType;
    @BindView(R2.id.ed_otc_add_payment_name)
    public EditText mEdOtcAddPaymentName;
    @BindView(R2.id.ll_otc_add_payment_name)
    public LinearLayout mLlOtcAddPaymentName;
    @BindView(R2.id.ed_otc_add_payment_bank)
    public EditText mEdOtcAddPaymentBank;
    @BindView(R2.id.ll_otc_add_payment_bank_name)
    public LinearLayout mLlOtcAddPaymentBankName;
    @BindView(R2.id.ed_otc_add_payment_bank_branch)
    public EditText mEdOtcAddPaymentBankBranch;
    @BindView(R2.id.ll_otc_add_payment_bank_branch_name)
    public LinearLayout mLlOtcAddPaymentBankBranchName;
    @BindView(R2.id.ed_otc_add_payment_bank_card_id)
    public EditText mEdOtcAddPaymentBankCardId;
    @BindView(R2.id.ll_otc_add_payment_bank_card_id)
    public LinearLayout mLlOtcAddPaymentBankCardId;
    @BindView(R2.id.ed_otc_add_payment_pwd)
    public EditText mEdOtcAddPaymentPwd;
    @BindView(R2.id.ll_otc_add_payment_pwd)
    public LinearLayout mLlOtcAddPaymentPwd;
    @BindView(R2.id.bt_to_bind)
    public SuperButton mBtToBind;
    /**
     * Created in initData and added as an observer of this fragment's lifecycle, so it receives
     * the fragment's lifecycle events from then on.
     */
    public OtcAddPaymentMethodPresenter mMethodPresenter;
    public String mPaymentId;
    public String mType;

    /**
     * Hold the saved record whose id equals mPaymentId, copied in by showSelfPaymentMethod; they
     * stay null when no record matches.
     */
    public String mName;
    public String mBank;
    public String mSubbranch;
    public String mAccount;

    /**
     * The values go into the Bundle rather than fields so Android can restore them when it
     * recreates the fragment; initWidget reads them back under the same "paymentId" and "type"
     * keys.
     */
    public static OtcAddPaymentMethodBankFragment getInstance(String paymentId, String type) {
        Bundle args = new Bundle();
        args.putString("paymentId", paymentId);
        args.putString("type", type);
        OtcAddPaymentMethodBankFragment fragment = new OtcAddPaymentMethodBankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_add_payment_bank;
    }

    @Override
    public void initData() {
        mMethodPresenter = new OtcAddPaymentMethodPresenter(this);
        getLifecycle().addObserver(mMethodPresenter);
        // mType is assigned only in initWidget, so that method must have run first, since a null
        // mType would throw here. Any value other than "mine" leaves the form empty and the button
        // on its bind label.
        if (mType.equals("mine")) {
            mMethodPresenter.loadSelfPayments();
            // Replaces the bind label set in initWidget, which works only because initWidget runs
            // earlier.
            mBtToBind.bindTextKey("change_payment_btn");
        }
    }

    @Override
    public void initWidget(View root) {
        mTvType.bindTextKey("pay_id_3_title");
        GlideImageLoader2.loadImageRes(getActivity(), R.mipmap.ic_otc_pay_bank, mIvIcon);
        mPaymentId = getArguments().getString("paymentId");
        mType = getArguments().getString("type");
        mBtToBind.bindTextKey("bind_payment_btn");
    }


    @Override
    public void showError() {

    }

    @OnClick(R2.id.bt_to_bind)
    public void onViewClicked(View view) {
        String name = mEdOtcAddPaymentName.getText().toString().trim();
        String bank = mEdOtcAddPaymentBank.getText().toString().trim();
        String subbranch = mEdOtcAddPaymentBankBranch.getText().toString().trim();
        String account = mEdOtcAddPaymentBankCardId.getText().toString().trim();
        String pwd = mEdOtcAddPaymentPwd.getText().toString().trim();
        // The digest is computed before validation and simply discarded if validation fails; the
        // presenter receives this digest, not the typed password.
        String pwdMd5 = Md5Utils.md5(pwd);

        // The id comparison uses R.id, which is the id of the button actually clicked. The
        // presenter's argument list is positional: the four bank fields fill slots four to seven
        // and the last five slots are null.
        if (view.getId() == R.id.bt_to_bind && tradInput(name, bank, subbranch, account, pwd)) {
            mMethodPresenter.addPaymentMethod(getActivity(), mPaymentId, pwdMd5, name, bank, subbranch, account,
                    null, null, null, null, null);
        }
    }


    /**
     * Checks the fields in screen order and stops at the first empty one, toasting that field's
     * prompt key, so one click shows at most one message. Inputs arrive trimmed, so whitespace
     * alone counts as empty. For example, name "Ann" with bank "   " toasts the bank prompt and
     * returns false.
     */
    private boolean tradInput(String name, String bank, String subbranch, String account, String pwd) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.updateFormattedToast("pay_id_3_name_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(bank)) {
            ToastUtil.updateFormattedToast("pay_id_3_bank_placeholder");
            return false;
        }
        if (TextUtils.isEmpty(subbranch)) {
            ToastUtil.updateFormattedToast("pay_id_3_subbranch_placeholder");
            return false;
        }

        if (TextUtils.isEmpty(account)) {
            ToastUtil.updateFormattedToast("pay_id_3_account_placeholder");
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
     * Scans every saved entry. Each entry whose id equals mPaymentId overwrites the cached fields
     * and the four inputs, so with duplicates the last match wins. With no match the form is left
     * as it was. The password input is not filled here and must be typed again.
     */
    @Override
    public void showSelfPaymentMethod(List<OtcAdvDealVo.SelfPaymentBean> data) {
        for (OtcAdvDealVo.SelfPaymentBean datum : data) {
            if (datum.getS_payment_id().equals(mPaymentId)) {
                mName = datum.getName();
                mBank = datum.getBank();
                mSubbranch = datum.getSubbranch();
                mAccount = datum.getAccount();

                mEdOtcAddPaymentName.setText(mName);
                mEdOtcAddPaymentBank.setText(mBank);
                mEdOtcAddPaymentBankBranch.setText(mSubbranch);
                mEdOtcAddPaymentBankCardId.setText(mAccount);
            }
        }
    }

    public void setPresenter(BasePresenter2 presenter) {

    }

}

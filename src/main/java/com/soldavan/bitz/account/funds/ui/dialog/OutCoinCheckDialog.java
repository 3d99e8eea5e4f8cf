/*
 * Bottom dialog that collects a second-factor code, either a Google code or an SMS code, and then
 * submits a withdrawal. onCreateView reads the withdrawal details from the arguments. initView
 * then uses the session user's validate_google and validate_mobile flags to choose the tabs, the
 * visible input and mType, and initData attaches the code-request and auto-send listeners. A
 * withdraw request can start from the OK button or from either input's auto-send callback, and
 * each success posts event 100000034 with the returned eid and email, then dismisses. mType is
 * shared by initView, tab selection and the OK path, and it decides which code is sent.
 */
package com.soldavan.bitz.account.funds.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.model.WithDrawOutCoinVo;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.net.api2.ApiServices;
import app.util2.ClickThrottle;
import app.util2.SmsCountDownTimer;
import app.account.session.UserSession;
import app.net.rx.DialogObserver;
import app.event.EventBus;
import app.i18n.StringResolver;
import app.util.ToastUtil;

import java.util.List;

public class OutCoinCheckDialog extends DialogFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.ck_rl_close)
    public ImageView mCkRlClose;
    @BindView(R.id.enhance_tab_layout)
    public EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.et_smsCode)
    public VerifyInputLayout mEtSmsCode;
    @BindView(R.id.et_googleCode)
    public VerifyInputLayout mEtGoogleCode;
    @BindView(R.id.ck_tv_ok)
    public TextView mCkTvOk;
    /**
     * Dialog captured in onStart so that its window can be sized.
     */
    public Dialog mDialog;

    /**
     * Codes last read from the inputs; before each withdraw request, the code that is not in use
     * is set to empty.
     */
    public String mGoogleCode;
    public String mSmsCode;

    public String mCoinName;
    public String mAddress;
    public String mNum;
    public String mPwd;
    public String mNetfee;
    public String mAddressName;
    public String mMome;
    public String mName;
    public String mMobile;//手机号
    public String mAreacode;//国区号
    public int mType = 0;//类型： 0 谷歌 1 短信

    /**
     * Kept off the back stack and committed with commitAllowingStateLoss, so showing it after the
     * host has saved its state does not throw; the return value is the commit id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BottomDialog style is set in onCreate because setStyle has to run before the dialog
        // itself is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View view = inflater.inflate(R.layout.dialog_out_coin_check, null);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Anchors the window to the bottom of the screen; onStart later stretches it to full
        // width.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Taps outside the dialog do not close it, which leaves the close icon as the explicit way
        // out.
        getDialog().setCanceledOnTouchOutside(false);
        // Binding has to happen before initView and initData, because both use the bound fields.
        ButterKnife.bind(this, view);

        // The values under the keys coinName, address, num, pwd, netfee, addressName and mome are
        // stored as given and passed unchanged to every withdraw call.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCoinName = arguments.getString("coinName");
        }
        mAddress = arguments.getString("address");
        mNum = arguments.getString("num");
        mPwd = arguments.getString("pwd");
        mNetfee = arguments.getString("netfee");
        mAddressName = arguments.getString("addressName");
        mMome = arguments.getString("mome");

        // initView sets mType and the visible input before initData registers listeners that read
        // these fields.
        initView();
        initData();
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        /**
         * 获取Tab 的位置
         */
        int position = tab.getPosition();
        // Position 0 means Google and 1 means SMS, which matches the order initView uses when it
        // adds both tabs; any other position changes nothing.
        switch (position) {
            case 0:
                mType = 0;
                mEtSmsCode.setVisibility(View.GONE);
                mEtGoogleCode.setVisibility(View.VISIBLE);
                break;
            case 1:
                mType = 1;
                mEtSmsCode.setVisibility(View.VISIBLE);
                mEtGoogleCode.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Sends the tab selection to the analytics auto-track helper after the state has changed.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void initData() {
        // Requesting an SMS code sends the session's area code and mobile number with the fixed
        // value 27; the countdown on the get-code view starts only if that request succeeds.
        mEtSmsCode.setOnClickGetVerifyCodeListener(new VerifyInputLayout.OnClickGetVerifyCodeListener() {
            @Override
            public void onClickGetVerifyCode(TextView button) {

                ApiServices.apiService
                        .sendVerifyCode(mAreacode, mMobile, 27)
                        .subscribe(new DialogObserver<List<String>>(getActivity()) {

                            @Override
                            public void onResult(List<String> obj) {

                                new SmsCountDownTimer(mEtSmsCode.getTvGetCodeView(), 60000, 1000,
                                        getActivity()).start();
                            }

                        });

            }
        });
        // When the Google input fires its auto-send callback, the withdrawal is sent at once with
        // the trimmed Google code and an empty SMS code. This path skips the Input check and the
        // ClickThrottle check that the OK button uses.
        mEtGoogleCode.setOnAutoSendCodeListener(new VerifyInputLayout.OnAutoSendCodeListener() {
            @Override
            public void onAutoCode(String align) {

                mSmsCode = "";
                mGoogleCode = mEtGoogleCode.getText().toString().trim();

                ApiServices.apiService
                        .withdraw(mCoinName, mAddress, mNum, mPwd, mNetfee, mAddressName, mMome, mGoogleCode,
                                mSmsCode)
                        .subscribe(new DialogObserver<WithDrawOutCoinVo>(getActivity()) {

                            @Override
                            public void onResult(WithDrawOutCoinVo withDrawOutCoinVo) {

                                // The dialog closes only on a successful response, so a failed
                                // request leaves it open for another attempt.
                                EventBus.getInstance().post(100000034, withDrawOutCoinVo.getEid(),
                                        withDrawOutCoinVo.getEmail());
                                OutCoinCheckDialog.this.dismiss();
                            }

                        });

            }
        });
        // The SMS counterpart sends the trimmed SMS code with an empty Google code. It also passes
        // align to the analytics helper after subscribing.
        mEtSmsCode.setOnAutoSendCodeListener((align)-> {
                mSmsCode = mEtSmsCode.getText().trim();
                mGoogleCode = "";

                ApiServices.apiService
                        .withdraw(mCoinName, mAddress, mNum, mPwd, mNetfee, mAddressName, mMome, mGoogleCode,
                                mSmsCode)
                        .subscribe(new DialogObserver<WithDrawOutCoinVo>(getActivity()) {

                            @Override
                            public void onResult(WithDrawOutCoinVo withDrawOutCoinVo) {

                                EventBus.getInstance().post(100000034, withDrawOutCoinVo.getEid(),
                                        withDrawOutCoinVo.getEmail());
                                OutCoinCheckDialog.this.dismiss();
                            }

                        });
                SensorsDataAutoTrackHelper.trackTabHost(align);

        });
    }

    private void initView() {
        // The user comes from UserSession, and each flag is compared as the string "1" or "0".
        UserVo userVo = UserSession.getInstance().getUserInfo();

        mMobile = userVo.getMobile();
        mAreacode = userVo.getAreacode();

        // Google only gives one googleAuth tab and mType 0. SMS only gives one SMS tab and mType
        // 1. Both give two tabs with Google first and shown, and mType 0. When neither flag is
        // "1", no tab is added, mType stays at its initial 0, and the inputs keep their layout
        // visibility.
        if (userVo.getValidate_google().equals("1") && userVo.getValidate_mobile().equals("0")) {
            mType = 0;

            mEnhanceTabLayout.addTabKey("googleAuth");
            mEtGoogleCode.setVisibility(View.VISIBLE);

        } else if (userVo.getValidate_google().equals("0") && userVo.getValidate_mobile().equals("1")) {

            mType = 1;
            mEnhanceTabLayout.addTabKey("SMS");

            mEtSmsCode.setVisibility(View.VISIBLE);
        } else if (userVo.getValidate_google().equals("1") && userVo.getValidate_mobile().equals("1")) {

            // Both labels are translated in one call and added as plain-text tabs, while the
            // single-tab branches add their tab by key.
            String[] type = StringResolver.translateAll("googleAuth", "SMS");

            for (String s : type) {
                mEnhanceTabLayout.addTab(s);
            }
            mType = 0;
            mEtSmsCode.setVisibility(View.GONE);
            mEtGoogleCode.setVisibility(View.VISIBLE);
        }

        mEnhanceTabLayout.addOnTabSelectedListener(this);

    }

    /**
     * Checks only the code that belongs to the current mType. It must be non-empty and exactly 6
     * characters long, so "12345" fails with the 6-digit message. Each failure shows a toast by
     * key and returns false.
     */
    private boolean Input(String google, String sms) {
        if (mType == 0) {
            if (TextUtils.isEmpty(google)) {
                ToastUtil.updateFormattedToast("enter_code_tip");
                return false;
            } else if (google.length() != 6) {
                ToastUtil.updateFormattedToast("pleaseInput_6_digitGoogleCode");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(sms)) {
                ToastUtil.updateFormattedToast("pleaseInputSMSCode");
                return false;
            } else if (sms.length() != 6) {
                ToastUtil.updateFormattedToast("pleaseInputCorrect_6_Digit_SMSCode");
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.ck_rl_close, R.id.ck_tv_ok})
    public void onViewClicked(View view) {
        // Both inputs are read before the switch, so the OK branch validates the text currently
        // entered.
        mGoogleCode = mEtGoogleCode.getText().toString().trim();
        mSmsCode = mEtSmsCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ck_rl_close:
                dismiss();
                break;
            case R.id.ck_tv_ok:

                // When ClickThrottle reports a rapid call, the tap is dropped before validation,
                // so it produces no toast and no duplicate request.
                if (ClickThrottle.isRapidCall())
                    return;

                boolean b = Input(mGoogleCode, mSmsCode);
                if (b) {
                    // Blanking the unused code means only one factor reaches withdraw. For
                    // example, with mType 1 and "123456" typed as the SMS code, the Google code is
                    // sent as "".
                    if (mType == 0) {
                        mSmsCode = "";
                    } else {
                        mGoogleCode = "";
                    }
                    ApiServices.apiService
                            .withdraw(mCoinName, mAddress, mNum, mPwd, mNetfee, mAddressName, mMome,
                                    mGoogleCode, mSmsCode)
                            .subscribe(new DialogObserver<WithDrawOutCoinVo>(getActivity()) {

                                @Override
                                public void onResult(WithDrawOutCoinVo withDrawOutCoinVo) {
                                    EventBus.getInstance().post(100000034, withDrawOutCoinVo.getEid(),
                                            withDrawOutCoinVo.getEmail());
                                    OutCoinCheckDialog.this.dismiss();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mDialog = getDialog();
        if (mDialog != null) {

            // MATCH_PARENT width and WRAP_CONTENT height make the bottom-anchored window span the
            // screen while fitting its content.
            WindowManager.LayoutParams dialogParams = mDialog.getWindow().getAttributes();
            dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(dialogParams);
        }
    }


    /**
     * These lifecycle overrides call super first and then pass the same event to the analytics
     * auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this , isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
}

/*
 * Drives sign-up by phone or by email from one screen, with registerType choosing the mode. The
 * tab listener sets registerType and shows the matching pair of inputs. Either get-code button
 * validates only the account field, then asks the presenter for a captcha. onCaptchaPassed sends
 * the code and starts a countdown on that button. The next button validates the whole form and
 * passes it to the presenter. The RegisterView callbacks onMobileCodeVerified and
 * onEmailCodeVerified open SetPwdActivity with the current field values. initWidget must run
 * before any listener fires, because it creates the presenter those listeners call.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.geetest.deepknow.DPAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.bitz.WebViewActivity;
import com.soldavan.bitz.account.loginReg.presenter.RegistPresenter;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.net.rx.DialogObserver;
import app.util.AppLifecycleHelper;
import app.util.ToastUtil;
import app.login.RegisterView;
import app.net.api2.ApiServices;
import app.util2.SmsCountDownTimer;
import app.util2.PwdValidator;

import java.util.List;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;
    @BindView(R.id.enhance_tab_layout)
    public EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.verifyInput_email)
    public VerifyInputLayout vilEmail;
    @BindView(R.id.verifyInput_emailCode)
    public VerifyInputLayout vilEmailCode;
    @BindView(R.id.verifyInput_phone)
    public VerifyInputLayout vilPhone;
    @BindView(R.id.verifyInput_phoneCode)
    public VerifyInputLayout vilPhoneCode;
    @BindView(R.id.verifyInput_inviteCode)
    public VerifyInputLayout vilInviteCode;
    @BindView(R.id.agrement_switch)
    public Switch mAgrementSwitch;
    @BindView(R.id.btn_next)
    public SuperButton mBtnNext;

    /**
     * Null until initWidget creates it, and then also added as a lifecycle observer of this
     * activity.
     */
    public RegistPresenter presenter;

    /**
     * Read by both validators, the next button and onCaptchaPassed. Only the tab listener changes
     * it, and it starts at 0, so phone rules apply until a tab is selected.
     */
    public int registerType = 0;// 0:phone, 1:email
    /**
     * Mirrors the agreement switch through its listener. It starts false, so registration is
     * refused until the switch is turned on.
     */
    public boolean agreementChecked = false;

    @Override
    public int getLayoutId() {
        // Clears the inherited immersive flag as well as returning the layout.
        immersive = false;
        return R.layout.activity_register;
    }

    /**
     * Checks the active mode's fields in order and stops at the first failure, showing that
     * input's error (or a toast for the agreement) and returning false. For example, phone mode
     * with number "5551234" and code "12345" passes the first two checks and fails on length with
     * the 6-digit message.
     */
    public final boolean validateRegisterInput() {
        if (registerType == 0) {
            if (TextUtils.isEmpty(vilPhone.getText())) {
                vilPhone.showErrorKey("account_phone_placeholder");
                return false;
            }
            String code = vilPhoneCode.getText();
            if (code.isEmpty()) {
                vilPhoneCode.showErrorKey("pleaseInputVerifyCode");
                return false;
            }
            // Only the length is checked here, so any six characters pass this step.
            if (code.length() != 6) {
                vilPhoneCode.showErrorKey("pleaseInputCorrect_6_Digit_SMSCode");
                return false;
            }
            if (!agreementChecked) {
                ToastUtil.updateFormattedToast("account_rule_error");
                return false;
            }
        } else {
            String email = vilEmail.getText();
            if (TextUtils.isEmpty(email)) {
                vilEmail.showErrorKey("emailLimit");
                return false;
            }
            if (!PwdValidator.isEmail(email)) {
                vilEmail.showErrorKey("emailFormatInvalid");
                return false;
            }
            String code = vilEmailCode.getText();
            // One message covers both an empty code and a wrong length, where the phone branch
            // shows two separate keys.
            if (code.isEmpty() || code.length() != 6) {
                vilEmailCode.showErrorKey("pleaseInput_6_digitEmailCode");
                return false;
            }
            if (!agreementChecked) {
                ToastUtil.updateFormattedToast("account_rule_error");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only the account field, since no code exists yet. The email rule against uppercase
     * letters is checked here and not in validateRegisterInput.
     */
    public final boolean validateGetCodeInput() {
        if (registerType == 0) {
            if (TextUtils.isEmpty(vilPhone.getText())) {
                vilPhone.showErrorKey("account_phone_placeholder");
                return false;
            }
        } else {
            String email = vilEmail.getText();
            if (TextUtils.isEmpty(email)) {
                vilEmail.showErrorKey("emailLimit");
                return false;
            }
            if (!PwdValidator.isEmail(email)) {
                vilEmail.showErrorKey("emailFormatInvalid");
                return false;
            }
            if (PwdValidator.containsUpperCase(email)) {
                vilEmail.showErrorKey("emailNotAllowUpperCase");
                return false;
            }
        }
        return true;
    }

    public final void setListeners() {
        // The chosen area comes back through onActivityResult, not through this listener.
        vilPhone.setOnClickPhoneAreaListener(view -> SelectAreaActivity.start(RegisterActivity.this, false));
        // Both get-code buttons share one path: validate, then request the captcha. The actual
        // send happens later, in onCaptchaPassed.
        vilEmailCode.setOnClickGetVerifyCodeListener(view -> {
            if (validateGetCodeInput()) presenter.verifyCaptcha();
        });
        vilPhoneCode.setOnClickGetVerifyCodeListener(view -> {
            if (validateGetCodeInput()) presenter.verifyCaptcha();
        });
        mEnhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // A position other than 0 or 1 leaves registerType and the visibilities unchanged.
                // GONE removes the hidden pair from the layout, not only from view.
                switch (tab.getPosition()) {
                    case 0:
                        registerType = 0;
                        vilEmail.setVisibility(View.GONE);
                        vilEmailCode.setVisibility(View.GONE);
                        vilPhone.setVisibility(View.VISIBLE);
                        vilPhoneCode.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        registerType = 1;
                        vilEmail.setVisibility(View.VISIBLE);
                        vilEmailCode.setVisibility(View.VISIBLE);
                        vilPhone.setVisibility(View.GONE);
                        vilPhoneCode.setVisibility(View.GONE);
                        break;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Besides keeping agreementChecked in step with the switch, each change is reported to
        // analytics.
        mAgrementSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            agreementChecked = isChecked;
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
    }

    @OnClick({R.id.btn_next, R.id.tv_agreement, R.id.ll_toLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Nothing is sent unless validation passes. The phone call passes the area exactly
                // as stored, with its "+" prefix.
                if (validateRegisterInput()) {
                    if (registerType == 0) {
                        presenter.registerByMobile(vilPhone.getPhoneArea(), vilPhone.getText(),
                                vilPhoneCode.getText(), vilInviteCode.getText());
                    } else {
                        presenter.registerByEmail(vilEmail.getText(), vilEmailCode.getText(),
                                vilInviteCode.getText());
                    }
                }
                break;
            case R.id.tv_agreement:
                WebViewActivity.start(this, 2, null);
                break;
            case R.id.ll_toLogin:
                // Only finishes this activity; no other screen is started from here.
                finish();
                break;
        }
    }

    @Override
    public void initWidget() {
        DPAPI.getInstance(RegisterActivity.this).ignoreDPView(mBtnNext, RegisterActivity.class.getSimpleName());
        // Paired with the unregister call in onDestroy.
        AppLifecycleHelper.register(this);
        mEnhanceTabLayout.addTabArrayName("array_logintype");
        // The presenter must exist before setListeners, because the get-code listeners call it.
        presenter = new RegistPresenter(this, this);
        setListeners();
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair updates the area. The value is stored with a "+" prefix,
        // so "44" becomes "+44"; onCaptchaPassed strips it again.
        if (Constants.REQUEST_SELECT_AREA == requestCode && Constants.RESULT_SELECT_AREA == resultCode) {
            String area = data.getStringExtra("areaCode");
            vilPhone.setPhoneArea("+" + area);
        }
    }

    @Override
    public void onEmailCodeVerified() {
        // The fields are read when this callback runs, not when the code was requested.
        SetPwdActivity.startForEmail(this, vilEmail.getText(), vilEmailCode.getText(), vilInviteCode.getText());
    }

    @Override
    public void onMobileCodeVerified() {
        // The area is handed on with its "+" prefix, for example "+44".
        SetPwdActivity.startForPhone(this, vilPhone.getPhoneArea(), vilPhone.getText(),
                vilPhoneCode.getText(), vilInviteCode.getText());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }

    @Override
    public void onCaptchaPassed(String geetestCode) {
        // The mode is read at callback time, so switching tabs after requesting the captcha
        // changes which code is sent.
        if (registerType == 0) {
            // The "+" added in onActivityResult is stripped for the request, so "+44" is sent as
            // "44".
            ApiServices.apiService.sendSignupSmsDeep(
                    vilPhone.getPhoneArea().replace("+", ""),
                    vilPhone.getText(), geetestCode, "register_100017_1")
                    .subscribe(new DialogObserver<List<String>>(RegisterActivity.this) {
                        @Override
                        public void onResult(List<String> object) {
                            // The countdown starts only on a successful result: 1000 * 60 = 60000
                            // ms in total, ticking every 1000 ms, which gives 60 ticks.
                            SmsCountDownTimer timer = new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 1000 * 60, 1000, RegisterActivity.this);
                            timer.start();
                        }
                    });
        } else {
            ApiServices.apiService.sendSignupEmailDeep(vilEmail.getText(), geetestCode, "register_100017_1")
                    .subscribe(new DialogObserver<List<String>>(RegisterActivity.this) {
                        @Override
                        public void onResult(List<String> object) {
                            SmsCountDownTimer timer = new SmsCountDownTimer(vilEmailCode.getTvGetCodeView(), 1000 * 60, 1000, RegisterActivity.this);
                            timer.start();
                        }
                    });
        }
    }

    /**
     * Plain launcher that adds no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

}

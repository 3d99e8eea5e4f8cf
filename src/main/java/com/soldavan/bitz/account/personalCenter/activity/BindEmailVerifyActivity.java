/*
 * Screen that binds an email address to the account held in UserSession. The user enters the login
 * password, the new email and the code mailed to it. A second factor is chosen by verifyType: an
 * SMS code sent to the account's stored mobile, or a Google code. Tabs switch between the two
 * factors, and the get-code buttons ask BindEmailPresenter to send codes. onPhoneCodeSent and
 * onEmailCodeSent start resend countdowns. submit validates fields in order and stops at the first
 * error; onEmailBound flags PersonInfoActivity and closes the screen.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.account.personalCenter.presenter.BindEmailPresenter;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.session.UserSession;
import app.util.StringMaskUtil;
import app.util.ToastUtil;
import app.account.contract.BindEmailView;
import app.util2.PwdValidator;
import app.util2.SmsCountDownTimer;

public class BindEmailVerifyActivity extends BaseActivity implements BindEmailView {

    @BindView(R.id.vil_loginPwd)
    VerifyInputLayout vilLoginPwd;
    @BindView(R.id.vil_email)
    VerifyInputLayout vilEmail;
    @BindView(R.id.vil_emailCode)
    VerifyInputLayout vilEmailCode;
    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout enhanceTabLayout;
    @BindView(R.id.vil_googleCode)
    VerifyInputLayout vilGoogleCode;
    @BindView(R.id.ll_phoneCode)
    LinearLayout llPhoneCode;

    @BindView(R.id.vil_phone)
    VerifyInputLayout vilPhone;
    @BindView(R.id.vil_phoneCode)
    VerifyInputLayout vilPhoneCode;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    //0=sms,1=google
    private int verifyType = 0;
    private BindEmailPresenter presenter;

    /**
     * Read from UserSession in initWidget. When it is null, no listeners are attached and both
     * factor tabs are left out.
     */
    private UserVo userInfo;
    @Override
    public int getLayoutId() {
        // immersive is an inherited BaseActivity flag; this screen switches it off whenever its
        // layout id is requested.
        immersive = false;
        return R.layout.activity_bindemailverify;
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new BindEmailPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }


    /**
     * 初始化
     */
    @Override
    public void initWidget() {
        userInfo = UserSession.getInstance().getUserInfo();

        if (userInfo != null) {
            // With Google verification on, the Google factor becomes the default. Its tab is added
            // first, and the Google field replaces the phone-code row.
            if (userInfo.isOpenGoogleVerify()) {
                this.verifyType = 1;
                enhanceTabLayout.addTabKey("googleAuth");
                llPhoneCode.setVisibility(View.GONE);
                vilGoogleCode.setVisibility(View.VISIBLE);
            }
            if (userInfo.isOpenMobileVerify()) {
                // Keeps 1 if Google verification already chose it, otherwise leaves the SMS
                // default 0. Adding the SMS tab never changes the chosen factor.
                this.verifyType = this.verifyType == 1 ? 1 : 0;
                enhanceTabLayout.addTabKey("SMS");
                // Shows the stored mobile masked by StringMaskUtil.maskBytes. The SMS code goes to
                // this stored number, not to typed input.
                vilPhone.setText(StringMaskUtil.maskBytes(userInfo.getMobile()));
            }
            setupListeners();
        }
    }

    private void setupListeners() {
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection is mapped by tab index, not by tab key. Index 0 switches to the Google
                // field and index 1 to the SMS row, updating verifyType to match.
                switch (tab.getPosition()) {
                    //谷歌
                    case 0:
                        verifyType = 1;
                        llPhoneCode.setVisibility(View.GONE);
                        vilGoogleCode.setVisibility(View.VISIBLE);
                        break;
                    //sms
                    case 1:
                        verifyType = 0;
                        vilGoogleCode.setVisibility(View.GONE);
                        llPhoneCode.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vilPhoneCode.setOnClickGetVerifyCodeListener(v -> {
            // Uses the area code and mobile from the session's UserVo, so no phone input is
            // checked here.
            presenter.sendSmsCode(this, userInfo.getAreacode(), userInfo.getMobile());
        });
        vilEmailCode.setOnClickGetVerifyCodeListener(v -> {
            // Validates before requesting a code. An empty value, a bad format and any uppercase
            // letter each show their own error and stop.
            String email = vilEmail.getText();
            if (TextUtils.isEmpty(email)) {
                vilEmail.showErrorKey("emailLimit");
                return;
            }
            if (!PwdValidator.isEmail(email)) {
                vilEmail.showErrorKey("emailFormatInvalid");
                return;
            }
            if (PwdValidator.containsUpperCase(email)) {
                vilEmail.showErrorKey("emailNotAllowUpperCase");
                return;
            }
            // Once the presenter has sent the code, it can call onEmailCodeSent to start the
            // countdown on this field.
            presenter.sendGeetestEmailCode(this, email);

        });
    }

    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                submit();
                break;
        }
    }

    /**
     * Checks run in order. The first failure shows an error on its own field and returns without
     * calling the presenter.
     */
    private void submit() {
        String loginPwd = vilLoginPwd.getText();
        if (TextUtils.isEmpty(loginPwd)) {
            vilLoginPwd.showErrorKey("pleaseInputLoginPwd");
            return;
        }
        String email = vilEmail.getText();
        if (TextUtils.isEmpty(email)) {
            vilEmail.showErrorKey("emailLimit");
            return;
        }
        if (!PwdValidator.isEmail(email)) {
            vilEmail.showErrorKey("emailFormatInvalid");
            return;
        }

        String emailCode = vilEmailCode.getText();
        if (TextUtils.isEmpty(emailCode)) {
            vilEmailCode.showErrorKey( "emailCode_null");
            return;
        }

        String verifyCode;
        // verifyType picks which code is read and sent: 0 takes the SMS field and any other value
        // takes the Google field. Both codes must be exactly 6 characters, so "12345" is rejected.
        if (verifyType == 0) {
            verifyCode = vilPhoneCode.getText();
            if (TextUtils.isEmpty(verifyCode)||verifyCode.length()!=6) {
                vilPhoneCode.showErrorKey("pleaseInputCorrect_6_Digit_SMSCode");
                return;
            }
        }else {
            verifyCode = vilGoogleCode.getText();
            if (TextUtils.isEmpty(verifyCode)||verifyCode.length()!=6) {
                vilGoogleCode.showErrorKey("pleaseInput_6_digitGoogleCode");
                return;
            }
        }

        // verifyType travels with the code so the presenter can tell an SMS code from a Google
        // code.
        presenter.bindEmail(this,loginPwd, email, emailCode, verifyType,verifyCode);
    }

    @Override
    public void onEmailBound() {
        ToastUtil.updateFormattedToast("emailBindSuccess");
        // Raises PersonInfoActivity's static needRefresh flag before this screen closes.
        PersonInfoActivity.needRefresh=true;
        finish();

    }

    public static void start(Activity mActivity) {
        // Plain explicit intent with no extras; all data is read from UserSession once the screen
        // starts.
        Intent intent = new Intent(mActivity, BindEmailVerifyActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onPhoneCodeSent() {
        // Starts a resend countdown on the phone field's get-code view: 60 * 1000 = 60000 ms in
        // 1000 ms steps, which is 60 ticks.
        new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 60 * 1000, 1000, this).start();
    }

    @Override
    public void onEmailCodeSent() {
        // Same 60-second countdown, on the email code field's get-code view.
        new SmsCountDownTimer(vilEmailCode.getTvGetCodeView(), 60 * 1000, 1000, this).start();

    }

}

/*
 * Screen that binds a phone number to the account. The user picks an area code through
 * SelectAreaActivity and enters the login password, the new number and the SMS code sent to it. A
 * second code is also needed: a Google code when the session user has Google verification on or no
 * user is found (verifyType 1), otherwise a code for the stored email (verifyType 2). All setup
 * happens in initData, and initWidget is empty. BindPhonePresenter sends codes and performs the
 * bind, and this activity implements the BindPhoneView callbacks it answers through.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.personalCenter.presenter.BindPhonePresenter;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.session.UserSession;
import app.util.StringMaskUtil;
import app.util.ToastUtil;
import app.account.contract.BindPhoneView;
import app.util2.SmsCountDownTimer;

public class BindPhoneVerifyActivity extends BaseActivity implements BindPhoneView {

    @BindView(R.id.vil_loginPwd)
    VerifyInputLayout vilLoginPwd;
    @BindView(R.id.vil_email)
    VerifyInputLayout vilEmail;
    @BindView(R.id.vil_emailCode)
    VerifyInputLayout vilEmailCode;
    @BindView(R.id.vil_googleCode)
    VerifyInputLayout vilGoogleCode;

    @BindView(R.id.vil_phone)
    VerifyInputLayout vilPhone;
    @BindView(R.id.vil_phoneCode)
    VerifyInputLayout vilPhoneCode;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    public static void start(Activity sourceAct) {
        sourceAct.startActivity(new Intent(sourceAct, BindPhoneVerifyActivity.class));
    }
    @Override
    public void onPhoneBound() {
        ToastUtil.updateFormattedToast("mobileBindSuccess");
        // Raises PersonInfoActivity's static needRefresh flag before this screen closes.
        PersonInfoActivity.needRefresh=true;
        finish();
    }

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_bindphoneverify;
    }

    private BindPhonePresenter presenter;

    @Override
    public void initData() {
        super.initData();
         // User info is read before the presenter exists. setupListeners only registers callbacks,
         // which use presenter later, at click time.
         userInfo = UserSession.getInstance().getUserInfo();

        if (userInfo != null) {
            // Without Google verification, the email factor is used instead. The Google field is
            // hidden, and the masked stored email and its code field are shown.
            if (!userInfo.isOpenGoogleVerify()) {
                vilGoogleCode.setVisibility(View.GONE);
                vilEmail.setText(StringMaskUtil.maskEmail(userInfo.getEmail()));
                vilEmail.setVisibility(View.VISIBLE);
                vilEmailCode.setVisibility(View.VISIBLE);
            }
            // With no session user, no area or get-code listeners are registered.
            setupListeners();
        }

        presenter = new BindPhonePresenter(this);
        getLifecycle().addObserver(presenter);
    }

    private void setupListeners() {
        vilPhone.setOnClickPhoneAreaListener(new VerifyInputLayout.OnClickPhoneAreaListener() {
            @Override
            public void onClickPhoneArea(TextView view) {
                // The chosen area comes back through onActivityResult.
                SelectAreaActivity.start(BindPhoneVerifyActivity.this, false);
            }
        });

        vilPhoneCode.setOnClickGetVerifyCodeListener(new VerifyInputLayout.OnClickGetVerifyCodeListener() {
            @Override
            public void onClickGetVerifyCode(TextView view) {
                // A typed number is required before requesting a code. The code goes to the area
                // and number currently in the fields, not to stored data.
                if (TextUtils.isEmpty(vilPhone.getText())) {
                    vilPhone.showErrorKey("account_phone_placeholder");
                    return;
                }
                presenter.sendSmsCode(BindPhoneVerifyActivity.this,vilPhone.getPhoneArea(), vilPhone.getText());
            }
        });
        vilEmailCode.setOnClickGetVerifyCodeListener(v -> {
            // Asks the presenter for the email-factor code; no address is passed from here.
            presenter.sendMobileCode(BindPhoneVerifyActivity.this);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // A result is applied only when both the request code and the result code match the
        // area-selection constants. For example, areaCode "86" is shown as "+86".
        if ((requestCode == Constants.REQUEST_SELECT_AREA) && (resultCode == Constants.RESULT_SELECT_AREA)) {
            String areaCode = i.getStringExtra("areaCode");
            vilPhone.setPhoneArea("+" + areaCode);
        }
    }


    @Override
    public void initWidget() {

    }

    private UserVo userInfo;


    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Checks run in order and stop at the first failing field, showing its error
                // without calling the presenter.
                String loginPwd = vilLoginPwd.getText();
                if (TextUtils.isEmpty(loginPwd)) {
                    vilLoginPwd.showErrorKey("pleaseInputLoginPwd");
                    return;
                }

                String phone = vilPhone.getText();
                if (TextUtils.isEmpty(phone)) {
                    vilPhone.showErrorKey("account_phone_placeholder");
                    return;
                }

                String phoneCode = vilPhoneCode.getText();
                if (TextUtils.isEmpty(phoneCode)) {
                    vilPhoneCode.showErrorKey( "pleaseInputSMSCode");
                    return;
                }
                // The SMS code must be exactly 6 characters; for example, "12345" shows
                // verifyCodeShould_6_digit.
                if (phoneCode.length()!=6) {
                    vilPhoneCode.showErrorKey("verifyCodeShould_6_digit");
                    return;
                }

                int verifyType;
                String verifyCode;
                // A null userInfo falls back to the Google factor (type 1). Accounts without
                // Google verification use the email code (type 2), which must also be 6
                // characters.
                if (userInfo == null || userInfo.isOpenGoogleVerify()) {
                    verifyType = 1;
                    verifyCode = vilGoogleCode.getText();
                    if (TextUtils.isEmpty(verifyCode)||verifyCode.length()!=6) {
                        vilGoogleCode.showErrorKey("pleaseInput_6_digitGoogleCode");
                        return;
                    }
                } else {
                    verifyType = 2;
                    verifyCode = vilEmailCode.getText();
                    if (TextUtils.isEmpty(verifyCode)||verifyCode.length()!=6) {
                        vilEmailCode.showErrorKey( "pleaseInputVerifyCode");
                        return;
                    }
                }

                // The area code is read from the field again, so it is the value shown at submit
                // time, including one set by onActivityResult.
                presenter.bindPhone(BindPhoneVerifyActivity.this, loginPwd, vilPhone.getPhoneArea(), phone, phoneCode, verifyType, verifyCode);

                break;
        }


    }

    @Override
    public void onPhoneCodeSent() {
        // Starts a resend countdown on the phone code's get-code view: 60000 ms in 1000 ms steps.
        new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 60 * 1000, 1000, this).start();
    }

    @Override
    public void onEmailCodeSent() {
        // Same 60-second countdown, on the email code field's get-code view.
        new SmsCountDownTimer(vilEmailCode.getTvGetCodeView(), 60 * 1000, 1000, this).start();
    }
}

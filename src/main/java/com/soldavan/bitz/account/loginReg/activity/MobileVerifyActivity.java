/*
 * Sends an SMS code to the phone number of a pending login and completes the login once the
 * entered code is accepted. start puts the LoginVo in the intent and launches for a result.
 * initData reads the LoginVo and routes the input's auto-send and the login button to
 * verifySmsCode and the get-code action to requestSmsCode. It also posts a first requestSmsCode,
 * so a code is sent without a tap. A successful check saves the session, returns RESULTCODE_LOGIN
 * and calls AppLifecycleHelper.finishAll.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.session.UserSession;
import app.net.rx.DialogObserver;
import app.net.api2.ApiServices;
import app.util.AppLifecycleHelper;
import app.util.DeviceInfoUtil;
import app.util2.SmsCountDownTimer;

import java.util.List;

public class MobileVerifyActivity extends BaseActivity {
    @BindView(R.id.verifyInput_sms)
    public VerifyInputLayout mViSms;
    @BindView(R.id.btn_login)
    public Button mBtn_login;
    public LoginVo loginVo;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_phoneverify;
    }

    public static void start(Activity activity, LoginVo loginVo) {
        Intent intent = new Intent(activity, MobileVerifyActivity.class);
        intent.putExtra("loginVo", loginVo);
        activity.startActivityForResult(intent, Constants.REQUESTCODE_LOGIN);
    }


    /**
     * 验证短信验证码
     */
    public final void verifySmsCode() {
        // The input is checked before loginVo, so format errors still show when the intent carried
        // no login. Empty gives pleaseInputVerifyCode and "12345" gives verifyCodeShould_6_digit.
        if (mViSms.getText().isEmpty()) {
            mViSms.showErrorKey("pleaseInputVerifyCode");
            return;
        }
        if (mViSms.getText().length() != 6) {
            mViSms.showErrorKey("verifyCodeShould_6_digit");
            return;
        }
        if (loginVo == null) return;

        // The request carries the pending token, the entered code, the login's mobile number and
        // the device brand and model in Base64.
        ApiServices.apiService.mobileVerify(loginVo.getToken(), mViSms.getText(), loginVo.getUser_mobile(),
                DeviceInfoUtil.getBrandBase64(), DeviceInfoUtil.getModelBase64())
                .subscribe(new DialogObserver<LoginVo>(this) {
                    @Override
                    public void onResult(LoginVo result) {

                        // The session comes from the LoginVo in the intent, whose login type
                        // LoginActivity set, not from the response.
                        UserSession.getInstance().saveLoginType(loginVo.getLoginType());
                        UserSession.getInstance().saveAreaCode(loginVo.getAreacode());
                        UserSession.getInstance().onLoginSuccess(MobileVerifyActivity.this, loginVo);
                        MobileVerifyActivity.this.setResult(Constants.RESULTCODE_LOGIN);
                        AppLifecycleHelper.finishAll();
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public final void requestSmsCode() {
        // Without a pending login there is no number to send to, so no request is made.
        if (loginVo != null) {
            ApiServices.apiService.sendSignupSms(loginVo.getAreacode(), loginVo.getUser_mobile())
                    .subscribe(new DialogObserver<List<String>>(this) {
                        @Override
                        public void onResult(List<String> result) {
                            // The countdown starts only after the send succeeds. It runs 60000 ms
                            // in 1000 ms ticks, which is 60 ticks on the get-code view.
                            new SmsCountDownTimer(mViSms.getTvGetCodeView(), 60000L, 1000L, MobileVerifyActivity.this).start();
                        }
                    });
        }

    }

    @Override
    public void initData() {
        AppLifecycleHelper.register(this);
        Intent intent = getIntent();
        loginVo = intent.getParcelableExtra("loginVo");

        mViSms.setOnAutoSendCodeListener(value -> {
            verifySmsCode();
            SensorsDataAutoTrackHelper.trackTabHost(value);
        });

        mViSms.setOnClickGetVerifyCodeListener(v -> {
            requestSmsCode();
        });

        mBtn_login.setOnClickListener((v) -> {
            verifySmsCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Posted so the first send runs after initData returns, with the listeners above already
        // in place.
        mBtn_login.post(() -> requestSmsCode());


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays RESULTCODE_LOGIN from a screen started with REQUESTCODE_LOGIN to this screen's
        // caller, then closes.
        if (requestCode == Constants.REQUESTCODE_LOGIN && resultCode == Constants.RESULTCODE_LOGIN) {
            setResult(Constants.RESULTCODE_LOGIN);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }
}

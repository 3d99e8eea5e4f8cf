/*
 * Collects a six-digit Google authenticator code for a pending login and completes that login once
 * the server accepts it. start puts the LoginVo in the intent and launches for a result. initData
 * reads the LoginVo back and routes both the input's auto-send callback and the continue button to
 * verifyGoogleCode. On success it saves the session, sets RESULTCODE_LOGIN so the caller's
 * onActivityResult can close too, and calls AppLifecycleHelper.finishAll.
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

public class GoogleVerifyActivity extends BaseActivity {
    @BindView(R.id.verifyInput_google)
    public VerifyInputLayout mViGoogleCode;
    @BindView(R.id.btn_continue)
    public Button btnContinue;

    /**
     * Pending login handed over by LoginActivity; null when the intent had no such extra, and then
     * verifyGoogleCode returns at once.
     */
    public LoginVo loginVo;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_googleverify;
    }

    public static void start(Activity activity, LoginVo loginVo) {
        Intent intent = new Intent(activity, GoogleVerifyActivity.class);
        intent.putExtra("loginVo", loginVo);
        activity.startActivityForResult(intent, Constants.REQUESTCODE_LOGIN);
    }

    /**
     * 验证谷歌验证码
     */
    public final void verifyGoogleCode() {
        if (loginVo == null) return;
        // Emptiness is checked before length so an empty field gets its own message; "12345"
        // passes this check and then fails the length check with verifyCodeShould_6_digit.
        if (mViGoogleCode.getText().isEmpty()) {
            mViGoogleCode.showErrorKey("pleaseInput_6_digitGoogleCode");
            return;
        }
        if (mViGoogleCode.getText().length() != 6) {
            mViGoogleCode.showErrorKey("verifyCodeShould_6_digit");
            return;
        }
        // The code goes out with the pending login's token and the device brand and model in
        // Base64.
        ApiServices.apiService.googleVerify(loginVo.getToken(), mViGoogleCode.getText(),
                DeviceInfoUtil.getBrandBase64(), DeviceInfoUtil.getModelBase64())
                .subscribe(new DialogObserver<LoginVo>(this) {
                    @Override
                    public void onResult(LoginVo result) {
                        // The session is filled from the LoginVo received in the intent, not from
                        // the response, so the login type is the one LoginActivity stamped on it.
                        UserSession.getInstance().saveLoginType(loginVo.getLoginType());
                        UserSession.getInstance().saveAreaCode(loginVo.getAreacode());
                        UserSession.getInstance().onLoginSuccess(GoogleVerifyActivity.this, loginVo);
                        // Set before finishAll so the activity that started this one with
                        // REQUESTCODE_LOGIN receives RESULTCODE_LOGIN.
                        GoogleVerifyActivity.this.setResult(Constants.RESULTCODE_LOGIN);
                        AppLifecycleHelper.finishAll();
                    }
                });
    }

    @Override
    public void initData() {
        AppLifecycleHelper.register(this);
        Intent intent = getIntent();
        loginVo = intent.getParcelableExtra("loginVo");


        mViGoogleCode.setOnAutoSendCodeListener(value -> {
            verifyGoogleCode();
            SensorsDataAutoTrackHelper.trackTabHost(value);
        });

        btnContinue.setOnClickListener((v) -> {
            verifyGoogleCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }
}

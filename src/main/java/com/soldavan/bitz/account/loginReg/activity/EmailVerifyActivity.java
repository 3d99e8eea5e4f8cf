/*
 * Login step that confirms a sign-in with a six-digit code sent by email. On start it reads the
 * LoginVo from the intent and, through a post on the button, requests a code with the login token;
 * a successful send starts a 60-second countdown on the get-code view. Submitting validates the
 * code and sends it with the token and device brand and model values from DeviceInfoUtil. On a
 * result it stores the session, sets the login result and finishes all registered activities.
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
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.session.UserSession;
import app.net.rx.DialogObserver;
import app.util.AppLifecycleHelper;
import app.util.DeviceInfoUtil;
import app.util.ToastUtil;
import app.net.api2.ApiServices;
import app.util2.SmsCountDownTimer;

import java.util.List;

public class EmailVerifyActivity extends BaseActivity {

    @BindView(R.id.verifyInput_email)
    public VerifyInputLayout mViEmail;
    @BindView(R.id.btn_login)
    public Button mBtn_login;

    public LoginVo loginVo;

    public static void launch(Activity activity, LoginVo loginVo) {
        Intent intent = new Intent(activity, EmailVerifyActivity.class);
        intent.putExtra("loginVo", loginVo);
        activity.startActivityForResult(intent, Constants.REQUESTCODE_LOGIN);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_newip;
    }

    public final void submitEmailCode() {
         // Checks run in this order: empty, then a length other than 6, then a missing loginVo,
         // which returns without any message.
         if (mViEmail.getText().isEmpty()) {
             ToastUtil.updateFormattedToast("emailCode_null");
             return;
         }
        if (mViEmail.getText().length() != 6) {
            ToastUtil.updateFormattedToast("verifyCodeShould_6_digit");
            return;
        }
        if (this.loginVo == null) {
            return;
        }
        ApiServices.apiService.emailVerify(loginVo.getToken(), mViEmail.getText(), DeviceInfoUtil.getBrandBase64(), DeviceInfoUtil.getModelBase64())
          .subscribe(new DialogObserver<UserVo> (this){
              @Override
              public void onResult(UserVo userVo) {
                  // Login type and area code are saved before onLoginSuccess, and setResult comes
                  // before finishAll so the caller receives RESULTCODE_LOGIN.
                  UserSession.getInstance().saveLoginType(loginVo.getLoginType());
                  UserSession.getInstance().saveAreaCode(loginVo.getAreacode());
                  UserSession.getInstance().onLoginSuccess(EmailVerifyActivity.this, loginVo);
                  EmailVerifyActivity.this.setResult(Constants.RESULTCODE_LOGIN);
                  AppLifecycleHelper.finishAll();
              }
          });
    }

    public final void sendEmailCode() {
        if (this.loginVo != null) {
            // The value 1 is passed unchanged to the email-code endpoint; the returned list is
            // ignored, and only a result starts the countdown.
            ApiServices.apiService.sendEmailCodeWithToken(loginVo.getToken(), 1)
              .subscribe(new DialogObserver<List<String>>(this){
                  @Override
                  public void onResult(List<String> list) {
                      SmsCountDownTimer timer = new SmsCountDownTimer(mViEmail.getTvGetCodeView(), 60000, 1000,EmailVerifyActivity.this);
                      timer.start();
                  }
              });
        }
    }

    @Override
    public void initData() {
        bindTitleClose();
        AppLifecycleHelper.register(this);
        loginVo = getIntent().getParcelableExtra("loginVo");
        mViEmail.setOnClickGetVerifyCodeListener(v -> sendEmailCode());
        mViEmail.setOnAutoSendCodeListener(v -> {
            submitEmailCode();
            SensorsDataAutoTrackHelper.trackTabHost(v);
        });
        mBtn_login.setOnClickListener(v -> {
            submitEmailCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Posting defers the first automatic code request until the button's queue runs it, which
        // comes after initData has set loginVo.
        mBtn_login.post(new Runnable() {
            @Override
            public void run() {
                sendEmailCode();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login completed on a screen opened from here is passed on to this screen's caller.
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

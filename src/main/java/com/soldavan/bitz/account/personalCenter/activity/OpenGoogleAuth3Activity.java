/*
 * Final step of turning on Google authentication: it collects the login password, the code from
 * the authenticator app and a phone or email verification code, then asks the presenter to bind
 * the secret received from the previous screen. initData reads the secret and the current user,
 * shows either the phone rows or the email rows, and wires up the send-code buttons. onViewClicked
 * validates the input in order before calling bindGoogleAuth. The view callbacks onPhoneCodeSent
 * and onEmailCodeSent start a countdown on the matching send button, and onGoogleAuthBound returns
 * to the personal info screen.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.account.personalCenter.presenter.OpenGoogleAuth3Presenter;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.session.UserSession;
import app.util.AppLifecycleHelper;
import app.util.ToastUtil;
import app.util.StringMaskUtil;
import app.account.contract.OpenGoogleAuth3View;
import app.util2.SmsCountDownTimer;

public class OpenGoogleAuth3Activity extends BaseActivity implements OpenGoogleAuth3View {
    public OpenGoogleAuth3Presenter presenter;
    @BindView(R.id.vil_loginPwd)
    public VerifyInputLayout vilLoginPwd;
    @BindView(R.id.vil_googleCode)
    public VerifyInputLayout vilGoogleCode;
    @BindView(R.id.vil_phone)
    public VerifyInputLayout vilPhone;
    @BindView(R.id.vil_phoneCode)
    public VerifyInputLayout vilPhoneCode;
    @BindView(R.id.vil_email)
    public VerifyInputLayout vilEmail;
    @BindView(R.id.vil_emailCode)
    public VerifyInputLayout vilEmailCode;
    @BindView(R.id.btn_googleauth)
    public Button mBtnGoogleauth;
    /**
     * The key passed in by launch; it stays null when the intent is missing and is sent unchanged
     * to bindGoogleAuth.
     */
    public String secret;
    /**
     * Read once in initData. When it is null, no contact rows are changed, no send-code listeners
     * are set, and submit skips the code check, sending code type 0 with an empty code.
     */
    public UserVo userInfo;


    public static void launch(Context context,String secret){
        Intent intent =new Intent(context,OpenGoogleAuth3Activity.class);
        intent.putExtra("google_secret",secret);
        context.startActivity(intent);
    }
    @Override
    public void onGoogleAuthBound() {
        //提示“开通成功”，回到【安全认证】
        ToastUtil.updateFormattedToast("open_success");
        // The flag is set before the screen is started, so it is already true when
        // PersonInfoActivity starts.
        PersonInfoActivity.needRefresh = true;
        PersonInfoActivity.start(this);
    }

    @Override
    public int getLayoutId() {
        immersive=false;
        return R.layout.activity_opengoogleauth3;
    }


    @Override
    public void initData() {
        super.initData();
        presenter=new OpenGoogleAuth3Presenter(this);
        getLifecycle().addObserver(presenter);

        // Without an intent, secret keeps its previous value, which is null on first creation.
        Intent intent = getIntent();
        if(intent!=null){
            secret = intent.getStringExtra("google_secret");
        }
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            // Validate_mobile "0" hides both phone rows and shows the email rows with a masked
            // address; any other value keeps the layout's rows and fills in the masked mobile
            // number.
            if(userInfo.getValidate_mobile().equals("0")){
                vilPhone.setVisibility(View.GONE);
                vilPhoneCode.setVisibility(View.GONE);
                vilEmail.setVisibility(View.VISIBLE);
                vilEmailCode.setVisibility(View.VISIBLE);
                vilEmail.setText(StringMaskUtil.maskEmail(userInfo.getEmail()));
            }else{
                vilPhone.setText(StringMaskUtil.maskBytes(userInfo.getMobile()));
            }
            bindVerifyCodeListeners();
        }
    }

    /**
     * Both listeners are set whichever rows are visible. The phone one sends the user's area code
     * and mobile number, while the email one passes only this activity.
     */
    public final void bindVerifyCodeListeners() {
        vilPhoneCode.setOnClickGetVerifyCodeListener(view -> presenter.sendGoogleAuthCode(OpenGoogleAuth3Activity.this,userInfo.getAreacode(),userInfo.getMobile()));
        vilEmailCode.setOnClickGetVerifyCodeListener(view -> presenter.sendGoogleAuthCodeDefault(OpenGoogleAuth3Activity.this));
    }

    @Override
    public void initWidget() {
        AppLifecycleHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }

    @OnClick(R.id.btn_googleauth)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_googleauth:
                String loginPwd = vilLoginPwd.getText();
                if(TextUtils.isEmpty(loginPwd)){
                    vilLoginPwd.showErrorKey("pleaseInputLoginPwd");
                    return;
                }
                String googleCode = vilGoogleCode.getText();
                if(TextUtils.isEmpty(googleCode)){
                    vilGoogleCode.showErrorKey("google_id_placeholder");
                    return;
                }
                // codeType tells bindGoogleAuth which kind of code was entered; it stays 0 unless
                // the email branch passes its checks.
                int codeType = 0;//0手机验证码，2邮箱验证码
                String authCode = "";
                if(userInfo!=null){
                    // Checks stop at the first failure and show its error on that field; for
                    // example, a five-character code such as "12345" passes the empty check but
                    // fails the check for exactly 6 characters.
                    if(userInfo.getValidate_mobile().equals("1")){
                        authCode = vilPhoneCode.getText();
                        if(TextUtils.isEmpty(authCode)){
                            vilPhoneCode.showErrorKey("pleaseInputSMSCode");
                            return;
                        }
                        if(authCode.length()!=6){
                            vilPhoneCode.showErrorKey("verifyCodeShould_6_digit");
                            return;
                        }

                    }else {
                        authCode = vilEmailCode.getText();
                        if(TextUtils.isEmpty(authCode)){
                            vilEmailCode.showErrorKey("emailCode_null");
                            return;
                        }
                        if(authCode.length()!=6){
                            vilEmailCode.showErrorKey("verifyCodeShould_6_digit");
                            return;
                        }
                        codeType = 2;
                    }
                }
                // The password and the Google code are only checked for emptiness here, not for
                // length.
                presenter.bindGoogleAuth(this,loginPwd,secret,googleCode,codeType,authCode);
                break;
            default:
        }
    }

    @Override
    public void onEmailCodeSent() {
        // 60000 ms in 1000 ms ticks gives a 60-second countdown on the email code button. onPhoneCodeSent
        // does the same for the phone one.
        new SmsCountDownTimer(vilEmailCode.getTvGetCodeView(), 60000, 1000, OpenGoogleAuth3Activity.this).start();
    }

    @Override
    public void onPhoneCodeSent() {
        new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 60000, 1000, OpenGoogleAuth3Activity.this).start();
    }
}

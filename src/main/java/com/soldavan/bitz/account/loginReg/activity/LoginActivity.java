/*
 * Login screen that takes a phone number with area code, or an email, plus a password, checks them
 * locally, clears a captcha through LoginPresenter and routes the server reply to the next
 * verification step. The tab layout sets loginType (0 phone, 1 email), which login,
 * onCaptchaPassed and navigateAfterLogin all read. A login runs in this order: login,
 * presenter.verifyCaptcha, onCaptchaPassed, a presenter login call, then onMobileLoginSuccess or
 * onEmailLoginSuccess into navigateAfterLogin. Verification screens are launched for a result and
 * report RESULTCODE_LOGIN back through onActivityResult. Two static fields carry requests that
 * onResume applies.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.geetest.deepknow.DPAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.base.MessageDialog;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.loginReg.presenter.LoginPresenter;
import com.soldavan.bitz.account.newequip.activity.NewEquipmentActivity;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.widget.EnhanceTabLayout;

import app.account.session.UserSession;
import app.util.ActivityStack;
import app.util.AppLifecycleHelper;
import app.util.DisplayUtil;
import app.login.LoginView;
import app.logging.Logger;

public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener, TabLayout.OnTabSelectedListener, LoginView {

    @BindView(R.id.rl_phone)
    public LinearLayout mLlPhone;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.view_line)
    public View mLine;

    @BindView(R.id.et_email)
    public EditText mEmail;

    @BindView(R.id.et_pwd)
    public EditText mPwd;
    @BindView(R.id.tv_phonearea)
    public SuperTextView mPhoneArea;
    @BindView(R.id.tv_register)
    public SuperTextView mTvToreg;


    @BindView(R.id.btn_login)
    public SuperButton mBtnLogin;

    @BindView(R.id.tv_emailError)
    public SuperTextView mEmailError;
    @BindView(R.id.tv_phoneError)
    public SuperTextView mPhoneError;
    @BindView(R.id.tv_pwdError)
    public SuperTextView mPwdError;

    @BindView(R.id.enhance_tab_layout)
    public EnhanceTabLayout mEnhanceTabLayout;

    @BindView(R.id.btn_choTstAcount)
    public Button mChoseTstAcount;

    @BindView(R.id.btn_clearAll)
    public Button mClearAll;

    /**
     * 0 means phone login and 1 means email login. initData seeds it from the saved session and
     * onTabSelected changes it.
     */
    public int loginType = 0;

    /**
     * Tab to select on the next onResume; -1 means none, and onResume sets it back to -1 after
     * use. It is static, so it outlives any single instance.
     */
    public static int pendingTabIndex = -1;
    /**
     * When true, the next onResume empties the email, phone and password fields and sets the flag
     * back to false.
     */
    public static boolean shouldClearInputs = false;
    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_login;
    }

    /**
     * Returns without starting anything if a LoginActivity is already on top of the stack, so
     * repeated calls do not stack copies. launchMode 1 adds FLAG_ACTIVITY_NEW_TASK, which Android
     * needs when context is not an Activity.
     */
    public static void start(Context context, int launchMode) {
        if (ActivityStack.getInstance().currentActivity() != null
                && ActivityStack.getInstance().currentActivity() instanceof LoginActivity) {
            Logger.error("getStackTop error");
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (launchMode == 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final void login() {
        // Phone mode: an empty number shows account_phone_placeholder and one under 6 characters,
        // such as "12345", shows phoneInputError. Email mode only requires a non-empty field.
        if (loginType == 0) {
            //手机登录
            if (mEtPhone.getText().toString().isEmpty()) {
                mPhoneError.setVisibility(View.VISIBLE);
                mPhoneError.bindTextKey("account_phone_placeholder");
                return;
            } else if (mEtPhone.getText().toString().length() < 6) {
                mPhoneError.setVisibility(View.VISIBLE);
                mPhoneError.bindTextKey("phoneInputError");
                return;
            }
        } else {
            //邮件登录
            if (mEmail.getText().toString().isEmpty()) {
                mEmailError.setVisibility(View.VISIBLE);
                mEmailError.bindTextKey("emailLimit");
                return;
            }
        }
        // The password is checked in both modes after the account field; a 5-character password
        // shows account_pwd_errorTip and stops before any captcha.
        if (mPwd.getText().toString().isEmpty()) {
            mPwdError.setVisibility(View.VISIBLE);
            mPwdError.bindTextKey("account_pwd_placeholder");
            return;
        } else if (mPwd.getText().length() < 6) {
            mPwdError.setVisibility(View.VISIBLE);
            mPwdError.bindTextKey("account_pwd_errorTip");
            return;
        }
        // The login request itself is sent from onCaptchaPassed, using the code it receives.
        presenter.verifyCaptcha();
    }

    /**
     * Created in initWidget and added as a lifecycle observer; onDestroy cancels its request.
     */
    public LoginPresenter presenter;

    @Override
    public void onMobileLoginSuccess(LoginVo loginVo) {
        navigateAfterLogin(loginVo);
    }

    @Override
    public void onEmailLoginSuccess(LoginVo loginVo) {
        navigateAfterLogin(loginVo);
    }

    public final void onEmailFocusChanged(boolean hasFocus) {
        // The error appears only when focus leaves an empty field; any other change, including
        // gaining focus, hides it and clears its text.
        if (!hasFocus && mEmail.getText().toString().isEmpty()) {
            mEmailError.setVisibility(View.VISIBLE);
            mEmailError.bindTextKey("emailLimit");
        } else {
            mEmailError.setVisibility(View.GONE);
            mEmailError.setText(null);
        }
    }

    public final void onPhoneFocusChanged(boolean hasFocus) {
        // Losing focus draws the underline 1dp high in lineblue; gaining focus draws it 2dp high
        // in main_color and hides the phone error.
        if (!hasFocus) {
            LinearLayout.LayoutParams lp_line = (LinearLayout.LayoutParams) mLine.getLayoutParams();
            lp_line.height = DisplayUtil.dipToPx(this, 1.0F);
            mLine.setLayoutParams(lp_line);
            mLine.setBackgroundResource(R.color.lineblue);
            if (mEtPhone.getText().toString().isEmpty()) {
                mPhoneError.setVisibility(View.VISIBLE);
                mPhoneError.bindTextKey("account_phone_placeholder");
            }
        } else {
            LinearLayout.LayoutParams lp_line = (LinearLayout.LayoutParams) mLine.getLayoutParams();
            lp_line.height = DisplayUtil.dipToPx(this, 2.0F);
            mLine.setLayoutParams(lp_line);
            mLine.setBackgroundResource(R.color.main_color);
            mPhoneError.setVisibility(View.GONE);
            mPhoneError.setText(null);
        }
    }

    public final void onPwdFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // On losing focus the same empty and under-6 rules as login apply; a valid password
            // leaves the error as it was, and gaining focus has already hidden it.
            if (mPwd.getText().toString().isEmpty()) {
                mPwdError.setVisibility(View.VISIBLE);
                mPwdError.bindTextKey("account_pwd_placeholder");
            } else if (mPwd.getText().length() < 6) {
                mPwdError.setVisibility(View.VISIBLE);
                mPwdError.bindTextKey("account_pwd_errorTip");
            }
        } else {
            mPwdError.setVisibility(View.GONE);
            mPwdError.setText(null);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void initData() {
        super.initData();
        // The last saved login type and area code prefill the screen; with no saved area code the
        // prefix is +60.
        loginType = UserSession.getInstance().getLoginType();
        String areaCode = UserSession.getInstance().getAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            mPhoneArea.setText("+" + areaCode);
        } else {
            mPhoneArea.setText("+60");
        }

        // Posted to the tab layout's queue, so the selection runs after initData returns.
        mEnhanceTabLayout.post(() -> {
            mEnhanceTabLayout.setSelect(loginType);
        });
    }

    @Override
    public void initWidget() {
        DPAPI.getInstance(getApplicationContext()).ignoreDPView(mBtnLogin, LoginActivity.class.getSimpleName());
        AppLifecycleHelper.register(this);
        mEmail.setOnFocusChangeListener(this);
        mPwd.setOnFocusChangeListener(this);
        mEtPhone.setOnFocusChangeListener(this);
        mEnhanceTabLayout.addTabArrayName("array_logintype");
        mEnhanceTabLayout.addOnTabSelectedListener(this);
        // The presenter reports back through the LoginView callbacks this activity implements.
        presenter = new LoginPresenter(this, this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A verification screen completed the login, so its result is passed on to whoever started
        // this screen, and this screen closes.
        if (requestCode == Constants.REQUESTCODE_LOGIN && resultCode == Constants.RESULTCODE_LOGIN) {
            setResult(Constants.RESULTCODE_LOGIN);
            finish();
        } else if (requestCode == Constants.REQUEST_SELECT_AREA && resultCode == Constants.RESULT_SELECT_AREA) {
            //修改登录区号
            String areaCode = data.getStringExtra("areaCode");
            // The picker's code comes without "+", so it is prefixed here; onCaptchaPassed strips
            // it again.
            mPhoneArea.setText("+" + areaCode);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
        // Stops the presenter's outstanding request as the screen goes away.
        presenter.cancelRequest();
    }

    @OnClick({R.id.tv_register, R.id.btn_login, R.id.tv_forgetPwd, R.id.tv_phonearea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forgetPwd:
                // Password recovery is not handled on this screen; the dialog only shows the
                // forgotpwByPC message.
                new MessageDialog.Builder(this)
                        .setTitle("TipTitle")
                        .setMessage("forgotpwByPC")
                        .show();
                break;
            case R.id.tv_phonearea:
                SelectAreaActivity.start(this, false);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // One listener serves all three inputs and dispatches by view id.
        switch (v.getId()) {
            case R.id.et_pwd:
                onPwdFocusChanged(hasFocus);
                break;
            case R.id.et_email:
                onEmailFocusChanged(hasFocus);
                break;
            case R.id.et_phone:
                onPhoneFocusChanged(hasFocus);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (shouldClearInputs) {
            shouldClearInputs = false;
            mEmail.setText("");
            mEtPhone.setText("");
            mPwd.setText("");
        }
        int pendingTab = pendingTabIndex;
        if (pendingTab > -1) {
            mEnhanceTabLayout.setSelect(pendingTab);
            pendingTabIndex = -1;
        }
    }
    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 change loginType. Any tab switch hides all three errors and
        // empties the password, so a password typed for one mode is not sent in the other.
        switch (tab.getPosition()) {
            case 0:
                loginType = 0;
                mLlPhone.setVisibility(View.VISIBLE);
                mEmail.setVisibility(View.GONE);
                mLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                loginType = 1;
                mLlPhone.setVisibility(View.GONE);
                mEmail.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);
                break;
        }
        mEmailError.setVisibility(View.GONE);
        mPwdError.setVisibility(View.GONE);
        mPhoneError.setVisibility(View.GONE);
        mPwd.setText(null);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onCaptchaPassed(String code) {
        if (loginType == 0) {
            // A prefix shown as "+60" is sent as "60"; the captcha code goes with either login
            // request.
            presenter.loginWithPassword(this, mPhoneArea.getText().toString().replace("+", ""), mEtPhone.getText().toString(), mPwd.getText().toString(), code);
        } else {
            presenter.loginWithEmail(this, mEmail.getText().toString(), mPwd.getText().toString(), code);
        }
    }

    public final void navigateAfterLogin(LoginVo loginVo) {
        // Stamped on the reply so the verification screens can save the chosen login type later
        // through getLoginType.
        loginVo.setLoginType(loginType);
        // A new device is authorised first (NewEquipmentActivity then takes the same steps). Then
        // Google-only, SMS-only and both; the email step is reached only when none of these matched.
        if ("1".equals(loginVo.getNew_device())) {//新设备授权
            Intent intent = new Intent(this, NewEquipmentActivity.class);
            intent.putExtra("loginVo", loginVo);
            // The device screen gets whichever account was typed in the current mode.
            intent.putExtra("account", loginType == 0 ? mEtPhone.getText().toString() : mEmail.getText().toString());
            startActivity(intent);
        } else if (loginVo.getGoogle() == 1 && loginVo.getMobile() == 0) {//谷歌双重认证
            GoogleVerifyActivity.start(this, loginVo);
        } else if (loginVo.getGoogle() == 0 && loginVo.getMobile() == 1) {//短信双重认证
            MobileVerifyActivity.start(this, loginVo);
        } else if (loginVo.getGoogle() == 1 && loginVo.getMobile() == 1){
            BothVerifyActivity.launch(this,loginVo);
        } else if (loginVo.getEmail() == 1) {//邮箱验证
            EmailVerifyActivity.launch(this,loginVo);
        } else {
            // No further step is needed, so this runs the same save-and-finish sequence the
            // verification screens run on success.
            UserSession.getInstance().saveLoginType(loginType);
            UserSession.getInstance().saveAreaCode(loginVo.getAreacode());
            UserSession.getInstance().onLoginSuccess(LoginActivity.this, loginVo);
            AppLifecycleHelper.finishAll();
        }
    }
}

/*
 * Second login step where either an SMS or a Google code can be used. The user picks a tab and
 * types a six-digit code, and the matching presenter call checks it against the token from the
 * first login step. Both verification callbacks end in onLoginSuccess, which stores login type and
 * area code, starts the session, sets the login result and finishes all activities registered with
 * AppLifecycleHelper. This activity registers in initData and unregisters in onDestroy.
 */
package com.soldavan.bitz.account.loginReg.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.loginReg.presenter.BothVerifyPresenter;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.session.UserSession;
import app.util.AppLifecycleHelper;
import app.util.ToastUtil;
import app.login.BothVerifyView;
import app.util2.SmsCountDownTimer;

public class BothVerifyActivity extends BaseActivity implements  TabLayout.OnTabSelectedListener, BothVerifyView {

    @BindView(R.id.enhance_tab_layout)
    public EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.tv_unitegooglecode)
    public SuperTextView tvUniteCode;
    @BindView(R.id.verifyInput_google)
    public VerifyInputLayout mViGoogle;
    @BindView(R.id.verifyInput_sms)
    public VerifyInputLayout mViSms;
    @BindView(R.id.btn_login)
    public SuperButton mBtn_login;

    /**
     * Read from the launch intent in initData and null if the extra is absent; the token, mobile
     * and area code all come from here.
     */
    public LoginVo loginVo;
    public BothVerifyPresenter presenter;
    // 0: 短信验证, 1: 谷歌验证
    public int tabIndex = 1;

    /**
     * Started for a result with REQUESTCODE_LOGIN, so the caller learns of success through the
     * RESULTCODE_LOGIN set on completion.
     */
    public static void launch(Activity activity, LoginVo loginVo) {
        Intent intent = new Intent(activity, BothVerifyActivity.class);
        intent.putExtra("loginVo", loginVo);
        activity.startActivityForResult(intent, Constants.REQUESTCODE_LOGIN);
    }

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_bothverify;
    }

    /**
     * Validates only the active tab's field. An empty code and a code of the wrong length each get
     * their own toast and stop here, so a five-character code such as 12345 never reaches the
     * presenter.
     */
    public final void submitVerifyCode() {
        //短信验证
        if (tabIndex == 0 ) {
            if (mViSms.getText().isEmpty()) {
                ToastUtil.updateFormattedToast("pleaseInputSMSCode");
                return;
            }
            if (mViSms.getText().length() != 6) {
                ToastUtil.updateFormattedToast("verifyCodeShould_6_digit");
                return;
            }
            if (loginVo != null) {
                presenter.verifyAndLogin(this, loginVo.getToken(), mViSms.getText(),loginVo.getUser_mobile());
            }
        //谷歌验证
        } else {
            if (mViGoogle.getText().isEmpty()) {
                ToastUtil.updateFormattedToast("pleaseInput_6_digitGoogleCode");
                return;
            }
            if (mViGoogle.getText().length() != 6) {
                ToastUtil.updateFormattedToast("verifyCodeShould_6_digit");
                return;
            }
            presenter.submitVerifyCode(this, this.loginVo.getToken(), mViGoogle.getText());
        }

    }

    @Override
    public void onGoogleVerified(LoginVo vo) {
        onLoginSuccess(vo);
    }

    /**
     * setResult runs before finishAll because a result set after the activity has finished is not
     * delivered.
     */
    public final void onLoginSuccess(LoginVo vo) {
        UserSession.getInstance().saveLoginType(loginVo.getLoginType());
        UserSession.getInstance().saveAreaCode(loginVo.getAreacode());
        UserSession.getInstance().onLoginSuccess(this, loginVo);
        setResult(Constants.RESULTCODE_LOGIN);
        AppLifecycleHelper.finishAll();
    }

    @Override
    public void initData() {
        AppLifecycleHelper.register(this);
        // Must run before any listener below can fire, since each of them reads loginVo.
        loginVo = getIntent().getParcelableExtra("loginVo");
        mEnhanceTabLayout.addTabArrayName("array_verifytype");
        mEnhanceTabLayout.addOnTabSelectedListener(this);
        presenter =  new BothVerifyPresenter(this);
        getLifecycle().addObserver(presenter);
        // Auto-send on either input goes through the same path as the login button, so the current
        // tabIndex decides which code is checked.
        mViSms.setOnAutoSendCodeListener(v -> {
            submitVerifyCode();
            SensorsDataAutoTrackHelper.trackTabHost(v);
        });
        mViGoogle.setOnAutoSendCodeListener(v -> {
            submitVerifyCode();
            SensorsDataAutoTrackHelper.trackTabHost(v);
        });
        mViSms.setOnClickGetVerifyCodeListener(v -> {
            if (loginVo != null) {
                presenter.requestVerifyCodes(this, loginVo.getAreacode(), loginVo.getUser_mobile());
            }
        });
        mBtn_login.setOnClickListener(v -> {
            submitVerifyCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a screen started from here reports login success, the result is passed on to this
        // screen's caller and this screen closes too.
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

    @Override
    @SensorsDataInstrumented
    public  void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows the Google input and sets tabIndex 1; position 1 shows the SMS input
        // and sets tabIndex 0, matching the meanings noted at the field.
        switch (tab.getPosition()) {
            case 0:
                tabIndex = 1;
                mViSms.setVisibility(View.GONE);
                mViGoogle.setVisibility(View.VISIBLE);
                tvUniteCode.setVisibility(View.VISIBLE);
                break;
            case 1:
                tabIndex = 0;
                mViSms.setVisibility(View.VISIBLE);
                mViGoogle.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the text view's space in the layout.
                tvUniteCode.setVisibility(View.INVISIBLE);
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

    @Override
    public void onSmsCodeSent() {
        // Counts down 60000 ms in 1000 ms ticks on the SMS get-code view, that is, 60 one-second
        // steps.
        SmsCountDownTimer timer = new SmsCountDownTimer(mViSms.getTvGetCodeView(), 60000, 1000,this);
        timer.start();
    }

    @Override
    public void onMobileVerified(LoginVo vo) {
        onLoginSuccess(vo);
    }
}

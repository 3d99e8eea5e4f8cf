/*
 * First step of changing the phone number, proving identity with the login password and an SMS
 * code sent to the current number. The presenter checks both through changePhone; on success,
 * onVerifySuccess opens the second step and carries over the typed login password. The get-code
 * button sends the code through sendPhoneCode, and onPhoneCodeSent starts the resend countdown.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.account.personalCenter.presenter.ModifyPhone1Presenter;
import com.soldavan.bitz.widget.VerifyInputLayout;

import app.account.contract.ModifyPhone1View;
import app.account.session.UserSession;
import app.util.StringMaskUtil;
import app.util2.SmsCountDownTimer;

/**
 * 更换手机号认证身份页
 */
public class ModifyPhoneVerify1Activity extends BaseActivity implements ModifyPhone1View {
    @BindView(R.id.vil_loginPwd)
    public VerifyInputLayout vilLoginPwd;
    @BindView(R.id.vil_phone)
    public VerifyInputLayout vilPhone;
    @BindView(R.id.vil_phoneCode)
    public VerifyInputLayout vilPhoneCode;
    @BindView(R.id.btn_sure)
    public Button mBtnSure;


    /**
     * Session user read in initData. When it is null, no get-code listener is attached.
     */
    public UserVo user;
    public ModifyPhone1Presenter presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyPhoneVerify1Activity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_modifyphoneverify1;
    }

    @Override
    public void initData() {
        super.initData();
        user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            // Shows the stored mobile number masked; the code is sent to this stored number, not
            // to one typed here.
            vilPhone.setText(StringMaskUtil.maskBytes(user.getMobile()));
            bindGetCodeListener();
        }
        presenter = new ModifyPhone1Presenter(this);
        getLifecycle().addObserver(presenter);
    }

    /**
     * The lambda reads presenter and user only when tapped, so binding it before initData creates
     * the presenter still works.
     */
    public final void bindGetCodeListener() {
        vilPhoneCode.setOnClickGetVerifyCodeListener(v -> {
//                点击发送验证码
            presenter.sendPhoneCode(this, user.getAreacode(), user.getMobile());
        });
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void onPhoneCodeSent() {
        // The countdown starts only after the presenter reports a successful send.
        new SmsCountDownTimer(vilPhoneCode.getTvGetCodeView(), 60000, 1000, this).start();
    }

    @Override
    public void onVerifySuccess() {
        // Passes the login password entered here, so the second step can submit it without asking
        // again.
        ModifyPhoneVerify2Activity.start(this, vilLoginPwd.getText());
    }

    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
//                点击确认
                String loginPwd = vilLoginPwd.getText();
                // An empty password shows its error, and break leaves the switch without calling
                // the presenter.
                if (TextUtils.isEmpty(loginPwd)) {
                    vilLoginPwd.showErrorKey("pleaseInputLoginPwd");
                    break;
                }
                String phoneCode = vilPhoneCode.getText();
                // The SMS code must be exactly 6 characters. An empty, shorter or longer entry
                // shows the same prompt and stops before the presenter is called.
                if (TextUtils.isEmpty(phoneCode) || phoneCode.length() != 6) {
                    vilPhoneCode.showErrorKey("pleaseInputSMSCode");
                    break;
                }
                presenter.changePhone(this, loginPwd, phoneCode);

                break;
            default:
                break;
        }
    }
}

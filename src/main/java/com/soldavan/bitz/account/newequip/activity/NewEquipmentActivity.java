/*
 * Screen for a login from a new device. It shows the masked e-mail address an authorization mail
 * went to, lets the user resend that mail, and, when navigateByLoginType is called, opens the
 * matching second-step screen or completes the login. initData reads the LoginVo from the intent,
 * hands it and its token to NewEquipmentPresenter, then registers the presenter as a lifecycle
 * observer. The presenter reports back through onAuthEmailResent and navigateByLoginType.
 */
package com.soldavan.bitz.account.newequip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.loginReg.activity.BothVerifyActivity;
import com.soldavan.bitz.account.loginReg.activity.EmailVerifyActivity;
import com.soldavan.bitz.account.loginReg.activity.GoogleVerifyActivity;
import com.soldavan.bitz.account.loginReg.activity.MobileVerifyActivity;
import com.soldavan.bitz.account.newequip.presenter.NewEquipmentPresenter;

import app.account.session.UserSession;
import app.i18n.StringResolver;
import app.util.AppLifecycleHelper;
import app.util.StringMaskUtil;
import app.settings.NewEquipmentView;
import app.util2.TextViewCountDownTimer;

import me.sauce.InjectExtra;

public class NewEquipmentActivity extends BaseActivity implements NewEquipmentView {
    @InjectExtra("account")
    public String mAccount;
    @BindView(R.id.ck_rl_close)
    public FrameLayout mCkRlClose;
    @BindView(R.id.ck_bt_ok)
    public SuperTextView mCkBtOk;
    @BindView(R.id.tv_content)
    public SuperTextView mTvContent;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressbar;
    public String token;
    public LoginVo loginVo;
    public NewEquipmentPresenter presenter;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_new_equipment;
    }

    @Override
    public void onAuthEmailResent() {

        // A new timer is made for each resend, counting down on the ok button itself with the
        // blackb4 colour and the translated resend text.
        TextViewCountDownTimer timer = new TextViewCountDownTimer(mCkBtOk, R.color.blackb4, StringResolver.translate("resendAuthEmail"), this);
        timer.start();
    }


    @Override
    public void initData() {
        // The "loginVo" extra must be present; if it is missing, getToken on the null value throws
        // a NullPointerException.
        loginVo = getIntent().getParcelableExtra("loginVo");
        // Read once here; attachTicket and resendAuthEmail both use this cached token.
        token = loginVo.getToken();
        presenter = new NewEquipmentPresenter(this, loginVo);
        presenter.attachTicket(token);
        // The presenter gets the token before it is added as an observer, so it is already set up
        // when it receives lifecycle events.
        getLifecycle().addObserver(presenter);
        mTvContent.bindTextKey("newDeviceAuthSendEmailTip", StringMaskUtil.maskEmail(loginVo.getUser_email()));
    }


    @OnClick({R.id.ck_rl_close, R.id.ck_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_rl_close:
                finish();
                break;
            case R.id.ck_bt_ok:
                // mAccount is the "account" intent extra injected through InjectExtra.
                presenter.resendAuthEmail(token, mAccount);
                break;
            default:
                break;
        }
    }

    @Override
    public void navigateByLoginType(int loginType) {
         // Values 0 to 3 open the Google, mobile, both or e-mail verification screens, each given
         // the same LoginVo. Any other value saves the login type and area code and completes the
         // login through UserSession directly.
         switch (loginType){
             case 0:
                 GoogleVerifyActivity.start(this, loginVo);
                 break;
             case 1:
                 MobileVerifyActivity.start(this, loginVo);
                 break;
             case 2:
                 BothVerifyActivity.launch(this, loginVo);
                 break;
             case 3:
                 EmailVerifyActivity.launch(this, loginVo);
                 break;
             default:
                 UserSession.getInstance().saveLoginType(loginVo.getLoginType());
                 UserSession.getInstance().saveAreaCode(loginVo.getAreacode());
                 UserSession.getInstance().onLoginSuccess(this, loginVo);
         }
        // This runs after every branch, default included, so the screen closes whichever path was
        // taken.
        AppLifecycleHelper.finishAll();
        finish();
    }
}

package com.soldavan.bitz.account.loginReg.presenter;

import android.support.v4.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

import app.net.rx.ProgressObserver;
import app.util.DeviceInfoUtil;
import app.util.Md5Utils;
import app.util.ToastUtil;
import app.login.LoginContract;
import app.login.LoginView;
import app.net.api2.ApiServices;
import app.util2.CaptchaVerifier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * Verifies the captcha through a Requester and submits password or e-mail logins.
 */
public class LoginPresenter extends BasePresenter implements LoginContract {
    public CaptchaVerifier requester;
    public LoginView view;
    public FragmentActivity activity;

    public LoginPresenter(LoginView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void verifyCaptcha() {
        // Kept in a field so cancelRequest can reach it; calling verifyCaptcha again replaces it,
        // and only the latest request can then be cancelled.
        requester = new CaptchaVerifier(activity);
        requester.verify(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    view.onCaptchaPassed(data);
                    SensorsDataAutoTrackHelper.trackTabHost(data);
                }, throwable -> ToastUtil.updateFormattedToast(throwable.getMessage()));

    }

    @Override
    public void loginWithPassword(FragmentActivity activity, String areaCode, String account, String password, String challenge) {
        // TreeMap keeps its keys sorted, so the parameters iterate in alphabetical order whatever
        // order they are put in.
        TreeMap<String,String> paramMap = new TreeMap<>();
        paramMap.put("areacode", areaCode);
        paramMap.put("mobile", account);
        // The password enters the map only after EncryptUtil.encrypt; the plain value is never put
        // in.
        paramMap.put("pwd", Md5Utils.md5(password));
        paramMap.put("sa_origin_id", SensorsDataAPI.sharedInstance().getAnonymousId());
        paramMap.put("challenge", challenge);
        paramMap.put("device_name", DeviceInfoUtil.getBrandBase64());
        paramMap.put("device_type", DeviceInfoUtil.getModelBase64());
        // Same literal tag as loginWithEmail sends; change both together.
        paramMap.put("deep_tag", "login_100017_1");

        ApiServices.service.mobileLoginDeep(paramMap)
                .subscribe(new ProgressObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                        view.onMobileLoginSuccess(data);
                    }
                });
    }

    @Override
    public void loginWithEmail(FragmentActivity activity, String email, String password, String challenge) {
        // The password, like the password above, is encrypted before sending; email and challenge go as
        // given.
        ApiServices.service.loginDeep(email, Md5Utils.md5(password)
                , challenge, SensorsDataAPI.sharedInstance().getAnonymousId(), DeviceInfoUtil.getBrandBase64(), DeviceInfoUtil.getModelBase64(),
                "login_100017_1")
                .subscribe(new ProgressObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                        view.onEmailLoginSuccess(data);

                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Null until verifyCaptcha has run, so cancelling before that does nothing.
        if (requester != null) {
            requester.release();
        }
    }
}

package com.soldavan.bitz.account.loginReg.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

import core.app.common.lib.data.remote.observer.BaseObserver;
import core.app.common.lib.util.DeviceUtil;
import core.app.main.account.login.contract.IBothVerifyPresenter;
import core.app.main.account.login.contract.IBothVerifyView;
import core.app.main.api.remote.account.ApiClient;

import java.util.List;

/**
 * Presenter for the screen that checks a mobile code and an email code together; every result goes
 * back to the view held here.
 */
public class BothVerifyPresenter extends BasePresenter implements IBothVerifyPresenter {
    public IBothVerifyView view;

    public BothVerifyPresenter(IBothVerifyView view) {
        this.view = view;
    }

    @Override
    public void requestVerifyCodes(FragmentActivity activity,String mobile,String email) {
        // One request covers both mobile and email. The returned list is never read; success only
        // clears the input fields.
        ApiClient.service.sendVerifyCodes(mobile,email)
                .subscribe(new BaseObserver<List<String>>(this, activity) {
                    @Override
                    public void onResult(List<String> data) {
                        view.clearInput();
                    }
                });
    }

    public void verifyAndLogin(FragmentActivity activity,String mobileCode,String email, String emailCode) {
        // Device name and type are sent along with the codes, as in submitVerifyCode.
        ApiClient.service.loginWithVerifyCode(mobileCode,email, emailCode, DeviceUtil.getDeviceName(),   DeviceUtil.getDeviceType())
                .subscribe(new BaseObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                            view.showLogin(data);
                    }
                });
    }

    @Override
    public void submitVerifyCode(FragmentActivity activity, String account, String verifyCode) {
        // A successful check hands the LoginVo to showRegister, not showLogin.
        ApiClient.service.verifyCode(account, verifyCode, DeviceUtil.getDeviceName(), DeviceUtil.getDeviceType())
                .subscribe(new BaseObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                        view.showRegister(data);
                    }
                });
    }

}

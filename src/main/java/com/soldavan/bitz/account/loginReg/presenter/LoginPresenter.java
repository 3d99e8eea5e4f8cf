package com.soldavan.bitz.account.loginReg.presenter;

import android.support.v4.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

import core.app.common.lib.data.remote.observer.BaseObserver;
import core.app.common.lib.util.DeviceUtil;
import core.app.common.lib.util.EncryptUtil;
import app.util.ToastUtil;
import core.app.main.account.login.contract.ILoginPresenter;
import core.app.main.account.login.contract.ILoginView;
import core.app.main.api.remote.account.ApiClient;
import core.app.main.util.Requester;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * Loads login options through a Requester and submits password or credential logins.
 */
public class LoginPresenter extends BasePresenter implements ILoginPresenter {
    public Requester requester;
    public ILoginView view;
    public FragmentActivity activity;

    public LoginPresenter(ILoginView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void loadOptions() {
        // Kept in a field so cancelRequest can reach it; calling loadOptions again replaces it,
        // and only the latest request can then be cancelled.
        requester = new Requester(activity);
        requester.request(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    view.showResult(data);
                    SensorsDataAutoTrackHelper.trackTabHost(data);
                }, throwable -> ToastUtil.show(throwable.getMessage()));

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
        paramMap.put("pwd", EncryptUtil.encrypt(password));
        paramMap.put("sa_origin_id", SensorsDataAPI.sharedInstance().getAnonymousId());
        paramMap.put("challenge", challenge);
        paramMap.put("device_name", DeviceUtil.getDeviceName());
        paramMap.put("device_type", DeviceUtil.getDeviceType());
        // Same literal tag as loginWithCredentials sends; change both together.
        paramMap.put("deep_tag", "login_100017_1");

        ApiClient.service.loginWithPassword(paramMap)
                .subscribe(new BaseObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                        view.onPasswordLogin(data);
                    }
                });
    }

    @Override
    public void loginWithCredentials(FragmentActivity activity, String key, String secret, String account) {
        // The secret, like the password above, is encrypted before sending; key and account go as
        // given.
        ApiClient.service.loginByCredentials(key, EncryptUtil.encrypt(secret)
                , account, SensorsDataAPI.sharedInstance().getAnonymousId(), DeviceUtil.getDeviceName(), DeviceUtil.getDeviceType(),
                "login_100017_1")
                .subscribe(new BaseObserver<LoginVo>(this, activity) {
                    @Override
                    public void onResult(LoginVo data) {
                        view.onCredentialsLogin(data);

                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Null until loadOptions has run, so cancelling before that does nothing.
        if (requester != null) {
            requester.cancel();
        }
    }
}

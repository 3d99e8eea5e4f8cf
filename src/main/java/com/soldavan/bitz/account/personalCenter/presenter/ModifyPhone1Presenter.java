/*
 * First step of changing the phone number: it sends a code to the old number with type 25, then
 * checks that code together with a Google code. Both requests report success to the stored view,
 * and errors use only the inherited observer handling.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;

import app.account.contract.ModifyPhone1View;
import app.account.contract.ModifyPhone1Contract;
import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.util.Md5Utils;

import java.util.List;

public class ModifyPhone1Presenter extends BasePresenter implements ModifyPhone1Contract {

    public ModifyPhone1View view;

    public ModifyPhone1Presenter(ModifyPhone1View view) {
        this.view = view;
    }

    /**
     * 发送旧手机验证码
     */
    public void sendPhoneCode(FragmentActivity activity, String areaCode, String mobile){
        ApiServices.apiService.sendVerifyCode(areaCode, mobile, 25).subscribe(new ProgressObserver<List<String>>(this ,activity) {
            @Override
            public void onResult(List<String> result) {
                view.onPhoneCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 更换手机号码第一步
     */
    public void changePhone(FragmentActivity activity, String oldMobileCode, String oldGoogleCode){
        // The old mobile code goes through Md5Utils.md5 before sending, while the Google code is
        // sent as typed; the returned list is not read.
        ApiServices.apiService.checkUpdateMobile(Md5Utils.md5(oldMobileCode), oldGoogleCode).subscribe(new ProgressObserver<List<String>>(this ,activity) {
            @Override
            public void onResult(List<String> result) {
                view.onVerifySuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}

/*
 * Runs the change-login-password screen. It sends a verification code either to a given phone
 * number or through sendEmailCodeWithToken, then submits the old and new passwords with one extra
 * code. Both send requests use type 8 and report success to the stored view. The password change
 * uses a PresenterObserver built from this presenter alone, with no activity, and raises the
 * shared PersonInfoActivity.needRefresh flag whether the request succeeds or fails.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import app.account.contract.ModifyLoginPwdView;
import app.account.contract.ModifyLoginPwdContract;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;
import app.util.Md5Utils;

import java.util.List;
import java.util.TreeMap;

public class ModifyLoginPwdPresenter extends BasePresenter implements ModifyLoginPwdContract {

    public ModifyLoginPwdView view;

    public ModifyLoginPwdPresenter(ModifyLoginPwdView view) {
        this.view = view;
    }

    /**
     * 发送密码重置验证码
     */
    public void sendPwdResetCode(FragmentActivity activity, String areaCode, String mobile){
        ApiServices.apiService.sendVerifyCode(areaCode, mobile, 8).subscribe(new ProgressObserver<List<String>>(this, activity) {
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
     * 发送密码重置验证码
     */
    public void sendPwdResetCodeDefault(FragmentActivity activity){
        // Passes null with type 8; the view gets onEmailCodeSent when it succeeds.
        ApiServices.apiService.sendEmailCodeWithToken(null, 8).subscribe(new ProgressObserver<List<String>>(this, activity) {
            @Override
            public void onResult(List<String> result) {
                view.onEmailCodeSent();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 修改登陆密码
     */
    public void modifyLoginPwd(FragmentActivity activity, int verify, String oldPassword, String newPassword, String mobileCodeOREmailCodeOrgoogleCode){
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The old password goes under password and the new one under pwd, both hashed with
        // Md5Utils.md5.
        treeMap.put("password", Md5Utils.md5(oldPassword));
        treeMap.put("pwd", Md5Utils.md5(newPassword));
        // A verify of 0 adds mobile_code, 1 adds google_code and 2 adds email_code; any other
        // verify sends only the two hashed passwords.
        switch (verify){
            case 0:treeMap.put("mobile_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
            case 2:treeMap.put("email_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
            case 1:treeMap.put("google_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
        }
        // Unlike the send requests, no activity is passed to this observer.
        ApiServices.apiService.setLoginPwd(treeMap).subscribe(new PresenterObserver<List<String>>(this) {
            @Override
            public void onResult(List<String> result) {
                // Raised before the view callback, so it is already set when the view reacts to
                // success.
                PersonInfoActivity.needRefresh = true;
                view.onModifyPwdSuccess();
            }

            @Override
            public void onError(Throwable e) {
                PersonInfoActivity.needRefresh=true;
                super.onError(e);
            }
        });
    }

}

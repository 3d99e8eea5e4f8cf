/*
 * Runs the trade-password screens. setTradePwd sets a trade password using the login password, and
 * modifyTradePwd replaces one using the old trade password. Two send methods request the code
 * either for a typed phone number or without one, and the geetest flag chooses the type sent with
 * that request. Each request reports success through its own view method, and both password
 * requests raise the shared PersonInfoActivity.needRefresh flag when they fail.
 */
package com.soldavan.bitz.account.personalCenter.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import app.account.contract.ModifyTradePwdView;
import app.account.contract.ModifyTradePwdContract;
import app.net.api2.ApiServices;
import app.net.rx.ProgressObserver;
import app.util.Md5Utils;

import java.util.List;
import java.util.TreeMap;

public class ModifyTradePwdPresenter extends BasePresenter implements ModifyTradePwdContract {

    public ModifyTradePwdView view;

    public ModifyTradePwdPresenter(ModifyTradePwdView view) {
        this.view = view;
    }

    /**
     * 设置交易密码
     */
    public void setTradePwd(FragmentActivity activity, int verify, String loginPwd, String newTradePwd, String mobileCodeOREmailCodeOrgoogleCode){
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Here password carries the hashed login password and tradepwd carries the hashed new
        // trade password.
        treeMap.put("password", Md5Utils.md5(loginPwd));
        treeMap.put("tradepwd", Md5Utils.md5(newTradePwd));
        // A verify of 0 adds mobile_code, 1 adds google_code and 2 adds email_code; any other
        // value sends no extra code.
        switch (verify){
            case 0:treeMap.put("mobile_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
            case 2:treeMap.put("email_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
            case 1:treeMap.put("google_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
        }
        // The returned list is not read; only success triggers onTradePwdSet.
        ApiServices.apiService.setTradePwd(treeMap).subscribe(new ProgressObserver<List<String>>(this, activity) {
            @Override
            public void onResult(List<String> result) {
                view.onTradePwdSet();
            }

            @Override
            public void onError(Throwable e) {
                PersonInfoActivity.needRefresh=true;
                super.onError(e);
            }
        });
    }

    /**
     * 发送交易密码重置验证码
     */
    public void sendTradePwdCode(FragmentActivity activity, String areaCode, String mobile, boolean geetest){
        // geetest=true sends type 9 and false sends type 10, together with the typed area code and
        // number.
        ApiServices.apiService.sendVerifyCode(areaCode, mobile, geetest?9:10).subscribe(new ProgressObserver<List<String>>(this, activity) {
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
     * 发送交易密码重置验证码
     */
    public void sendTradePwdCodeDefault(FragmentActivity activity, boolean geetest){
        // Same 9-or-10 choice as above, made without a number.
        ApiServices.apiService.sendDefaultCode(geetest?9:10).subscribe(new ProgressObserver<List<String>>(this, activity) {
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
     * 修改交易密码
     */
    public void modifyTradePwd(FragmentActivity activity, int verify, String oldPassword, String newPassword, String mobileCodeOREmailCodeOrgoogleCode){
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Unlike in setTradePwd, tradepwd here holds the hashed old trade password and the new one
        // goes under pwd, so the same key carries different values in the two requests.
        treeMap.put("tradepwd", Md5Utils.md5(oldPassword));
        treeMap.put("pwd", Md5Utils.md5(newPassword));
        // Same mapping as setTradePwd; for example, verify=0 with 778899 sends mobile_code=778899.
        switch (verify){
            case 0:treeMap.put("mobile_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
            case 2:treeMap.put("email_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
            case 1:treeMap.put("google_code", mobileCodeOREmailCodeOrgoogleCode);
                break;
        }
        ApiServices.apiService.updateTradePwd(treeMap).subscribe(new ProgressObserver<List<String>>(this, activity) {
            @Override
            public void onResult(List<String> result) {
                view.onTradePwdChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Set before super.onError, as in setTradePwd.
                PersonInfoActivity.needRefresh=true;
                super.onError(e);
            }
        });
    }

}

package app.login;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

public interface BothVerifyContract extends BaseContract {

    /**
     * Sends the mobile and the e-mail verification codes in one request.
     */
    void requestVerifyCodes(FragmentActivity activity, String areaCode, String mobile);

    void submitVerifyCode(FragmentActivity activity, String token, String verifyCode);
}

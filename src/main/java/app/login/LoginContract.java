package app.login;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.BaseContract;

public interface LoginContract extends BaseContract {

    /**
     * Runs the check that precedes a login; its result goes to onCaptchaPassed, which sends the login.
     */
    void verifyCaptcha();

    void loginWithPassword(FragmentActivity activity, String areaCode, String account, String password, String challenge);

    void loginWithEmail(FragmentActivity activity, String email, String password, String challenge);

    void cancelRequest();
}

package app.login;

import android.support.v4.app.FragmentActivity;

import app.rx.observer.Payload;

public interface LoginContract extends Payload {

    /**
     * Runs the check that precedes a login; its result goes to onCaptchaPassed, which sends the login.
     */
    void loadOptions();

    void loginWithPassword(FragmentActivity activity, String areaCode, String account, String password, String challenge);

    void loginWithCredentials(FragmentActivity activity, String key, String secret, String account);

    void cancelRequest();
}

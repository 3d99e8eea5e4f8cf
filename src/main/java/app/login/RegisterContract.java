package app.login;

import app.rx.observer.BaseContract;

public interface RegisterContract extends BaseContract {

    /**
     * Runs the check that precedes sending a sign-up code; its result goes to onCaptchaPassed.
     */
    void verifyCaptcha();

    void registerByMobile(String areacode, String mobile, String mobileCode, String inviteCode);

    void registerByEmail(String email, String emailCode, String inviteCode);
}

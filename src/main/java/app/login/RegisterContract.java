package app.login;

import app.rx.observer.Payload;

public interface RegisterContract extends Payload {

    /**
     * Runs the check that precedes sending a sign-up code; its result goes to onCaptchaPassed.
     */
    void verifyCaptcha();

    void registerByMobile(String areacode, String mobile, String mobileCode, String inviteCode);

    void registerByEmail(String email, String emailCode, String inviteCode);
}

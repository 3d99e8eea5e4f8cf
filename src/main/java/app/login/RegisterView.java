/*
 * Receives the captcha challenge, then a verified signal for the email or mobile sign-up code.
 */
package app.login;

import app.rx.observer.BaseView;

public interface RegisterView extends BaseView<RegisterContract> {
    void onCaptchaPassed(String challenge);

    void onEmailCodeVerified();

    void onMobileCodeVerified();

}

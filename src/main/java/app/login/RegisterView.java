package app.login;

import app.rx.observer.TypedPayload;

public interface RegisterView extends TypedPayload<RegisterContract> {
    void onCaptchaPassed(String challenge);

    void onEmailCodeVerified();

    void onMobileCodeVerified();

}

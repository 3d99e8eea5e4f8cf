package app.login;

import app.rx.observer.TypedPayload;

public interface RegisterView extends TypedPayload<RegisterContract> {
    void sendSmsCode(String expire);

    void startCountdown();

    void stopCountdown();

}

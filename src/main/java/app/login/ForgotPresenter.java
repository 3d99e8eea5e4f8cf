package app.login;

import app.rx.observer.TypedPayload;

public interface ForgotPresenter extends TypedPayload<ForgotView> {
    void sendSmsCode(String expire);

    void startCountdown();

    void stopCountdown();

}

package app.auth;

import app.rx.observer.TypedPayload;

public interface AuthPresenter extends TypedPayload<AuthView> {
    void showMessage(String message);
}

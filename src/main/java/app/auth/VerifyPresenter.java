package app.auth;

import app.rx.observer.TypedPayload;

public interface VerifyPresenter extends TypedPayload<VerifyView> {
}

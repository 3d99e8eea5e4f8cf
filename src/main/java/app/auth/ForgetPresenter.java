package app.auth;

import app.rx.observer.TypedPayload;

public interface ForgetPresenter extends TypedPayload<ForgetView> {
}

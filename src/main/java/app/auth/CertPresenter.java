package app.auth;

import app.rx.observer.TypedPayload;

public interface CertPresenter extends TypedPayload<CertView> {
}

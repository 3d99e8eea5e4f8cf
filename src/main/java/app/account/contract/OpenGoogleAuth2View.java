package app.account.contract;

import app.rx.observer.TypedPayload;

public interface OpenGoogleAuth2View extends TypedPayload<OpenGoogleAuth2Contract> {
    void showSecret(String secret);
}

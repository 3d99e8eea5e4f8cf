package app.account.contract;

import app.rx.observer.TypedPayload;

public interface OpenGoogleAuth3View extends TypedPayload<OpenGoogleAuth3Contract> {
    void onGoogleAuthBound();
    void onEmailCodeSent();
    void onPhoneCodeSent();
}

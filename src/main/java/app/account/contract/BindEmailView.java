package app.account.contract;

import app.rx.observer.TypedPayload;

public interface BindEmailView extends TypedPayload<BindEmailContract> {
    void onEmailCodeSent();
    void onEmailBound();
    void onPhoneCodeSent();
}

package app.account.contract;

import app.rx.observer.TypedPayload;

public interface BindPhoneView extends TypedPayload<BindPhoneContract> {
    void onPhoneBound();
    void onPhoneCodeSent();
    void onEmailCodeSent();
}

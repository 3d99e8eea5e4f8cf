package app.account.contract;

import app.rx.observer.TypedPayload;

public interface ModifyPhone1View extends TypedPayload<ModifyPhone1Contract> {
    void onPhoneCodeSent();
    void onVerifySuccess();
}

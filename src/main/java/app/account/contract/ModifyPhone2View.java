package app.account.contract;

import app.rx.observer.TypedPayload;

public interface ModifyPhone2View extends TypedPayload<ModifyPhone2Contract> {
    void onModifyPhoneSuccess();
    void onPhoneCodeSent();
    void onEmailCodeSent();
}

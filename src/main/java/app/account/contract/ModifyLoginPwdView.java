package app.account.contract;

import app.rx.observer.TypedPayload;

public interface ModifyLoginPwdView extends TypedPayload<ModifyLoginPwdContract> {
    void onPhoneCodeSent();
    void onModifyPwdSuccess();
    void onEmailCodeSent();
}

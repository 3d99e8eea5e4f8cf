package app.account.contract;

import app.rx.observer.TypedPayload;

public interface ModifyTradePwdView extends TypedPayload<ModifyTradePwdContract> {
    void onPhoneCodeSent();
    void onEmailCodeSent();
    void onTradePwdChanged();
    void onTradePwdSet();
}

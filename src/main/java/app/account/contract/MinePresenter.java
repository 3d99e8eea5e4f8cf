package app.account.contract;

import app.rx.observer.TypedPayload;

public interface MinePresenter extends TypedPayload<MineView> {
    void onModifyPhoneSuccess();
    void onPhoneCodeSent();
    void onEmailCodeSent();
}

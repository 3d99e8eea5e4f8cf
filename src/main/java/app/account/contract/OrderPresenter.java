package app.account.contract;

import app.rx.observer.TypedPayload;

public interface OrderPresenter extends TypedPayload<OrderView> {
    void onPhoneCodeSent();
    void onModifyPwdSuccess();
    void onEmailCodeSent();
}

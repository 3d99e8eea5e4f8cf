package app.account.contract;

import app.rx.observer.TypedPayload;

public interface CartPresenter extends TypedPayload<CartView> {
    void onPhoneCodeSent();
    void onVerifySuccess();
}

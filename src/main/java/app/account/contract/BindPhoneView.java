package app.account.contract;

import app.rx.observer.TypedPayload;

public interface BindPhoneView extends TypedPayload<BindPhoneContract> {
    void showWithdraw();
    void onConfirm();
    void onCancel();
}

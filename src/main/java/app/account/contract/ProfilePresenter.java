package app.account.contract;

import app.rx.observer.TypedPayload;

public interface ProfilePresenter extends TypedPayload<ProfileView> {
    void showWithdraw();
    void onConfirm();
    void onCancel();
}

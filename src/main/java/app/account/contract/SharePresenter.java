package app.account.contract;

import app.rx.observer.TypedPayload;

public interface SharePresenter extends TypedPayload<ShareView> {
    void showDetail();
    void onClose();
    void onTap();
}

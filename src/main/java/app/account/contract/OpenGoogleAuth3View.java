package app.account.contract;

import app.rx.observer.TypedPayload;

public interface OpenGoogleAuth3View extends TypedPayload<OpenGoogleAuth3Contract> {
    void showDetail();
    void onClose();
    void onTap();
}

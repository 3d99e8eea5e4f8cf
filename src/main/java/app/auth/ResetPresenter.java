package app.auth;

import app.rx.observer.TypedPayload;

public interface ResetPresenter extends TypedPayload<ResetView> {
    void dismissDialog();

    void showResult(int code,String message);

    void reset();
}

package app.auth;

import app.rx.observer.TypedPayload;

public interface BindPresenter extends TypedPayload<BindView2> {
    void showEmpty();
}

package app.account.contract;

import app.rx.observer.TypedPayload;

public interface CartPresenter extends TypedPayload<CartView> {
    void onCreate2();
    void onEmpty();
}

package app.account.contract;

import app.rx.observer.TypedPayload;

public interface BindEmailView extends TypedPayload<BindEmailContract> {
    void onNext();
    void onRefresh();
    void onBack();
}

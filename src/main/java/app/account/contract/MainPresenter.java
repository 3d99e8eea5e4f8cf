package app.account.contract;

import app.rx.observer.TypedPayload;

public interface MainPresenter extends TypedPayload<MainView> {
    void onNext();
    void onRefresh();
    void onBack();
}

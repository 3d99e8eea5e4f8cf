package app.account.contract;

import app.rx.observer.TypedPayload;

public interface MinePresenter extends TypedPayload<MineView> {
    void onLoad();
    void onDelete();
    void onSave();
}

package app.account.contract;

import app.rx.observer.TypedPayload;

public interface WalletPresenter extends TypedPayload<WalletView> {
    void onSubmit();
    void onReset();
    void onExit();
    void onRetry();
}

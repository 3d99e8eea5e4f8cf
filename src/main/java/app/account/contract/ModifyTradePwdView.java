package app.account.contract;

import app.rx.observer.TypedPayload;

public interface ModifyTradePwdView extends TypedPayload<ModifyTradePwdContract> {
    void onSubmit();
    void onReset();
    void onExit();
    void onRetry();
}

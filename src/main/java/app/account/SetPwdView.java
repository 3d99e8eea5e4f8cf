package app.account;

import app.rx.observer.TypedPayload;

public interface SetPwdView extends TypedPayload<SetPwdContract> {
    void onRegisteredByPhone();

    void onRegisteredByEmail();

}

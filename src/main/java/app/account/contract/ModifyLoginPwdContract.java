package app.account.contract;

import app.rx.observer.Payload;

public interface ModifyLoginPwdContract extends Payload {
}

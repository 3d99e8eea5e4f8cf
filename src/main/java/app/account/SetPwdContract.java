package app.account;

import app.rx.observer.Payload;

public interface SetPwdContract extends Payload {
}

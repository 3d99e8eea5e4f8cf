package app.account.contract;

import app.rx.observer.Payload;

public interface ModifyPhone2Contract extends Payload {
}

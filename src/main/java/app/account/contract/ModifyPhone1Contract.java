package app.account.contract;

import app.rx.observer.Payload;

public interface ModifyPhone1Contract extends Payload {
}

package app.account.contract;

import app.rx.observer.Payload;

public interface ModifyTradePwdContract extends Payload {
}

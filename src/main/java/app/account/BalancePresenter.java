package app.account;

import app.rx.observer.TypedPayload;

public interface BalancePresenter  extends TypedPayload<BalanceView> {


}

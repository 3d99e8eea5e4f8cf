package app.account;

import app.rx.observer.Payload;

public interface BalanceView extends Payload {

}

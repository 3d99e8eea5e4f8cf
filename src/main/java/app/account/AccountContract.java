package app.account;

import app.rx.observer.Payload;

public interface AccountContract extends Payload {

}

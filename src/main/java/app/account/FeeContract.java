package app.account;

import app.rx.observer.Payload;

public interface FeeContract extends Payload {

}

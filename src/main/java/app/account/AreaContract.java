package app.account;

import app.rx.observer.Payload;

public interface AreaContract  extends Payload {

}

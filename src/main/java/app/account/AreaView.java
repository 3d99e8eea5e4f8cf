package app.account;

import app.rx.observer.Payload;

public interface AreaView  extends Payload {

}

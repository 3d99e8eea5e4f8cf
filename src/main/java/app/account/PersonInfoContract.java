package app.account;

import app.rx.observer.Payload;

public interface PersonInfoContract extends Payload {

}

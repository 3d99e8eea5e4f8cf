package app.account;

import app.rx.observer.Payload;

public interface AccountView extends Payload {

}

package app.account;

import app.rx.observer.Payload;

public interface DealContract extends Payload {

}

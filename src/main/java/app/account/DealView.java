package app.account;

import app.rx.observer.Payload;

public interface DealView extends Payload {

}

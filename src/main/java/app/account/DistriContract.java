package app.account;

import app.rx.observer.Payload;

public interface DistriContract extends Payload {

}

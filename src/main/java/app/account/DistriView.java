package app.account;

import app.rx.observer.Payload;

public interface DistriView extends Payload {

}

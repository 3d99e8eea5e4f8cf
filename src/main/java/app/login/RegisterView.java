package app.login;

import app.rx.observer.Payload;

public interface RegisterView extends Payload {
}

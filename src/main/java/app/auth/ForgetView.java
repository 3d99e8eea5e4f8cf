package app.auth;

import app.rx.observer.Payload;

public interface ForgetView extends Payload {
}

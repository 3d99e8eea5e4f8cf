package app.auth;

import app.rx.observer.Payload;

public interface AuthView extends Payload {
}

package app.auth;

import app.rx.observer.Payload;

public interface VerifyView extends Payload {
}

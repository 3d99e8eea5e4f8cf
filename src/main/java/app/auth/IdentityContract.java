package app.auth;

import app.rx.observer.Payload;

public interface IdentityContract extends Payload {
}

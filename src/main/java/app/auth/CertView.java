package app.auth;

import app.rx.observer.Payload;

public interface CertView extends Payload {
}

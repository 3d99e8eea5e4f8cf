package app.auth;

import app.rx.observer.Payload;

public interface CertificationLv1Contract extends Payload {
}

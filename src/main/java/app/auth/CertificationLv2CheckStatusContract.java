package app.auth;

import app.rx.observer.Payload;

public interface CertificationLv2CheckStatusContract extends Payload {
}

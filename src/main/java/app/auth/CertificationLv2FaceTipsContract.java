package app.auth;

import app.rx.observer.Payload;

public interface CertificationLv2FaceTipsContract extends Payload {
}

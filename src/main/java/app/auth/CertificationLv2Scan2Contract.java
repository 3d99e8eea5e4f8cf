package app.auth;

import app.rx.observer.Payload;

public interface CertificationLv2Scan2Contract extends Payload {
}

package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2Scan2View extends TypedPayload<CertificationLv2Scan2Contract> {
}

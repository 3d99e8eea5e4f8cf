package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2ScanView extends TypedPayload<CertificationLv2ScanContract> {
}

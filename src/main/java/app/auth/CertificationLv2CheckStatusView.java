package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2CheckStatusView extends TypedPayload<CertificationLv2CheckStatusContract> {
}

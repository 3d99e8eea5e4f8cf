package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv1View extends TypedPayload<CertificationLv1Contract> {
    void onLevel1Submitted(String message);
}

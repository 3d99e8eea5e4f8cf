package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2FaceTipsView extends TypedPayload<CertificationLv2FaceTipsContract> {
    void startLivenessScan();
}

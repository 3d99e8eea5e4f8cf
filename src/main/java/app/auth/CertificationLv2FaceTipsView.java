/*
 * A single callback asking the view to start the liveness scan.
 */
package app.auth;

import app.rx.observer.BaseView;

public interface CertificationLv2FaceTipsView extends BaseView<CertificationLv2FaceTipsContract> {
    void startLivenessScan();
}

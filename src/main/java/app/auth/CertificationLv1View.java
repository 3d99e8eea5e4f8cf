/*
 * A single callback reporting that level 1 was submitted, along with a message string.
 */
package app.auth;

import app.rx.observer.BaseView;

public interface CertificationLv1View extends BaseView<CertificationLv1Contract> {
    void onLevel1Submitted(String message);
}

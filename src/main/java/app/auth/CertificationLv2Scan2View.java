/*
 * Adds nothing beyond BaseView typed with CertificationLv2Scan2Contract.
 */
package app.auth;

import app.rx.observer.BaseView;

public interface CertificationLv2Scan2View extends BaseView<CertificationLv2Scan2Contract> {
}

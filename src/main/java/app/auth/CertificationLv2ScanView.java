/*
 * Adds nothing beyond BaseView typed with CertificationLv2ScanContract.
 */
package app.auth;

import app.rx.observer.BaseView;

public interface CertificationLv2ScanView extends BaseView<CertificationLv2ScanContract> {
}

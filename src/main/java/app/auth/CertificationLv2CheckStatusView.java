/*
 * Adds nothing beyond BaseView typed with CertificationLv2CheckStatusContract.
 */
package app.auth;

import app.rx.observer.BaseView;

public interface CertificationLv2CheckStatusView extends BaseView<CertificationLv2CheckStatusContract> {
}

/*
 * Empty contract type for level-1 certification.
 */
package app.auth;

import app.rx.observer.BaseContract;

public interface CertificationLv1Contract extends BaseContract {
}

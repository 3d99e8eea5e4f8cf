/*
 * Empty contract type that only inherits BaseContract.
 */
package app.auth;

import app.rx.observer.BaseContract;

public interface CertificationLv2FaceTipsContract extends BaseContract {
}

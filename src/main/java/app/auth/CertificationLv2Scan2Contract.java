/*
 * Member-less contract that only inherits BaseContract.
 */
package app.auth;

import app.rx.observer.BaseContract;

public interface CertificationLv2Scan2Contract extends BaseContract {
}

/*
 * Declares no members and only inherits BaseContract.
 */
package app.account;

import app.rx.observer.BaseContract;

public interface SetPwdContract extends BaseContract {
}

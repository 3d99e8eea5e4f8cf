/*
 * Adds nothing to BaseContract.
 */
package app.account.contract;

import app.rx.observer.BaseContract;

public interface ModifyLoginPwdContract extends BaseContract {
}

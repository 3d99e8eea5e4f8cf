/*
 * Declares no members of its own.
 */
package app.account.contract;

import app.rx.observer.BaseContract;

public interface ModifyTradePwdContract extends BaseContract {
}

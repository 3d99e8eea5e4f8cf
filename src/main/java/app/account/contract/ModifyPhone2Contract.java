/*
 * Empty contract for the second phone-change step.
 */
package app.account.contract;

import app.rx.observer.BaseContract;

public interface ModifyPhone2Contract extends BaseContract {
}

/*
 * Empty contract for the first phone-change step.
 */
package app.account.contract;

import app.rx.observer.BaseContract;

public interface ModifyPhone1Contract extends BaseContract {
}

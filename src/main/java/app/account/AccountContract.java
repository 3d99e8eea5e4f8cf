/*
 * Adds no members of its own; everything it offers comes from BaseContract.
 */
package app.account;

import app.rx.observer.BaseContract;

public interface AccountContract extends BaseContract {

}

/*
 * Adds no members beyond BaseContract.
 */
package app.account.contract;

import app.rx.observer.BaseContract;

public interface OpenGoogleAuth3Contract extends BaseContract {
}

/*
 * Member-less contract that only inherits BaseContract.
 */
package app.account.contract;

import app.rx.observer.BaseContract;

public interface OpenGoogleAuth2Contract extends BaseContract {
}

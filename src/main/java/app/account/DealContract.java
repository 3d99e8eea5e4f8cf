/*
 * Declares nothing beyond BaseContract and serves only as a distinct contract type.
 */
package app.account;

import app.rx.observer.BaseContract;

public interface DealContract extends BaseContract {

}

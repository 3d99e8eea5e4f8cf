/*
 * Another member-less interface that inherits all of its methods from BaseContract.
 */
package app.account;

import app.rx.observer.BaseContract;

public interface DistriContract extends BaseContract {

}

/*
 * Adds no members; PersonInfoView is bound to it through BaseView.
 */
package app.account;

import app.rx.observer.BaseContract;

public interface PersonInfoContract extends BaseContract {

}

/*
 * Empty contract type; FeeView is bound to it through BaseView<FeeContract>.
 */
package app.account;

import app.rx.observer.BaseContract;

public interface FeeContract extends BaseContract {

}

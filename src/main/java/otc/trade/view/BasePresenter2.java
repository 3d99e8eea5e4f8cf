/*
 * Empty BaseContract extension that most view interfaces here take as their presenter type.
 */
package otc.trade.view;

import app.rx.observer.BaseContract;

public interface BasePresenter2 extends BaseContract {

}

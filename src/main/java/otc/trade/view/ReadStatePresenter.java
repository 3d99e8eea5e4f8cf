/*
 * Adds nothing to BaseContract; ReadStateView names it as its presenter.
 */
package otc.trade.view;

import app.rx.observer.BaseContract;

public interface ReadStatePresenter extends BaseContract {
}

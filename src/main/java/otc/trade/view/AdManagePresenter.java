/*
 * Declares nothing beyond BaseContract; AdManageView binds to BasePresenter2 instead.
 */
package otc.trade.view;

import app.rx.observer.BaseContract;

public interface AdManagePresenter extends BaseContract {
}

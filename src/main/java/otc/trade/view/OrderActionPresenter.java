/*
 * Declares nothing beyond BaseContract; OrderActionView binds to BasePresenter2 instead.
 */
package otc.trade.view;

import app.rx.observer.BaseContract;

public interface OrderActionPresenter extends BaseContract {
}

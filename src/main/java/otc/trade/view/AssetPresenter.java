/*
 * Adds nothing to BaseContract; AssetView names it as its presenter type.
 */
package otc.trade.view;

import app.rx.observer.BaseContract;

public interface AssetPresenter extends BaseContract {
}

package app.trade.order;

import app.rx.observer.BaseContract;

/**
 * Marker view type that declares nothing beyond what BaseContract provides.
 */
public interface TradeContract extends BaseContract {
}

package app.funds.contract;

import app.rx.observer.BaseContract;

/**
 * 资金base view
 */
public interface AssetsContract extends BaseContract {
}

package app.funds.contract;

import app.rx.observer.Payload;

/**
 * 资金base view
 */
public interface AssetsContract extends Payload {
}

package app.funds.contract;

import app.rx.observer.Payload;

/**
 * 充币详情base view
 */

public interface ChargeDetailContract extends Payload {
}

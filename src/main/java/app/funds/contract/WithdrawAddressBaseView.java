package app.funds.contract;

import app.rx.observer.Payload;

/**
 * 提币地址base view
 */

public interface WithdrawAddressBaseView extends Payload {
}

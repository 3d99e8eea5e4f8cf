/*
 * Defines the view callbacks for a coin's deposit address, with a separate call for special coins.
 */
package app.funds.address;

import com.soldavan.bitz.model.CoinAddressVo;

import app.rx.observer.LoadingView;

public interface CoinAddressView extends LoadingView {

    void showCoinAddress(CoinAddressVo coinVos);

    void showSpecialCoinAddress(CoinAddressVo coinVos);

}

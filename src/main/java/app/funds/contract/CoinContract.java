package app.funds.contract;

import app.rx.observer.BaseContract;

/**
 * 币种base view
 */
public interface CoinContract extends BaseContract {

    /**
     * Sends a withdraw request; the view's onWithdrawSubmitted follows on success, showError on failure.
     */
    void submitWithdraw(String coinName, String coinVol, String remark, String fackTradeCoinAmount, String fackFeeCoinNum, String withdrawAddress, String tradePwd);

    /**
     * Loads the coins that can be withdrawn, then the given default coin.
     */
    void loadCoinList(String coinDefaultName);
}

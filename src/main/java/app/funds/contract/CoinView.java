/*
 * View callbacks for the withdraw screen: coin names, coin details, success and errors.
 */
package app.funds.contract;

import com.soldavan.bitz.model.CoinVo;

import app.rx.observer.BaseView;

import java.util.List;

/**
 * 币种列表
 */
public interface CoinView extends BaseView<CoinContract> {
    void onWithdrawSubmitted();

    void showCoinNames(List<String> list);

    void showCoinDetail(CoinVo coinVo);


    void showCoin(CoinVo coinVo);

    void showError();
}

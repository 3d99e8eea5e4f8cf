/*
 * Drives the withdrawal screen: it submits a withdrawal and loads the coin data the view shows,
 * reporting each outcome to the CoinView. Loading is a chain in which each request starts only
 * from the previous one's success: the list of withdrawable coin names, then a CoinVo from
 * getUserCoinDay, then the assets of the default coin. Any failure calls showError and stops the
 * chain, so later view methods are not called. An empty or null default coin name stops
 * loadCoinList before any request is made.
 */
package com.soldavan.bitz.account.funds.presenter;

import android.text.TextUtils;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.CoinVo;

import app.net.rx.PresenterObserver;
import app.funds.contract.CoinContract;
import app.funds.contract.CoinView;
import app.net.api2.ApiServices;

import java.util.List;

public class WithDrawPresenter extends BasePresenter implements CoinContract {

    public CoinView view;

    public WithDrawPresenter(CoinView view) {
        this.view = view;
    }

    @Override
    public void submitWithdraw(String coinName, String coinVol, String remark, String fackTradeCoinAmount, String fackFeeCoinNum, String withdrawAddress, String tradePwd) {
        // The arguments go to the API in the order received; the trade password is sent exactly as
        // the caller gives it.
        ApiServices.service.checkOutCoin(coinName,coinVol, remark, fackTradeCoinAmount, fackFeeCoinNum, withdrawAddress, tradePwd)
                .subscribe(new PresenterObserver<Object>(this) {
                    @Override
                    public void onResult(Object o) {
                        view.onWithdrawSubmitted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the view is told so
                        // it can show its error state.
                        super.onError(e);
                        view.showError();
                    }
                });
    }

    @Override
    public void loadCoinList(String coinDefaultName) {
        // Without a default coin the next steps would have no name to query, so nothing is
        // requested at all.
        if (TextUtils.isEmpty(coinDefaultName)) return;
        ApiServices.service.getBtcNetworkFeeList()//支持提现的币种
                .subscribe(new PresenterObserver<List<String>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(List<String> list) {
                        // Coin names are shown before the default coin is requested, so the view
                        // has the list when the detail arrives.
                        view.showCoinNames(list);//显示提现支持的币种名称
                        loadDefaultCoin(coinDefaultName);
                    }
                });

    }

    /**
     * Second step of the chain; getUserCoinDay takes no coin, so coinDefaultName is only carried
     * forward to loadCoinDetail.
     */
    public final void loadDefaultCoin(String coinDefaultName) {
        ApiServices.service.getUserCoinDay()
                .subscribe(new PresenterObserver<CoinVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(CoinVo vo) {
                        view.showCoinDetail(vo);
                        // The asset request starts only after the first CoinVo has been shown,
                        // which keeps showCoinDetail ahead of showCoin.
                        loadCoinDetail(coinDefaultName);
                    }
                });
    }

    public final void loadCoinDetail(String coinDefaultName) {
        // Final step: fetches the assets of the named coin and ends the chain with showCoin.
        ApiServices.service.getUserCoinsAssets2(coinDefaultName)
                .subscribe(new PresenterObserver<CoinVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(CoinVo vo) {
                        view.showCoin(vo);
                    }
                });
    }

}

package com.soldavan.bitz.account.funds.presenter;

import android.text.TextUtils;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.CoinVo;

import lib.app.common.core.net.rx.observer.BaseObserver;
import lib.app.exchange.account.funds.contract.IWithDrawPresenter;
import lib.app.exchange.account.funds.contract.IWithDrawView;
import lib.app.exchange.data.remote.api.ApiManager;

import java.util.List;

public class WithDrawPresenter extends BasePresenter implements IWithDrawPresenter {

    public IWithDrawView view;

    public WithDrawPresenter(IWithDrawView view) {
        this.view = view;
    }

    @Override
    public void submitWithdraw(String coinName, String coinVol, String remark, String fackTradeCoinAmount, String fackFeeCoinNum, String withdrawAddress, String tradePwd) {
        ApiManager.service.withdraw(coinName,coinVol, remark, fackTradeCoinAmount, fackFeeCoinNum, withdrawAddress, tradePwd)
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onResult(Object o) {
                        view.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }
                });
    }

    @Override
    public void loadCoinList(String coinDefaultName) {
        if (TextUtils.isEmpty(coinDefaultName)) return;
        ApiManager.service.getWithdrawCoinNames()//支持提现的币种
                .subscribe(new BaseObserver<List<String>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(List<String> list) {
                        view.showCoinNames(list);//显示提现支持的币种名称
                        loadDefaultCoin(coinDefaultName);
                    }
                });

    }

    public final void loadDefaultCoin(String coinDefaultName) {
        ApiManager.service.getDefaultCoin()
                .subscribe(new BaseObserver<CoinVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(CoinVo vo) {
                        view.showCoinDetail(vo);
                        loadCoinDetail(coinDefaultName);
                    }
                });
    }

    public final void loadCoinDetail(String coinDefaultName) {
        ApiManager.service.getCoinDetail(coinDefaultName)
                .subscribe(new BaseObserver<CoinVo>(this) {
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

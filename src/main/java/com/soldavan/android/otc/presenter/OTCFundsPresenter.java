/*
 * Loads a user's OTC balances and prices them in CNY, USD and BTC for a FundsView. loadData starts
 * two independent requests, one for the header summary and one for the user's coins. loadUserCoins
 * rebuilds the shared balanceList from the asset response, filling each coin's name and
 * description from the local database. It then calls calculateValuation, which writes the prices
 * onto those same entries and hands the list to the view. Because both callbacks work on
 * balanceList, valuation runs only after the rebuild. Asset and valuation failures reach
 * onOTCFundsError; a header failure gets only the base observer's handling.
 */
package com.soldavan.android.otc.presenter;

import android.content.Context;

import app.net.rx.PresenterObserver;
import app.util.NumberFormatUtils;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.otc.model.BalanceVo;
import com.soldavan.android.otc.model.OTCFundsVo;
import com.soldavan.android.otc.model.OtcValuaVo;
import com.soldavan.android.otc.model.ValuationVo;

import otc.trade.api.OtcApiFactory;
import otc.trade.view.FundsPresenter2;
import otc.trade.view.FundsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OTCFundsPresenter extends BasePresenter implements FundsPresenter2 {

    public FundsView view;
    /**
     * Holds the entries rebuilt by loadUserCoins and priced by calculateValuation. The same
     * instance is handed to the view, so the view sees any later clear or rebuild.
     */
    public List<BalanceVo.InfoBean> balanceList = new ArrayList<>();

    public OTCFundsPresenter(FundsView view, Context context) {
        this.view = view;
    }


    /**
     * 计算估值
     */
    public final void calculateValuation() {
        OtcApiFactory.api.getValuation()
                .subscribe(new PresenterObserver<Map<String, ValuationVo>>(this) {
                    @Override
                    public void onResult(Map<String, ValuationVo> valuationVoMap) {

                        // Entries are matched to valuations by coin name, the name set in
                        // loadUserCoins. An entry with no key in the map gets no cny, usd or btc
                        // value set here.
                        for (BalanceVo.InfoBean infoBean : balanceList) {
                            ValuationVo valuationVo = valuationVoMap.get(infoBean.getName());
                            if (valuationVo != null) {
                                Double cny = Double.valueOf(valuationVo.getCny());
                                // The amount priced is the locked plus the available quantity. For
                                // example, lock "1.5" and over "2" give a count of 3.5, and a cny
                                // rate of "10" stores 35 as an eight-decimal string.
                                // Double.valueOf throws on a null or non-numeric string.
                                Double count = Double.valueOf(infoBean.getLock()) + Double.valueOf(infoBean.getOver());
                                infoBean.setCny(NumberFormatUtils.toPlainEightDecimals(cny * count));
                                Double usd = Double.valueOf(valuationVo.getUsd());
                                infoBean.setUsd(NumberFormatUtils.toPlainEightDecimals(usd * count));
                                Double btc = Double.valueOf(valuationVo.getBtc());
                                infoBean.setBtc(NumberFormatUtils.toPlainEightDecimals(btc * count));
                            }
                        }
                        // The view gets the shared list instance, even when no entry matched a
                        // valuation. A failed valuation request is reported through
                        // onOTCFundsError instead, so this is never reached.
                        view.onOTCFundsSuccess(balanceList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the view gets the message. For an
                        // exception without one, that message can be null.
                        super.onError(e);
                        view.onOTCFundsError(e.getMessage());
                    }
                });

    }

    /**
     * 用户资产
     */
    public final void loadUserCoins() {
        OtcApiFactory.api.getOtcAssets()
                .subscribe(new PresenterObserver<OTCFundsVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onOTCFundsError(e.getMessage());
                    }

                    @Override
                    public void onResult(OTCFundsVo otcFundsVo) {

                        // clear data
                        balanceList.clear();

                        for (int a = 0; a < otcFundsVo.getUserOtcCoinList().size(); a++) {

                            String s_coin_id = otcFundsVo.getUserOtcCoinList().get(a).getS_coin_id();
                            // The coin row is read synchronously from the local database inside
                            // the network callback, keyed by the asset's s_coin_id.
                            OtcCoinListVo otcCoinsVo = BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoBySCoinId(s_coin_id);
                            BalanceVo.InfoBean infoBean = new BalanceVo.InfoBean();
                            // This name is the key that calculateValuation uses to find the coin's
                            // valuation.
                            infoBean.setName(otcCoinsVo.getCoin_name());
                            infoBean.setOver(otcFundsVo.getUserOtcCoinList().get(a).getOver_num());
                            infoBean.setLock(otcFundsVo.getUserOtcCoinList().get(a).getLock_num());
                            infoBean.setDisplay(otcCoinsVo.getDescribe());
                            balanceList.add(infoBean);

                        }
                        // Runs only after the list is fully built, so every coin is there to be
                        // priced.
                        calculateValuation();
                    }
                });
    }


    @Override
    public void loadData() {
        // Both requests are issued at once, and neither waits for the other to finish.
        loadHeader();
        loadUserCoins();
    }


    /**
     * OTC header information
     */
    @Override
    public void loadHeader() {
        // Only success reaches the view here. Failures get the PresenterObserver defaults and no
        // view callback.
        OtcApiFactory.api.getOtcAppAssets()
                .subscribe(new PresenterObserver<OtcValuaVo>(this) {
                    @Override
                    public void onResult(OtcValuaVo otcValuaVo) {
                        view.onOTCHeaderSuccess(otcValuaVo);
                    }
                });
    }
}

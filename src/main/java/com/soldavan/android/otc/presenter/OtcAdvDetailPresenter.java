/*
 * Gathers what the order-generation screen shows, and creates buy and sell orders. Loading is a
 * chain. loadAdvDetail fetches the ad and fills its coin name, accuracy and currency abbreviation
 * from the local database. loadOverNum then adds the available balance, and loadPaymentMethods
 * adds the user's own payment methods before calling showDealDealData. One OtcAdvDealVo is mutated
 * along the whole chain. A failure at any step calls showError and ends the chain, so the view
 * gets data only after all three requests succeed.
 */
package com.soldavan.android.otc.presenter;

import android.support.v4.app.FragmentActivity;

import app.net.rx.PresenterObserver;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.otc.model.OtcAdvDealOrderToBuyVo;
import com.soldavan.android.otc.model.OtcAdvDealOrderToSellVo;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcSingleAssetVo;

import otc.trade.api.OtcApiFactory;
import otc.trade.view.OrderGeneratePresenter;
import otc.trade.view.OrderGenerateView;

import java.util.List;

public class OtcAdvDetailPresenter extends BasePresenter implements OrderGeneratePresenter {

    public OrderGenerateView view;

    public OtcAdvDetailPresenter(OrderGenerateView view) {
        this.view = view;
    }

    @Override
    public void loadAdvDetail(FragmentActivity activity, String id) {
        // The ad is fetched by its id through getSafePrice.
        OtcApiFactory.api.getSafePrice(id)
                .subscribe(new PresenterObserver<OtcAdvDealVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcAdvDealVo otcAdvDealVo) {
                        OtcAdvDealVo.AdInfoBean adInfoBean = otcAdvDealVo.getAdInfo();
                        // These three lookups read the local database synchronously inside the
                        // callback, keyed by the ad's coin id and currency id.
                        String otcCoinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(adInfoBean.getS_otc_coin_id());
                        int accuracy = BitZDataBase.getInstance().getOtcCoinListDao().getAccuracyByOtcCoinId(adInfoBean.getS_otc_coin_id());
                        String currencyn = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(adInfoBean.getS_currency_id());
                        adInfoBean.setAccuracy(accuracy);
                        adInfoBean.setCurrencyn(currencyn);
                        adInfoBean.setOtcCoinName(otcCoinName);
                        // This continues the chain with the now-enriched ad, which the next steps
                        // keep mutating.
                        loadOverNum(otcAdvDealVo);
                    }
                });
    }


    /**
     * 可用数量
     */
    @Override
    public void loadOverNum(OtcAdvDealVo otcAdvDealVo) {
        // Both ids come from adInfo, so this expects the ad loaded by loadAdvDetail.
        String otcCoinID =  otcAdvDealVo.getAdInfo().getS_otc_coin_id();
        String currencyID =  otcAdvDealVo.getAdInfo().getS_currency_id();
        // The currency id is passed first, then the coin id.
        OtcApiFactory.api.getOtcCoinAssets(currencyID,otcCoinID)
                .subscribe(new PresenterObserver<List<OtcSingleAssetVo>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();

                    }

                    @Override
                    public void onResult(List<OtcSingleAssetVo> otcSingleAssetVos) {
                        // The last asset's over_num is written onto the ad, then a single payment
                        // request follows. An empty list means no balance, so over_num is "0".
                        if (otcSingleAssetVos.isEmpty()) {
                            otcAdvDealVo.getAdInfo().setOver_num("0");
                        }
                        // With several assets each one overwrites the last, so the final entry
                        // wins. For over_num values "5" then "2", the ad ends with "2".
                        for (OtcSingleAssetVo singleAssetVo : otcSingleAssetVos) {
                            otcAdvDealVo.getAdInfo().setOver_num(singleAssetVo.getOver_num());
                        }
                        loadPaymentMethods(otcAdvDealVo);
                    }
                });
    }

    @Override
    public void loadPaymentMethods(OtcAdvDealVo otcAdvDealVo) {
        OtcApiFactory.api.getSelfPayment()
                .subscribe(new PresenterObserver<List<OtcAdvDealVo.SelfPaymentBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(List<OtcAdvDealVo.SelfPaymentBean> selfPayments) {

                        // The user's payment methods are stored with setAdList, replacing any
                        // earlier value, just before the view receives the complete object.
                        otcAdvDealVo.setAdList(selfPayments);
                        view.showDealDealData(otcAdvDealVo);
                    }
                });
    }

    /**
     * create buy orders
     */
    public void createBuyOrder(FragmentActivity activity, String adId, String amountMoney,
                    String number, String precisionMoney) {
        // The constant 1 goes in the fourth position and precisionMoney moves to fifth. The activity is not
        // passed to the observer, unlike the calls that use ProgressObserver.
        OtcApiFactory.api.buyOrder(adId, amountMoney, number, 1, precisionMoney)
                .subscribe(new PresenterObserver<OtcAdvDealOrderToBuyVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure gives the view only showError, with no error detail.
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcAdvDealOrderToBuyVo otcAdvDealOrderToBuyVo) {
                        view.showGenerateOrderBuy(otcAdvDealOrderToBuyVo);
                    }
                });
    }

    /**
     * create sell orders
     */
    @Override
    public void createSellOrder(FragmentActivity activity, String adId,
                                String amountMoney, String number, String paymentIds, String precisionMoney) {

        // paymentIds goes through as a single string, and no constant is added, unlike the buy
        // request.
        OtcApiFactory.api.sellOrder(adId, amountMoney, number, paymentIds, precisionMoney)
                .subscribe(new PresenterObserver<OtcAdvDealOrderToSellVo>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcAdvDealOrderToSellVo otcAdvDealOrderToSellVo) {

                        view.showGenerateOrderSell(otcAdvDealOrderToSellVo);
                    }
                });
    }


}

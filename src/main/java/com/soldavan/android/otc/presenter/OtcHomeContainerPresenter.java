/*
 * Drives the OTC home screen: it loads a market price, single-coin assets, order state and the
 * trade ad list, and runs buy and sell pre-checks for an ad. The simple loads report straight to
 * AssetView from an anonymous PresenterObserver. loadSingleAsset, checkBuy and checkSell hand
 * their results to SingleAssetObserver, ToBuyObserver and ToSellObserver, which reach the view
 * through getView. The pre-checks stop at the first failing step with this class's own BuyError,
 * whose message is the step code.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.otc.model.OtcAdVo;
import com.soldavan.android.otc.model.OtcCurrentAssetVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.soldavan.android.common.data.local.sp.bean.UserVo;

import app.account.session.UserSession;
import app.net.rx.PresenterObserver;
import app.ui.OneShotEventSource;
import otc.trade.view.AssetPresenter;
import otc.trade.view.AssetView;
import otc.trade.api.OtcApiFactory;

import io.reactivex.Observable;

public class OtcHomeContainerPresenter extends BasePresenter implements AssetPresenter {

    public AssetView view;

    public OtcHomeContainerPresenter(AssetView view) {
        this.view = view;
    }

    /**
     * Static accessor for the observers that live outside this class.
     */
    public static AssetView getView(OtcHomeContainerPresenter presenter) {
        return presenter.view;
    }

    /**
     * Distinct from OtcAdvManagerPresenter's BuyError; ToBuyObserver and ToSellObserver match only
     * this type.
     */
    public class BuyError extends RuntimeException {

        public Object[] mObjects;

        public BuyError(String reason, Object... objects) {
            super(reason);
            mObjects = objects;
        }

        public Object[] getObjects() {
            return mObjects;
        }

    }

    public void loadCurrentAssets(String coinId, String currencyId) {
        // Both ids are lowercased before the request, so "ABC" and "abc" ask for the same rate.
        OtcApiFactory.api.getMarketRateOne(coinId.toLowerCase(), currencyId.toLowerCase()).subscribe(new PresenterObserver<OtcCurrentAssetVo>(this) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError();
            }

            @Override
            public void onResult(OtcCurrentAssetVo result) {
                view.showCurrentAssets(result);
            }
        });
    }

    /**
     * Results and errors go to SingleAssetObserver, which forwards them to showSingleAsset or
     * showError.
     */
    public void loadSingleAsset(String coinId, String currencyId) {
        OtcApiFactory.api.getOtcCoinAssets(coinId, currencyId).subscribe(new SingleAssetObserver(this));
    }

    /**
     * Fetches the order state for the home screen; failures pass through the base handler and then
     * showError.
     */
    public void loadOrderState() {
        OtcApiFactory.api.getOrderState().subscribe(new PresenterObserver<OtcOrderStateVo>(this) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError();
            }

            @Override
            public void onResult(OtcOrderStateVo result) {
                view.showOrderState(result);
            }
        });
    }

    /**
     * type and page are final because the anonymous observer echoes them back to
     * showListDataSuccess, so the view can place the page it receives.
     */
    public void loadAdList(final int type, String coinId, String currencyId, String legalId,
                           String filterAmounts, String filed, String sort, final int page) {

        // The page size is fixed at 15 here.
        OtcApiFactory.api.getTradeAdList(type, coinId, currencyId, legalId,
                filterAmounts, filed, sort, page, 15).subscribe(new PresenterObserver<OtcAdVo>(this) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError();
            }

            @Override
            public void onResult(OtcAdVo result) {
                // A null ad list skips the per-ad lookups but still reaches showListDataSuccess.
                if (result.getAdList() != null) {
                    for (OtcAdVo.AdListBean adListBean : result.getAdList()) {
                        // Accuracy and currency abbreviation come from the local database by each
                        // ad's coin and currency ids and are written into the bean before display.
                        int accuracy = BitZDataBase.getInstance().getOtcCoinListDao().getAccuracyByOtcCoinId(adListBean.getS_otc_coin_id());
                        String currencyName = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(adListBean.getS_currency_id());
                        adListBean.setAccuracy(accuracy);
                        adListBean.setCurrencyn(currencyName);
                    }
                }
                view.showListDataSuccess(type, page, result);
            }

        });
    }

    /**
     * Runs the same buy pre-check as OtcAdvManagerPresenter.checkBuy. The steps, in order, are
     * login ("0"), is_buy equal to 1 ("1"), user level "2" ("2"), the unpaid-cancellation limit
     * ("3", count as a string extra) and the countdown ("4", countdown extra). Passing all of them
     * emits position to ToBuyObserver.
     */
    public void checkBuy(String currencyId, int position) {
        Observable.just(currencyId)
                .flatMap(coin -> {
                    if (UserSession.getInstance().isLoggedIn())
                        return Observable.just(coin);
                    else
                        return Observable.error(new BuyError("0"));
                })
                .flatMap(s -> OtcApiFactory.api.getTradePermission(s))
                .flatMap(result -> {
                    if (result.getIs_buy() == 1) {
                        return Observable.just(position);
                    } else {
                        return Observable.error(new BuyError("1"));
                    }
                })
                .flatMap((do_nothing) -> new OneShotEventSource<UserVo>(
                        100000053, 100000054).asObservable())
                .map(result -> {
                    // Level comes from the user info emitted by the one-shot event source;
                    // anything but "2" blocks with no extras.
                    if (result.getLevel().equals("2"))
                        return position;
                    else
                        throw new BuyError("2");
                })
                .flatMap(o -> OtcApiFactory.api.checkAvailableDeal(1))
                .map(response -> {
                    // The unpaid-cancellation count is checked first, so a count of 5 against a
                    // daily maximum of 5 throws "3" even when a countdown is also running.
                    if (response.getUserCancelNoPayInfo().getNo_pay_num_cosumer() >= response.getUserCancelNoPayInfo().getDaily_max_num()) {
                        throw new BuyError("3", "" + response.getUserCancelNoPayInfo().getNo_pay_num_cosumer());
                    } else if (response.getUserLimit().getCountDownTime() > 0) {
                        throw new BuyError("4", response.getUserLimit().getCountDownTime());
                    }
                    return position;
                })
                .subscribe(new ToBuyObserver(this, true, position));
    }

    /**
     * Sell pre-check. For "2" the extra is 1, 2 or 3, and "3" means the user has no receiving account.
     * There is no unpaid-cancellation check. Results go to ToSellObserver.
     */
    public void checkSell(String currencyId, int position) {
        // The login step turns a logged-out session into code "0" inside the chain, so
        // ToSellObserver reports it like any other step failure.
        Observable.just(currencyId)
                .flatMap(coin -> {
                    if (UserSession.getInstance().isLoggedIn())
                        return Observable.just(coin);
                    else
                        return Observable.error(new BuyError("0"));
                })
                .flatMap(s -> OtcApiFactory.api.getTradePermission(s))
                .flatMap(result -> {
                    // Only is_sell equal to 1 continues; any other value gives code "1".
                    if (result.getIs_sell() == 1) {
                        return Observable.just(position);
                    } else {
                        return Observable.error(new BuyError("1"));
                    }
                })
                .flatMap((do_nothing) -> new OneShotEventSource<UserVo>(
                        100000053, 100000054).asObservable())
                .map(permissionsVo -> {
                    // Level "2" together with a set trade password lets the position through; the
                    // branches below pick extra 1, 2 or 3 by which is missing.
                    if (permissionsVo.getLevel().equals("2") && permissionsVo.isSetTradePwd()) {
                        return position;
                    }
                    // 1: level 与交易密码都不满足，2: 仅 level 不满足，3: 仅未设交易密码
                    if (!permissionsVo.getLevel().equals("2") && !permissionsVo.isSetTradePwd()) {
                        throw new BuyError("2", 1);
                    }
                    if (!permissionsVo.getLevel().equals("2")) {
                        throw new BuyError("2", 2);
                    }
                    throw new BuyError("2", 3);
                })
                .flatMap(unused -> OtcApiFactory.api.getSelfPayment())
                .flatMap(otcAssets -> {
                    // A null payment list is not treated as empty and proceeds to
                    // checkAvailableDeal.
                    if (otcAssets != null && otcAssets.size() == 0) {
                        return Observable.error(new BuyError("3"));
                    } else {
                        return OtcApiFactory.api.checkAvailableDeal(2);
                    }
                })
                .map(response -> {
                    // A positive countdown gives code "4" with the countdown as the extra;
                    // otherwise position goes to ToSellObserver.
                    if (response.getUserLimit().getCountDownTime() > 0) {
                        throw new BuyError("4", response.getUserLimit().getCountDownTime());
                    }
                    return position;
                })
                .subscribe(new ToSellObserver(this, true, position));
    }

}

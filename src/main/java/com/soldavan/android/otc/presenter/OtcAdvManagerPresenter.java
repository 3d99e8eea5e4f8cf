/*
 * Drives the ad-management screen: it loads ad status and the user's ad list, adds a market price,
 * coin accuracy and currency abbreviation to each ad, and runs the buy and sell pre-checks before
 * an order is opened. loadAdList feeds fillAdList, which fetches market rates, keeps them in
 * currentPrices and then hands the finished list to the view. checkBuy and checkSell each chain
 * login, trade permission, user level and deal-limit checks. The first failing step throws a
 * BuyError whose message is a step code, and BuyOpenObserver or SellOpenObserver turns the outcome
 * into a view call.
 */
package com.soldavan.android.otc.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.otc.model.OtcAdvManageVo;
import com.soldavan.android.otc.model.OtcCurrentPriceVo;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.ui.fragment.OtcAdvManagerFragment;

import app.account.session.UserSession;
import app.net.rx.PresenterObserver;
import app.ui.OneShotEventSource;
import otc.trade.view.AdManagePresenter;
import otc.trade.view.AdManageView;
import otc.trade.api.OtcApiFactory;

import io.reactivex.Observable;

import java.util.Map;

public class OtcAdvManagerPresenter extends BasePresenter implements AdManagePresenter {

    /**
     * Target of every callback in this class; the standalone observers reach it through getView.
     */
    public AdManageView view;
    /**
     * Replaced wholesale each time fillAdList gets market rates, and null until the first
     * successful rate load.
     */
    public Map<String, OtcCurrentPriceVo> currentPrices; // key=币种符号 + "_usd" 或 "_cny"

    public OtcAdvManagerPresenter(AdManageView view) {
        this.view = view;
    }

    /**
     * Static accessor used by BuyOpenObserver and SellOpenObserver, which live outside this class.
     */
    public static AdManageView getView(OtcAdvManagerPresenter presenter) {
        return presenter.view;
    }

    /**
     * Failure carrying a step code as its message plus optional extras. It is a non-static inner
     * class, so each instance belongs to a presenter, and the observers match it by this exact
     * type; OtcHomeContainerPresenter declares its own separate BuyError.
     */
    public class BuyError extends RuntimeException {

        public Object[] mObjects;

        /**
         * Called with no extras, Java passes an empty array, so getObjects returns an empty array
         * rather than null in that case.
         */
        public BuyError(String reason, Object... objects) {
            super(reason);
            mObjects = objects;
        }

        public Object[] getObjects() {
            return mObjects;
        }

    }

    /**
     * Fetches the ad status for type and currencyId and echoes position back so the view can
     * update the matching row; errors pass through the base handler first, then showError.
     */
    public void loadOtcType(int type, String currencyId, int position) {
        OtcApiFactory.api.operationAdStatus(type, currencyId)
                .subscribe(new PresenterObserver<OtcVo>(this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcVo result) {
                        view.showOtcAdvTypeData(result, position);
                    }
                });
    }

    /**
     * Buy pre-check run for the ad at position. The chain stops at the first failed step, and only
     * a run that passes all of them reaches BuyOpenObserver.onNext.
     */
    public void checkBuy(String coin, int position) {
        // The coin is wrapped so the login check can run inside the chain and fail as a BuyError
        // instead of returning early.
        Observable.just(coin)
                .flatMap(s -> {
                    if (UserSession.getInstance().isLoggedIn())
                        return Observable.just(s);
                    else
                        return Observable.error(new BuyError("0"));
                })
                .flatMap(s -> OtcApiFactory.api.getTradePermission(s))
                .flatMap(result -> {
                    // Permission is granted only when is_buy equals exactly 1; any other value
                    // yields code "1".
                    if (result.getIs_buy() == 1) {
                        return Observable.just(position);
                    } else {
                        return Observable.error(new BuyError("1"));
                    }
                })
                .flatMap((do_nothing) -> new OneShotEventSource<UserVo>(
                        100000053, 100000054).asObservable())
                .map(result -> {
                    // The user info comes from the one-shot event source started just above; only
                    // level "2" may buy, otherwise code "2" with no extras.
                    if (result.getLevel().equals("2")) {
                        return position;
                    } else {
                        throw new BuyError("2");
                    }
                })
                .flatMap(unused -> OtcApiFactory.api.checkAvailableDeal(1))
                .map(response -> {
                    // The unpaid-cancellation limit is tested before the countdown, so a user who
                    // hits both gets "3". For example, 3 unpaid cancellations against a daily
                    // maximum of 3 throws "3" with extra "3", the count as a string.
                    if (response.getUserCancelNoPayInfo().getNo_pay_num_cosumer() >= response.getUserCancelNoPayInfo().getDaily_max_num()) {
                        throw new BuyError("3", "" + response.getUserCancelNoPayInfo().getNo_pay_num_cosumer());
                    } else if (response.getUserLimit().getCountDownTime() > 0) {
                        // A positive countdown blocks with code "4" and passes the countdown value
                        // as the extra; zero or less lets position through.
                        throw new BuyError("4", response.getUserLimit().getCountDownTime());
                    }
                    return position;
                })
                .subscribe(new BuyOpenObserver(this, true, position));
    }

    /**
     * Sell pre-check. Codes "0", "1" and "4" mean the same as in checkBuy. For "2" a trade
     * password is also required, and 1, 2 or 3 is passed as an extra. "3" means the user has no
     * receiving account. There is no unpaid-cancellation check.
     */
    public void checkSell(String coin, int position) {
        // Same chain shape as checkBuy, but it uses the sell permission, the trade-password test,
        // the payment-account lookup and checkAvailableDeal(2).
        Observable.just(coin)
                .flatMap(s -> {
                    if (UserSession.getInstance().isLoggedIn())
                        return Observable.just(s);
                    else
                        return Observable.error(new BuyError("0"));
                })
                .flatMap(s -> OtcApiFactory.api.getTradePermission(s))
                .flatMap(result -> {
                    // Only is_sell equal to exactly 1 continues; any other value gives code "1".
                    if (result.getIs_sell() == 1) {
                        return Observable.just(position);
                    } else {
                        return Observable.error(new BuyError("1"));
                    }
                })
                .flatMap((do_nothing) -> new OneShotEventSource<UserVo>(
                        100000053, 100000054).asObservable())
                .map(permissionsVo -> {
                    // Level "2" and a set trade password are both needed; the branches below pick
                    // the extra by which of the two is missing.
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
                    // Only a non-null empty payment list blocks; a null list goes on to
                    // checkAvailableDeal.
                    if (otcAssets != null && otcAssets.size() == 0) {
                        return Observable.error(new BuyError("3"));
                    } else {
                        return OtcApiFactory.api.checkAvailableDeal(2);
                    }
                })
                .map(response -> {
                    // A positive countdown yields "4" with the countdown as the extra; any other
                    // value emits position to SellOpenObserver.
                    if (response.getUserLimit().getCountDownTime() > 0) {
                        throw new BuyError("4", response.getUserLimit().getCountDownTime());
                    }
                    return position;
                })
                .subscribe(new SellOpenObserver(this, true, position));
    }

    /**
     * Requests one page of the user's ads, with the page size taken from
     * OtcAdvManagerFragment.PAGE_SIZE. The view sees nothing until fillAdList has also loaded
     * market rates, and a failure in either request ends in showError.
     */
    public void loadAdList(int type, String currencyId, String legalCoinId, int page) {
        OtcApiFactory.api.getAdList(type, currencyId, legalCoinId, page, OtcAdvManagerFragment.PAGE_SIZE)
                .subscribe(new PresenterObserver<OtcAdvManageVo>(this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onResult(OtcAdvManageVo result) {
                        fillAdList(result);
                    }
                });
    }

    /**
     * Changes each ad in otcAdvList in place and then shows that same list object; if the rate
     * request fails, only showError is called and the list is never shown.
     */
    public void fillAdList(OtcAdvManageVo otcAdvList) {
        OtcApiFactory.api.getMarketRate()
                .subscribe(new PresenterObserver<Map<String, OtcCurrentPriceVo>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onResult(Map<String, OtcCurrentPriceVo> result) {
                        // Stored before the loop so the lookups below and any later reader use the
                        // same map.
                        currentPrices = result;
                        for (OtcAdvManageVo.AdListBean item : otcAdvList.getAdList()) {
                            // Coin symbol, display accuracy and currency abbreviation are read
                            // from the local database by the ad's coin and currency ids, three
                            // lookups per ad.
                            String coinSymbol = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(item.getS_otc_coin_id());
                            int transLateAccuracy = BitZDataBase.getInstance().getOtcCoinListDao().getAccuracyByOtcCoinId(item.getS_otc_coin_id());
                            String currencyName = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(item.getS_currency_id());
                            OtcCurrentPriceVo otcCurrentPriceVo;
                            // Currency id "1" selects the "_usd" rate and every other id the
                            // "_cny" rate; for example, symbol "abc" with currency id "1" reads
                            // key "abc_usd".
                            if (item.getS_currency_id().equals("1")) {
                                otcCurrentPriceVo = currentPrices.get(coinSymbol + "_usd");
                            } else {
                                otcCurrentPriceVo = currentPrices.get(coinSymbol + "_cny");
                            }
                            // A coin with no market rate gets price "0", which the adapter can
                            // still parse.
                            item.setCoin_current_price(otcCurrentPriceVo == null ? "0" : "" + otcCurrentPriceVo.getRate());
                            item.setAccuracy(transLateAccuracy);
                            item.setCurrencyn(currencyName);
                        }
                        // Reached once, after every ad in the list has been filled in.
                        view.showOtcAdvListData(otcAdvList);
                    }
                });
    }
}

/*
 * Keeps the state of an order form as LiveData and turns it into balance polling, derived field
 * values and order requests. startBalancePolling polls the user's assets for the current pair
 * every 10 seconds while the user is logged in and posts each result to coinInfo.
 * recalculateFields, fillByPercent and refreshMaxText read price, amount, total and the two
 * balance strings, then post new values rounded down with BigDecimal. submitOrder runs
 * validateOrder first, which may post deviation or orderParams for the UI to confirm instead of
 * sending. After a successful order, OrderSubscriber restarts polling so the balances refresh.
 */
package com.soldavan.bitz.exchange.presenter

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import app.account.session.UserSession
import app.event.EventBus
import app.i18n.StringResolver
import app.net.api2.ApiServices
import app.net.rx.ErrorHandler
import app.util.AmountFormatter
import app.util.StickyLiveData
import app.util.ToastUtil
import app.util2.NumberFormatter
import com.soldavan.android.common.base.BaseViewModel
import com.soldavan.android.common.data.local.database.BitZDataBase
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo
import com.soldavan.bitz.model.CoinVo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TradeVM : BaseViewModel() {

    val isBuy = MutableLiveData<Boolean>()
    /**
     * The single live polling stream; startBalancePolling replaces it and onCleared disposes it.
     */
    var subscription: Disposable? = null

    val price = MutableLiveData<String>()
    val amount = MutableLiveData<String>()
    val total = MutableLiveData<String>()
    /**
     * Set by the caller and read only when orderType is 2 (stop-limit).
     */
    var stopPrice: String = ""
    val coinInfo = StickyLiveData<CoinVo>()

    val maxText = MutableLiveData<String>()
    /**
     * Receives the relative gap between the order price and the current price when checkDeviation
     * finds it above 0.2, so the UI can ask for confirmation.
     */
    val deviation = MutableLiveData<Double>()

    //计价货币余额 => 买入币可用
    var quoteBalance: String = "0"
    //交易货币余额 => 卖出币可用
    var baseBalance: String = "0"
    /**
     * Posted only for stop-limit confirmation as [side, compareTo of stop price against now price
     * ("-1", "0" or "1"), stop price, price].
     */
    val orderParams = MutableLiveData<Array<String>>()

    /**
     * Remembered so OrderSubscriber can restart polling for the same pair after a trade.
     */
    private var pairName: String = ""
    /**
     * 开启余额轮询
     * 买卖余额 10 秒请求一次
     */
    fun startBalancePolling(pairName: String) {
        // Disposing the old stream first keeps two intervals from posting to coinInfo at the same
        // time.
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        this.pairName = pairName
        // interval(0, 10) fires at once and then every 10 s; ticks while logged out or with an
        // empty pair are dropped, not queued.
        subscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                .filter { UserSession.getInstance().isLoggedIn }
                .map {
                    // The pair is sent with a comma instead of an underscore, e.g. "btc_usdt"
                    // becomes "btc,usdt".
                    pairName.replace("_", ",")
                }
                .filter { pairName.isNotEmpty() }
                .flatMap {
                    // Each request's error is handled and swallowed as an empty stream, so one
                    // failed request does not end the interval.
                    ApiServices.apiService.getUserCoinsAssets2(it)
                            .doOnError { e -> ErrorHandler.handle(e) }
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribeBy(
                        onError = {
                            ErrorHandler.handle(it)
                        },
                        onNext = {
                            coinInfo.postValue(it)
                        }
                )
    }

    /**
     * Order subscriptions go to addDisposable, so only the polling stream needs disposing here.
     */
    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }

    /**
     * Fills in price, amount or total from the other two fields.
     */
    fun recalculateFields(field: Int, priceFloat:String, numberFloat:String) {

        val price = price.value.orEmpty()
        val amount = amount.value.orEmpty()
        val total = total.value.orEmpty()

        // Total is empty. A zero amount leaves total blank, and editing total clears amount too.
        // Otherwise total = price × amount truncated to priceFloat places, e.g. 0.5 × 3 with
        // priceFloat "4" gives "1.5000".
        if (!price.isEmpty() && !amount.isEmpty() && TextUtils.isEmpty(total)) {

            if (price.toDouble() != 0.0 && amount.toDouble() == 0.0) {
                this.total.postValue("")
            } else if (field == 2 && price.toDouble() != 0.0 && amount.toDouble() != 0.0) {
                this.amount.postValue("")
                this.total.postValue("")
            } else {
                this.total.postValue(BigDecimal(price)
                        .multiply(BigDecimal(amount))
                        .setScale(priceFloat.toInt(), BigDecimal.ROUND_DOWN)
                        .toPlainString())
            }

        } else if (!price.isEmpty() && amount.isEmpty() && total.isNotEmpty()) {
            // Amount was just cleared, so total is cleared too; otherwise amount = total / price
            // at numberFloat places, e.g. 10 / 4 at 2 places gives 2.50, and a zero price gives 0.
            if (field == 1) {
                this.amount.postValue("")
                this.total.postValue("")
            } else {
                this.amount.postValue(NumberFormatter.formatFixed(numberFloat.toInt(), if (price.toDouble() == 0.0) BigDecimal(0) else BigDecimal(total).divide(BigDecimal(price), numberFloat.toInt(), BigDecimal.ROUND_DOWN)))
            }

        } else if (price.isEmpty() && amount.isNotEmpty() && total.isNotEmpty()) {
            // Price was just cleared, so total goes too; otherwise price = total / amount at
            // priceFloat places, and a zero amount gives "0".
            if (field == 0) {
                this.price.postValue("")
                this.total.postValue("")
            } else {
                this.price.postValue(if (amount.toDouble() != 0.0) BigDecimal(total).divide(BigDecimal(amount), priceFloat.toInt(), BigDecimal.ROUND_DOWN).toPlainString() else "0")
            }

        } else if (price.isNotEmpty() && amount.isNotEmpty() && total.isNotEmpty()) {
            // All three are set. Editing price or amount recomputes total with no rounding;
            // editing total recomputes amount truncated to numberFloat places.
            if (field == 0 || field == 1) {
                this.total.postValue(BigDecimal(price)
                        .multiply(BigDecimal(amount))
                        .toPlainString())
            } else if (field == 2) {
                this.amount.postValue(if (price.toDouble() != 0.0) BigDecimal(total)
                        .divide(BigDecimal(price), numberFloat.toInt(), BigDecimal.ROUND_DOWN).toPlainString() else "0")
            }
        }
    }

    fun fillByPercent(percent: String, isBuy: Int, numberFloat:String) {
        // Does nothing until the first balance poll has arrived and a price is entered.
        if (coinInfo.value == null) {
            return
        }

        if (price.value.isNullOrEmpty()) {

            return
        }

        if (isBuy == 0) {
            // Buy (0): amount = baseBalance / price × percent, e.g. 100 / 4 × 0.5 = 12.5,
            // truncated to numberFloat places.
            val string = AmountFormatter.formatDecimal(AmountFormatter.multiply(AmountFormatter.divide(baseBalance.toDouble(), price.value!!.toDouble()), percent.toDouble()), numberFloat.toInt(), BigDecimal.ROUND_DOWN)
            amount.postValue(string)
        } else {
            // Sell: amount = quoteBalance × percent, truncated the same way.
            val string = AmountFormatter.formatDecimal(AmountFormatter.multiply(quoteBalance.toDouble(), percent.toDouble()), numberFloat.toInt(), BigDecimal.ROUND_DOWN)
            amount.postValue(string)
        }
    }

    /**
     * 0:限价  1：市价 2：止损
     */
    fun submitOrder(pair: MarketsDetailVo, side: Int, confirmDeviation: Boolean, orderType: Int, nowPrice: String) {
        // Validation acts as a filter, so a rejected order yields an empty stream and no request.
        // With no scheduler set here, it runs on the subscribing thread. side + 1 sends 1 for side
        // 0 and 2 for side 1.
        Observable.just(orderType)
                .filter {
                    validateOrder(pair, side, price.value, stopPrice, nowPrice, amount.value, confirmDeviation, orderType)
                }
                .flatMap {
                    // 0 sends a limit order, 1 a market order with no price, and 2 a stop-limit
                    // order with stopPrice and pair.now_price; any other value is sent as a limit
                    // order.
                    when (it) {
                        0 ->
                            ApiServices.apiService.addEntrustSheetNoPwd(side + 1, price.value, amount.value, pair.name)

                        1 ->
                            ApiServices.apiService.addMarketTrade(side + 1, amount.value, pair.name)

                        2 ->
                            ApiServices.apiService.addPlanEntrust(side + 1, price.value, amount.value, pair.name,
                                    stopPrice, pair.now_price)
                        //默认为限价
                        else ->
                            ApiServices.apiService.addEntrustSheetNoPwd(side + 1, price.value, amount.value, pair.name)
                    }
                }
                .subscribe(OrderSubscriber(true))
    }

    /**
     * On success it restarts polling, whose interval fires at once so balances refresh, then shows
     * the success toast.
     */
    inner class OrderSubscriber(showLoading: Boolean) : LoadingObserver<List<String>>(showLoading) {


        override fun onNext(strings: List<String>) {
            if (pairName.isNotEmpty()) {
                startBalancePolling(pairName)
            }
            ToastUtil.showFormattedToast("tradesuccess")

        }

        override fun onSubscribe(d: Disposable) {
            // Kept apart from subscription, so restarting polling in onNext does not cancel this
            // order stream.
            addDisposable(d)
        }

        /**
         * Left empty, so a rejected order ends here with only the validation message shown.
         */
        override fun onComplete() {}
    }

    /**
     * Checks run in this order: login, non-zero price (required even for market orders), non-zero
     * amount, stop price, balance, pair min/max, then deviation confirmation. The first failure
     * shows a message or posts an event and returns false.
     */
    private fun validateOrder(vo: MarketsDetailVo, side: Int, priceTxt: String?, stopPriceTxt: String?, nowPriceTxt: String?, amountTxt: String?, isConfirmDeviation: Boolean, orderType: Int): Boolean {
        if (!UserSession.getInstance().isLoggedIn) {
            EventBus.getInstance().post(100000057)
            return false
        }
        if (TextUtils.isEmpty(priceTxt) || priceTxt != null && priceTxt.toDouble() == 0.0) {
            ToastUtil.showFormattedToast("inputPrice")
            return false
        }
        if (TextUtils.isEmpty(amountTxt) || amountTxt != null && amountTxt.toDouble() == 0.0) {
            ToastUtil.showFormattedToast("inputCount")
            return false
        }
        if (orderType == 2) {
            if (TextUtils.isEmpty(stopPriceTxt) || stopPriceTxt != null && stopPriceTxt.toDouble() == 0.0) {
                ToastUtil.showFormattedToast("tips_stopLimit_noNetwork")
                return false
            } else if (stopPriceTxt?.toDouble() == nowPriceTxt?.toDouble()) {
                ToastUtil.showFormattedToast("exchange_stopLimitDealWarning")
                return false
            }
        }

        // The balance of the coin the order spends: baseBalance (the quote coin) for a buy,
        // quoteBalance (the base coin) for a sell, as TradeFundsFragment fills them.
        if ((if (side == 0) baseBalance else quoteBalance).toDouble() == 0.0) {
            ToastUtil.showFormattedToast("saleMoreTip")
            return false
        }

        // Trade limits come from the local database; when the pair is not stored, min and max are
        // not checked.
        val pairInfoVo = BitZDataBase.getInstance().pairInfoDao.findByName(vo.name)
        if (pairInfoVo != null) {

            if (amountTxt!!.toDouble() < pairInfoVo.min_trade.toDouble()) {
                ToastUtil.showFormattedToast("minAmountTipV2", pairInfoVo.min_trade)

                return false
            }
            if (amountTxt.toDouble() > pairInfoVo.max_trade.toDouble()) {
                ToastUtil.showFormattedToast("maxAmountTipV2", pairInfoVo.max_trade)

                return false
            }
        }

        // Only limit and market orders can pass with confirmation on (a market order has no
        // price to confirm). Stop-limit orders post their parameters and return false, so the
        // caller must submit again with confirmDeviation false.
        if (isConfirmDeviation && orderType != 1) {
            // Limit orders pass only if checkDeviation finds the price close enough to the current
            // price.
            if (orderType == 0) {

                return checkDeviation(side, priceTxt!!, nowPriceTxt!!)
            }
            // stop-limit orders hand their parameters over for confirmation
            val comparison = BigDecimal(stopPriceTxt!!).compareTo(BigDecimal(nowPriceTxt!!)).toString()
            // Returning false after posting means the order waits for the UI's confirmation.
            orderParams.postValue(arrayOf(side.toString(), comparison, stopPriceTxt, priceTxt!!))

            return false
        }
        return true
    }

    private fun checkDeviation(side: Int, priceTxt: String, nowPriceTxt: String): Boolean {
        val price = priceTxt.toDouble()
        val nowPrice = nowPriceTxt.toDouble()
        // The sign of the gap depends on side, but abs below makes only its size count.
        var deviation = if (side == 0) {
            AmountFormatter.difference(price, nowPrice)
        } else {
            AmountFormatter.difference(nowPrice, price)
        }
        // The gap is scaled by nowPrice, e.g. 130 against 100 gives 0.3.
        deviation = abs(AmountFormatter.divide(deviation, nowPrice, 2))
        // Strictly above 0.2 triggers confirmation, so a gap of exactly 0.2 passes.
        if (deviation > 0.2) {
            this.deviation.postValue(deviation)
            return false
        }
        return true
    }

    fun refreshMaxText(numberFloat:String,side: Int) {
        val worth: String
        // Side 0 shows baseBalance / price truncated to numberFloat places, e.g. 10 / 3 at 4
        // places gives "3.3333", and "0" when price is blank or zero.
        if (side == 0) {
            if (price.value.isNullOrBlank() || price.value?.toDouble() == 0.0) {
                worth = StringResolver.translate("max_canbuy", "0")
            } else {
                // the computed count is shown as the buyable maximum
                val count = BigDecimal(baseBalance)
                        .divide(price.value?.toBigDecimal(), numberFloat.toInt(), BigDecimal.ROUND_DOWN)
                        .toPlainString()
                worth = StringResolver.translate("max_canbuy", count)
            }
        } else {
            // Other sides show baseBalance formatted to numberFloat places.
            worth = StringResolver.translate("max_cansell", NumberFormatter.formatFixed(numberFloat.toInt(), baseBalance.toDouble()))
        }
        maxText.postValue(worth)
    }
}

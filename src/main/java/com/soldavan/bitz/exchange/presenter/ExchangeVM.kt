/*
 * Holds the trading screen's selected pair, favorite flag, list position, pair details and a
 * price-to-valuation ratio, and exposes them through LiveData. In init, a listener is registered
 * with MarketDataResponse. On each market update it picks the current pair, or the stored default
 * when none is set, and passes it to selectPair. selectPair posts the new state, points the order
 * and depth websocket sources at that pair and recomputes the ratio. calcValua uses that ratio to
 * convert prices, and destroy unregisters the listener.
 */
package com.soldavan.bitz.exchange.presenter

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import app.i18n.StringResolver
import app.net.api2.ApiServices
import app.util.AmountFormatter
import app.util.ClipboardUtil
import app.util.NumberFormatUtil
import app.util.StickyLiveData
import com.soldavan.android.common.base.BaseViewModel
import com.soldavan.android.common.data.local.database.BitZDataBase
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo
import com.soldavan.android.common.data.local.database.bean.OnlyVo
import com.soldavan.android.common.data.local.database.bean.PairInfoVo
import com.soldavan.bitz.data.remote.ws.DepthDataResponse
import com.soldavan.bitz.data.remote.ws.MarketDataResponse
import com.soldavan.bitz.data.remote.ws.OrderDataResponse
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import websocket.data.RealtimeDataSource

class ExchangeVM : BaseViewModel() {
    var position = 0
    val pairName = MutableLiveData<String>()
    /**
     * Empty until the first selectPair; while empty, pairListener falls back to the
     * "default_coin_pair" setting.
     */
    var currentPair = ""
    val selectedMarket = StickyLiveData<MarketsDetailVo>()
    val favorite = StickyLiveData<Boolean>()   // 当前币对是否是收藏状态
    val positionData = StickyLiveData(0)  // 当前币对在列表中的位置
    val pairInfo = StickyLiveData<PairInfoVo>()
    /**
     * valua divided by now_price from the latest selectPair, at scale 8; while it stays zero,
     * calcValua returns "0".
     */
    var valuation: BigDecimal = BigDecimal(0)

    /**
     * Runs for every market snapshot and calls selectPair for each entry whose name matches, so a
     * name that appears twice is selected twice.
     */
    private val pairListener = object : RealtimeDataSource.DataListener<List<MarketsDetailVo>> {
        override fun onDataChanged(data: List<MarketsDetailVo>) {
            val lastPair = when {
                TextUtils.isEmpty(currentPair) -> BitZDataBase.getInstance().appSettingDao.getSettingByKey("default_coin_pair").value
                else -> currentPair
            }

            for (marketsDetailVo in data) {
                if (marketsDetailVo.name == lastPair) {
                    selectPair(marketsDetailVo)
                }
            }
        }
    }
    val exchangeNames = StringResolver.translateArray("array_exchange")

    /**
     * Registration here is undone only by destroy.
     */
    init {
        MarketDataResponse.getInstance().setListener(pairListener)
    }

    override fun destroy() {
        super.destroy()
        MarketDataResponse.getInstance().removeListener(pairListener)
    }

    /**
     * Toggles the local favorite row, deleting it and posting false, or inserting it and posting
     * true; then it uploads the joined pair names.
     */
    fun setFavorite() {
        val strPair = selectedMarket.value?.name.toString()
        val marketPairVo = BitZDataBase.getInstance().onlyDao.findByPairName(selectedMarket.value?.name)
        if (marketPairVo != null) {
            BitZDataBase.getInstance().onlyDao.deleteOnly(marketPairVo)
            favorite.postValue(false)
        } else {
            BitZDataBase.getInstance().onlyDao.insertOnly(OnlyVo(strPair))
            favorite.postValue(true)
        }
        val strPairs = ClipboardUtil.joinPairNames()

        // The empty onError means a failed upload is ignored and the local change stays.
        addDisposable(ApiServices.apiService.setUserSetings(strPairs).subscribeBy(onError = {}))
    }

    /**
     * Returns "" for an empty or zero price; otherwise it returns the translated text built from
     * calcValua.
     */
    fun getValuaText(price: String): String {
        return if (price.isNotEmpty() && price.toDouble() != 0.toDouble()) {
            StringResolver.translate("valua2", calcValua(price))
        } else {
            ""
        }
    }

    fun selectPair(marketsDetailVo: MarketsDetailVo) {

        val newPairName = marketsDetailVo.name
        currentPair = marketsDetailVo.name
        // Runs only when the pair actually changes; reselecting the same pair leaves
        // selectedMarket holding its earlier object and only refreshes valuation.
        if ((selectedMarket.value == null || newPairName != selectedMarket.value?.name)) {
            selectedMarket.postValue(marketsDetailVo)
            // For example, "btc_usdt" becomes "BTC/USDT".
            pairName.postValue(newPairName.replace("_", "/").toUpperCase())

            val marketPairVo = BitZDataBase.getInstance().onlyDao.findByPairName(newPairName)
            favorite.postValue(marketPairVo != null)

            //切换币对重置websocket数据
            OrderDataResponse.getInstance().setCoinPair(newPairName)
            DepthDataResponse.getInstance().setCoinPair(newPairName)
            pairInfo.postValue(BitZDataBase.getInstance().pairInfoDao.findByName(newPairName))
        }
        // For example, valua 70000 and now_price 10000 give a valuation of 7.00000000.
        val valua = marketsDetailVo.valua.toBigDecimal()
        val nowPrice = marketsDetailVo.now_price.toBigDecimal()
        // A zero price keeps the previous ratio.
        if (nowPrice.toDouble() != 0.0) {
            valuation = valua.divide(nowPrice, 8, BigDecimal.ROUND_HALF_UP)
        }
    }

    /**
     * A position of -1 selects the pair without moving positionData.
     */
    fun selectPairAt(position: Int, marketsDetailVo: MarketsDetailVo) {
        selectPair(marketsDetailVo)
        // position 为 -1 时不更新位置
        if (position != -1) {
            positionData.postValue(position)
        }
    }

    // 按估值比例换算价格
    fun calcValua(price: String): String {
        if (TextUtils.isEmpty(price)) return "0"
        val priceDecimal = price.toBigDecimal()
        if (priceDecimal.compareTo(BigDecimal("0")) == 0) return "0"
        if (valuation.toDouble() == 0.0) return "0"
        // Truncates to 4 places: price 0.00003 with valuation 7 gives 0.00021, which is cut to
        // 0.0002.
        val valua = priceDecimal.multiply(valuation).setScale(4, BigDecimal.ROUND_DOWN).toDouble()
        return formatValua(valua)
    }

    /**
     * Exactly zero gives "0.00", values below 0.2 (negatives included) are formatted to 4 places,
     * and the rest go to AmountFormatter.
     */
    fun formatValua(valua: Double): String {
        return when {
            valua == 0.0 -> "0.00"
            valua < 0.2 -> NumberFormatUtil.formatDoubleObject(4, valua)
            else -> AmountFormatter.format(valua)
        }
    }
}

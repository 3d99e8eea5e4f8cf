/*
 * An app-wide holder for the market list, the screen width and the coin rates. It also filters out
 * low-volume markets. The instance is created lazily by getInstance. rates and filteredMarkets are
 * static, so every caller shares them. setRates must run before filterMarkets does real filtering.
 * Until then, filterMarkets returns the current shared list unchanged.
 */
package app.markets.manager;

import android.app.Activity;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.model.RateVo;

import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于在application中保存
 */
public class MarketsManager {

    public static MarketsManager instance;
    public List<MarketsDetailVo> markets;
    public int width;
    public static Map<String, RateVo> rates;
    //过滤后的markets
    public static List<MarketsDetailVo> filteredMarkets = new ArrayList<>();

    public static MarketsManager getInstance() {
        if (instance == null) {
            instance = new MarketsManager();
        }
        return instance;
    }

    public List<MarketsDetailVo> getMarkets() {
        // When markets is null, a new empty list is returned each time and is not stored.
        return markets == null ? new ArrayList<>() : markets;
    }

    public int getWidth() {
        return width;
    }

    public void setMarkets(List<MarketsDetailVo> markets, Activity activity) {
        this.markets = markets;
        // The width is only updated for a live activity. Otherwise the previous width, 0 at first,
        // is kept.
        if (activity != null && !activity.isFinishing()) {
            this.width = DisplayUtil.getScreenWidth(activity);
        }
    }

    public void setRates(Map<String, RateVo> rates) {
        this.rates = rates;
    }

    /**
     * 过滤交易总价过小的markets
     */
    public List<MarketsDetailVo> filterMarkets(List<MarketsDetailVo> list) {
        if (rates == null || rates.size() == 0) {
            // Without rates, nothing is cleared, and whatever an earlier call left is returned.
            return filteredMarkets;
        }
        // The same static list is cleared and refilled, so any earlier returned reference changes
        // too.
        filteredMarkets.clear();
        for (MarketsDetailVo detailVo : list) {
            try {
                // The part after the first "_" is the key into rates. For "eth_usdt" that is
                // "usdt".
                String market = detailVo.getName().split("_")[1];
                String btcRate = rates.get(market).getBtc();
                Double price = Double.valueOf(detailVo.getDay_money());
                // For example, day_money "5000" times a btc rate of "0.0001" gives 0.5, which is
                // below 10, so the market is dropped.
                double totalPrice = price * Double.valueOf(btcRate);
                if (totalPrice >= 10) {
                    filteredMarkets.add(detailVo);
                }
            }catch (Exception e){
                // A parse failure, a missing rate or a name without "_" keeps the market rather
                // than dropping it.
                filteredMarkets.add(detailVo);
            }
        }
        return filteredMarkets;
    }
}

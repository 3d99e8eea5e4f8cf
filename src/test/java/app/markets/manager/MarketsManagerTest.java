/*
 * Checks two uses of BTC value. MarketsManager.filterMarkets keeps a market only when its 24h
 * turnover, times the BTC rate of the coin after the underscore in its name, reaches 10 BTC;
 * markets that pass keep their input order. BalanceBtcComparator orders balances by their btc
 * text. The manager comes from getInstance and keeps whatever rates setRates was given, so the
 * empty result before rates holds only while nothing earlier in the process has set them.
 */
package app.markets.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.model.RateVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The home screen's gainers and losers leave out markets whose 24h turnover is worth under 10 BTC;
 * the funds screen lists assets by their BTC value, largest first.
 */
public class MarketsManagerTest {

    /**
     * Sets only the name and the turnover text; the part of the name after the underscore picks
     * the rate, so ltc_usdt is valued with the usdt rate.
     */
    private static MarketsDetailVo market(String name, String dayMoney) {
        MarketsDetailVo vo = new MarketsDetailVo();
        vo.setName(name);
        vo.setDay_money(dayMoney);
        return vo;
    }

    private static RateVo btcRate(String btc) {
        RateVo rate = new RateVo();
        rate.setBtc(btc);
        return rate;
    }

    private static List<String> names(List<MarketsDetailVo> markets) {
        List<String> names = new ArrayList<>();
        for (MarketsDetailVo vo : markets) {
            names.add(vo.getName());
        }
        return names;
    }

    @Test
    public void marketsWithTurnoverUnderTenBtcAreLeftOut() {
        MarketsManager manager = MarketsManager.getInstance();
        List<MarketsDetailVo> markets = Arrays.asList(
                market("eth_btc", "12"),        // 12 BTC
                market("bch_btc", "9.99"),      // under 10 BTC
                market("ltc_usdt", "20"),       // 20 * 0.5 = 10 BTC
                market("xrp_usdt", "19.99"),    // just under
                market("abc_krw", "1"));        // no rate for krw: kept

        // Before the rates arrive nothing is shown.
        assertTrue(manager.filterMarkets(markets).isEmpty());

        Map<String, RateVo> rates = new HashMap<>();
        // A btc rate of 1 leaves btc turnover as it is. usdt at 0.5 makes 20 usdt exactly 10 BTC,
        // which stays, while 19.99 gives 9.995 and is dropped.
        rates.put("btc", btcRate("1"));
        rates.put("usdt", btcRate("0.5"));
        manager.setRates(rates);
        assertEquals(Arrays.asList("eth_btc", "ltc_usdt", "abc_krw"), names(manager.filterMarkets(markets)));
    }

    @Test
    public void assetsSortByTheirBtcValueAnEmptyValueCountingAsZero() {
        List<BalanceVo.InfoBean> assets = new ArrayList<>();
        // Empty text and null both count as zero, so they land after every positive value. usdt
        // stays ahead of xrp because Collections.sort is stable for equal keys.
        for (String[] a : new String[][]{{"eth", "2.5"}, {"usdt", ""}, {"btc", "10"}, {"ltc", "0.3"}, {"xrp", null}}) {
            BalanceVo.InfoBean bean = new BalanceVo.InfoBean();
            bean.setName(a[0]);
            bean.setBtc(a[1]);
            assets.add(bean);
        }
        // false sorts descending: 10, 2.5, 0.3, then the two zeros.
        Collections.sort(assets, new BalanceBtcComparator(false));
        List<String> order = new ArrayList<>();
        for (BalanceVo.InfoBean bean : assets) {
            order.add(bean.getName());
        }
        assertEquals(Arrays.asList("btc", "eth", "ltc", "usdt", "xrp"), order);
    }
}

package app.markets.manager;

import static org.junit.Assert.assertEquals;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.model.WithDrawAddressVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.sort.NameComparator;

/**
 * The funds screens' valuation texts (the total in the user's currency, by language) and the
 * orders they list in: withdrawal addresses grouped by coin, and market names (app.sort).
 */
public class FundsValuationAndSortTest {

    @Test
    public void totalValuationFollowsTheLanguageWithFourDecimalsBelowPointTwo() {
        BalanceVo vo = new BalanceVo();
        vo.setUsd("103175");
        vo.setCny("0.15");
        assertEquals("103,175.00", vo.getValua("en"));
        // Chinese and any language without its own currency value in cny; small values keep 4 decimals.
        assertEquals("0.1500", vo.getValua("zh"));
        assertEquals("0.1500", vo.getValua("fr"));
        vo.setCny("0");
        assertEquals("0.00", vo.getValua("zh_HK"));
        // Korean and Japanese read the krw and jpy values ("jp", not "ja").
        assertEquals("0.00", vo.getValua("ko"));
        assertEquals("0.00", vo.getValua("jp"));
        // One coin's value is shown as the server sent it.
        BalanceVo.InfoBean bean = new BalanceVo.InfoBean();
        bean.setUsd("6.25");
        bean.setCny("45.00");
        assertEquals(List.of("6.25", "45.00", "45.00"), List.of(bean.getValua("en"), bean.getValua("zh"), bean.getValua("ja")));
    }

    private static WithDrawAddressVo address(String coin, String name) {
        WithDrawAddressVo vo = new WithDrawAddressVo();
        vo.setCoin(coin);
        vo.setName(name);
        return vo;
    }

    @Test
    public void addressesOfACoinEndUpTogether() {
        List<WithDrawAddressVo> list = new ArrayList<>(Arrays.asList(address("btc", "a"), address("eth", "b"),
                address("btc", "c"), address("usdt", "d"), address("eth", "e")));
        // "Ascending" puts the coins in reverse order; the sort is stable within a coin.
        Collections.sort(list, new WithdrawAddressComparator(true));
        List<String> order = new ArrayList<>();
        for (WithDrawAddressVo vo : list) {
            order.add(vo.getCoin() + vo.getName());
        }
        assertEquals(List.of("usdtd", "ethb", "ethe", "btca", "btcc"), order);
        Collections.sort(list, new WithdrawAddressComparator(false));
        assertEquals("btc", list.get(0).getCoin());
    }

    @Test
    public void marketNamesSortByTheirCoinOnly() {
        List<MarketsDetailVo> list = new ArrayList<>();
        for (String name : new String[]{"eth_usdt", "btc_usdt", "eth_btc", "ltc_btc"}) {
            MarketsDetailVo vo = new MarketsDetailVo();
            vo.setName(name);
            list.add(vo);
        }
        Collections.sort(list, new NameComparator(true));
        List<String> names = new ArrayList<>();
        for (MarketsDetailVo vo : list) {
            names.add(vo.getName());
        }
        // The quote coin is not compared: eth_usdt stays ahead of eth_btc.
        assertEquals(List.of("btc_usdt", "eth_usdt", "eth_btc", "ltc_btc"), names);
        Collections.sort(list, new NameComparator(false));
        assertEquals("ltc_btc", list.get(0).getName());
    }
}

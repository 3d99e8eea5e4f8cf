/*
 * Checks the market-list comparators on one fixed set of four markets. DayMoneyComparator,
 * Change24Comparator and PriceComparator compare their field as a number, not as text, and true
 * sorts ascending while false sorts descending. OrderComparator sorts by orderBy alone. Each
 * assertion sorts a fresh copy, so every case starts from the same input order.
 */
package app.sort;

import static org.junit.Assert.assertEquals;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.widget.PriceComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/**
 * The market list's sort columns (MarketsDetailFragment.sort / OnlyFragment, UpDownCoinFrag,
 * NewestCoinFrag): values compare as numbers, in the direction the flag asks for.
 */
public class MarketSortTest {

    /**
     * Price and turnover are set as text and the 24h change as a double, the types the comparators
     * parse or compare.
     */
    private static MarketsDetailVo market(String name, String price, String dayMoney, double change, int orderBy) {
        MarketsDetailVo vo = new MarketsDetailVo();
        vo.setName(name);
        vo.setNow_price(price);
        vo.setDay_money(dayMoney);
        vo.setFloat_24(change);
        vo.setOrderBy(orderBy);
        return vo;
    }

    /**
     * Copies first so the shared markets list keeps its order for the next assertion.
     */
    private static List<String> sorted(List<MarketsDetailVo> markets, Comparator<MarketsDetailVo> comparator) {
        List<MarketsDetailVo> copy = new ArrayList<>(markets);
        Collections.sort(copy, comparator);
        List<String> names = new ArrayList<>();
        for (MarketsDetailVo vo : copy) {
            names.add(vo.getName());
        }
        return names;
    }

    @Test
    public void eachColumnSortsNumericallyBothWays() {
        // The values are chosen so that text order and numeric order differ. As text "95.5" would
        // sort after "900", and doge's tiny price falls between an empty price and 0.05.
        List<MarketsDetailVo> markets = Arrays.asList(
                market("eth_btc", "0.05", "900", 2.5, 3),
                market("ltc_btc", "", "10000", -7.25, 1),
                market("bch_btc", "0.1", "95.5", 0.0, 2),
                market("doge_btc", "0.00000030", "1000", 12.0, 4));

        // Turnover arrives as text: "10000" sorts above "900" and "95.5".
        assertEquals(Arrays.asList("ltc_btc", "doge_btc", "eth_btc", "bch_btc"),
                sorted(markets, new DayMoneyComparator(false)));
        // Ascending turnover: 95.5, 900, 1000, 10000.
        assertEquals(Arrays.asList("bch_btc", "eth_btc", "doge_btc", "ltc_btc"),
                sorted(markets, new DayMoneyComparator(true)));

        // Top gainers sort descending, top losers ascending.
        assertEquals(Arrays.asList("doge_btc", "eth_btc", "bch_btc", "ltc_btc"),
                sorted(markets, new Change24Comparator(false)));
        // Ascending change puts the loss first: -7.25, 0.0, 2.5, 12.0.
        assertEquals(Arrays.asList("ltc_btc", "bch_btc", "eth_btc", "doge_btc"),
                sorted(markets, new Change24Comparator(true)));

        // An empty price counts as 0.
        assertEquals(Arrays.asList("ltc_btc", "doge_btc", "eth_btc", "bch_btc"),
                sorted(markets, new PriceComparator(true)));
        // Descending price: 0.1, 0.05, 0.0000003, then ltc's empty price counted as 0.
        assertEquals(Arrays.asList("bch_btc", "eth_btc", "doge_btc", "ltc_btc"),
                sorted(markets, new PriceComparator(false)));

        // Newest coins follow the server's order_by.
        assertEquals(Arrays.asList("ltc_btc", "bch_btc", "eth_btc", "doge_btc"),
                sorted(markets, new OrderComparator()));
    }
}

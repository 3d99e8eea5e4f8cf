package app.util2;

import static org.junit.Assert.assertEquals;

import android.support.v4.util.Pair;

import com.soldavan.bitz.model.BuySellVo;

import app.trade.sort.OrderSortComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The order book as the depth screens build it: each side sorted by price (OrderSortComparator),
 * prices rounded to the chosen decimals (bids down, asks up), equal levels merged with their
 * volumes summed, long volumes shortened, and the bar scale taken from the rows shown.
 */
public class OrderBookTest {

    private static List<BuySellVo.BuySellBean> side(String... priceAndVolume) {
        List<BuySellVo.BuySellBean> list = new ArrayList<>();
        for (int i = 0; i < priceAndVolume.length; i += 2) {
            BuySellVo.BuySellBean bean = new BuySellVo.BuySellBean();
            bean.setP(priceAndVolume[i]);
            bean.setN(priceAndVolume[i + 1]);
            list.add(bean);
        }
        return list;
    }

    private static List<String> rows(List<Pair<String, String>> levels) {
        List<String> rows = new ArrayList<>();
        for (Pair<String, String> level : levels) {
            rows.add(level.first + " " + level.second);
        }
        return rows;
    }

    private static List<String> beanRows(List<BuySellVo.BuySellBean> levels) {
        List<String> rows = new ArrayList<>();
        for (BuySellVo.BuySellBean level : levels) {
            rows.add(level.getP() + " " + level.getN());
        }
        return rows;
    }

    @Test
    public void levelsMergeAtTheChosenDecimalsBidsRoundingDownAsksUp() {
        // DealDepthFragment.mergeDeep: sort descending, then merge; type 0 is the bid side, 1 the asks.
        List<BuySellVo.BuySellBean> bids = side("1.15", "4", "1.26", "2.005", "1.10", "1", "1.24", "3");
        Collections.sort(bids, new OrderSortComparator(false));
        assertEquals(Arrays.asList("1.2 5.00", "1.1 5.00"),
                rows(OrderBookUtils.Companion.aggregateOrderBook(bids, 0, 1, 2)));

        List<BuySellVo.BuySellBean> asks = side("1.21", "1", "1.39", "0.5", "1.29", "1", "1.31", "0.251");
        Collections.sort(asks, new OrderSortComparator(false));
        assertEquals(Arrays.asList("1.4 0.76", "1.3 2.00"),
                rows(OrderBookUtils.Companion.aggregateOrderBook(asks, 1, 1, 2)));

        // KLineOrderFragment's bid side goes through OrderBookAggregator2 the same way.
        List<BuySellVo.BuySellBean> klineBids = side("100.119", "0.1", "100.129", "1.5", "100.121", "2.25");
        Collections.sort(klineBids, new OrderSortComparator(false));
        assertEquals(Arrays.asList("100.12 3.7500", "100.11 0.1000"),
                beanRows(OrderBookAggregator2.aggregateOrderBook(klineBids, 0, 2, 4)));
        assertEquals(Arrays.asList("100.13 3.7500", "100.12 0.1000"),
                beanRows(OrderBookAggregator2.aggregateOrderBook(
                        side("100.129", "1.5", "100.121", "2.25", "100.119", "0.1"), 1, 2, 4)));
    }

    @Test
    public void longVolumesAreShortenedToFitTheRow() {
        // Over 10 digits: thousands with one decimal and "k"; 8 to 10 digits: 7 digits kept.
        List<BuySellVo.BuySellBean> book = side("3", "12345678.912", "2", "12345.678", "1", "1234.5");
        assertEquals(Arrays.asList("3 12345.6k", "2 12345.67", "1 1234.500"),
                rows(OrderBookUtils.Companion.aggregateOrderBook(book, 0, 0, 3)));
        assertEquals(Arrays.asList("3 12345.7k", "2 12345.68", "1 1234.500"),
                rows(OrderBookUtils.Companion.aggregateOrderBook(book, 1, 0, 3)));

        // OrderBookAggregator2 counts characters: 9 drop one decimal, over 11 become whole thousands.
        assertEquals(Arrays.asList("3.00 123456k", "2.00 1234.567", "1.00 12.5000"),
                beanRows(OrderBookAggregator2.aggregateOrderBook(
                        side("3", "123456789", "2", "1234.5678", "1", "12.5"), 0, 2, 4)));
    }

    @Test
    public void barScaleIsTheLargestVolumeAmongTheRowsShown() {
        List<Pair<String, String>> bids = Arrays.asList(
                Pair.create("1", "5"), Pair.create("0.9", "7"), Pair.create("0.8", "100"));
        // Asks are listed highest first, so the rows shown are the last ones.
        List<Pair<String, String>> asks = Arrays.asList(
                Pair.create("3", "50"), Pair.create("2.5", "1.2k"), Pair.create("2", "6"));
        assertEquals(1200.0, OrderBookUtils.Companion.maxVolume(bids, asks, 2), 1e-9);
        assertEquals(6.0, OrderBookUtils.Companion.maxVolume(bids, asks, 1), 1e-9);
        assertEquals(0.0, OrderBookUtils.Companion.maxVolume(null, asks, 3), 0);
    }
}

/*
 * Checks the market parts one rule at a time, mostly on objects built directly rather than reached
 * through taps. MarketsDetailFragment takes updateData and sort calls, Sortlayout is hosted in a
 * bare activity, and MarketsDetailRvAdapter binds rows from MarketsDetailVo values made by market.
 * MarketsFragment gets server favourites through onOnlyListSuccess and merges them into the device
 * database. Tests that need server figures start the app with launchMain and read them from
 * ExchangeServer under its lock. closeApp clears sticky events and the stored favourites after
 * each test, so the favourite counts start from an empty table.
 */
package com.bitmy.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.bitmy.exchange.StartupJobsTest.launchMain;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.market.MarketsFragment;
import com.soldavan.bitz.market.adapter.MarketsDetailRvAdapter;
import com.soldavan.bitz.market.kline.KLineHeaderFrag;
import com.soldavan.bitz.market.kline.KLineNewActivity;
import com.soldavan.bitz.market.search.MarketsDetailFragment;
import com.soldavan.bitz.market.search.SearchActivity;
import com.soldavan.bitz.market.widget.Sortlayout;
import com.soldavan.bitz.model.InfoVo;

import app.util.SharedPrefsHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ExchangeServer;
import server.Market;

/**
 * The rules the market jobs rest on: how the list merges updates and sorts, how its rows and the
 * chart header show figures, how favourites from the server and the device combine, and how the
 * search matches and remembers pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketsRulesTest {

    /**
     * Fetched once in startServer and shared by every test here.
     */
    static ExchangeServer server;
    final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() {
        server = ExchangeServer.get();
    }

    @After
    public void closeApp() {
        // The app is closed before the shared singletons are cleared.
        driver.close();
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
        // Each stored favourite is deleted, so the next test starts with an empty table.
        for (OnlyVo vo : BitZDataBase.getInstance().getOnlyDao().findAll()) {
            BitZDataBase.getInstance().getOnlyDao().deleteOnly(vo);
        }
    }

    // ---- the market list -----------------------------------------------------------------------

    @Test
    public void anUpdateReplacesAKnownPairInPlaceColoursItsMoveAndKeepsTheChosenSort() {
        // The fragment is used without being attached. Only its list logic runs.
        MarketsDetailFragment list = MarketsDetailFragment.newInstance(36);
        // The sort is chosen before any data arrives: price, ascending.
        list.sort(1, true);
        list.updateData(Arrays.asList(market("eth_btc", "0.05", "900", 1), market("ltc_btc", "0.002", "95", -2)));
        // ltc at 0.002 comes before eth at 0.05.
        assertEquals(List.of("ltc_btc", "eth_btc"), names(list.mMarketsList));

        // ltc rose above eth; a new pair comes in between: the price order holds.
        list.updateData(Arrays.asList(market("ltc_btc", "0.06", "96", 3), market("bch_btc", "0.01", "10", 0)));
        // eth_btc stays though this update leaves it out, so an update merges into the list. bch
        // at 0.01, eth at 0.05 and ltc at 0.06 keep ascending price order.
        assertEquals(List.of("bch_btc", "eth_btc", "ltc_btc"), names(list.mMarketsList));
        // ltc rose from 0.002 to 0.06, which gives a price colour of -1. A pair seen for the first
        // time gets 0.
        assertEquals(-1, find(list.mMarketsList, "ltc_btc").getPriceColor());
        assertEquals(0, find(list.mMarketsList, "bch_btc").getPriceColor());
        // The known row takes the new price in place.
        assertEquals("0.06", find(list.mMarketsList, "ltc_btc").getNow_price());

        list.updateData(Arrays.asList(market("ltc_btc", "0.04", "96", 3), market("bch_btc", "0.01", "11", 0)));
        // ltc fell from 0.06 to 0.04, which gives 1. bch's price stayed at 0.01, so it keeps 0
        // though its day money changed from 10 to 11.
        assertEquals(1, find(list.mMarketsList, "ltc_btc").getPriceColor());
        assertEquals(0, find(list.mMarketsList, "bch_btc").getPriceColor());
        // Three rows: updates to known pairs add no duplicates.
        assertEquals(3, list.mMarketsList.size());
    }

    @Test
    public void eachTapOnTheHeaderFlipsTheDirectionAndMarksOnlyTheTappedColumn() {
        // A bare activity hosts the header, so its views are laid out and clickable.
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Sortlayout header = new Sortlayout(screen);
        screen.setContentView(header);
        List<String> reported = new ArrayList<>();
        // Each report is recorded as the column type plus " up" or " down".
        header.setOnSortClickListener((type, ascending) -> reported.add(type + (ascending ? " up" : " down")));

        tap(header.mSort_Price);
        tap(header.mSort_Price);
        tap(header.mSort_Coin);
        // Price is type 1 and coin type 0. A second tap on the same column flips it to descending,
        // and a newly tapped column starts ascending.
        assertEquals(List.of("1 up", "1 down", "0 up"), reported);
        // Only the tapped column shows the up arrow. The others show the grey arrow.
        assertEquals(R.mipmap.tri_up, resource(header.mSort_Coin.arrow));
        for (ImageView other : List.of(header.mSort_Price.arrow, header.mSort_Volume.arrow, header.mSort_Change.arrow)) {
            assertEquals(R.mipmap.arrow_bottom_grey, resource(other));
        }

        // The coin column orders by the traded coin, one way and then the other.
        MarketsDetailFragment list = MarketsDetailFragment.newInstance(36);
        // All three rows have the same price and money, so the coin name is the only thing the
        // order can follow.
        list.updateData(Arrays.asList(market("eth_btc", "1", "1", 0), market("bch_btc", "1", "1", 0), market("ltc_btc", "1", "1", 0)));
        list.sort(0, true);
        List<String> once = names(list.mMarketsList);
        list.sort(0, false);
        List<String> twice = names(list.mMarketsList);
        List<String> alphabetical = new ArrayList<>(twice);
        Collections.sort(alphabetical);
        // Which direction is alphabetical is left open. The test only requires that one of the two
        // orders is alphabetical.
        assertTrue(twice.equals(alphabetical) || once.equals(alphabetical));
        Collections.reverse(twice);
        // The two directions must be exact reverses of each other.
        assertEquals(once, twice);
    }

    @Test
    public void rowsShowTheTurnoverShortenedByItsSizeAndTheChangeWithItsSign() {
        // An adapter with an empty list. Rows are bound one by one below.
        MarketsDetailRvAdapter adapter = new MarketsDetailRvAdapter(new ArrayList<>(), "en");
        // The volume is cut, not rounded: 95.567 is shown as "95.56" and 1234567.891 as "1234567".
        // A change of -0.004 is shown as "-0.00%", keeping its sign.
        String[][] cases = {
                // day money, change, shown volume, shown change
                {"1234567.891", "2.5", "1234567", "+2.50%"},
                {"95.567", "0", "95.56", "+0.00%"},
                {"0.123456", "-1.5", "0.1234", "-1.50%"},
                {"500", "-0.004", "500", "-0.00%"},
        };
        for (String[] c : cases) {
            MarketsDetailVo vo = market("eth_btc", "0.05", c[0], Double.parseDouble(c[1]));
            // With a price_float of "6", a price of 0.05 is shown as "0.050000".
            vo.setPrice_float("6");
            // A FrameLayout from the driver's app context serves as the parent when the row view
            // is inflated.
            BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(driver.app), 0);
            adapter.convert(row, vo);
            // The day money is passed as the message, so a failure names its case.
            assertEquals(c[0], c[2], text(row.itemView, R.id.tv_volume));
            assertEquals(c[0], c[3], text(row.itemView, R.id.tv_change));
            assertEquals("0.050000", text(row.itemView, R.id.tv_price));
        }
    }

    @Test
    public void theChartHeaderShowsTheTurnoverInThousandsFromTenThousandUp() {
        NMainActivity main = launchMain(driver);
        // A big trade takes eos over a million USDT a day.
        server.market.addTrade("eos_usdt", "buy", new BigDecimal("0.76"), new BigDecimal("400000"));
        // Each expected text is computed from the server's own figures. Of the USDT pairs, eos is
        // shown in thousands with no decimals, btc in thousands with two, and ltc in full with
        // grouping commas. The BTC pair is shown to four decimals.
        String[][] cases = {
                // pair, shown turnover
                {"eos_usdt", thousands("eos_usdt", 0) + "K USDT"},
                {"btc_usdt", thousands("btc_usdt", 2) + "K USDT"},
                {"ltc_usdt", String.format(java.util.Locale.US, "%,.2f", turnover("ltc_usdt")) + " USDT"},
                {"ltc_btc", turnover("ltc_btc").setScale(4, BigDecimal.ROUND_HALF_UP) + " BTC"},
        };
        MarketsFragment markets = openMarkets(main);
        for (String[] c : cases) {
            MarketsDetailFragment tab = (MarketsDetailFragment) markets.mFragmentMap.get(c[0].split("_")[1].toUpperCase());
            // Waits until the list row's day money equals the server's turnover. compareTo ignores
            // scale, so "95.50" equals "95.5".
            driver.runUntil("the tickers", () -> names(tab.mMarketsList).contains(c[0])
                    && new BigDecimal(find(tab.mMarketsList, c[0]).getDay_money()).compareTo(turnover(c[0])) == 0, 10_000);
            // The chart is opened directly with the list's row, not by a tap.
            KLineNewActivity.launch(main, find(tab.mMarketsList, c[0]));
            KLineNewActivity chart = driver.runUntil(KLineNewActivity.class, 10_000);
            KLineHeaderFrag header = (KLineHeaderFrag) chart.getSupportFragmentManager().findFragmentById(R.id.fl_headercontainer);
            assertEquals(c[1], header.mHrVolume.valueView.getText().toString());
            chart.finish();
            // Each chart is destroyed before the next case opens its own.
            driver.runUntil("the chart closed", chart::isDestroyed, 10_000);
        }
    }

    // ---- favourites ----------------------------------------------------------------------------

    @Test
    public void theServersFavouritesAreAddedToThoseOnTheDeviceAndAnEmptyListChangesNothing() {
        // The device already holds btc_usdt before the server's list arrives.
        BitZDataBase.getInstance().getOnlyDao().insertOnly(new OnlyVo("btc_usdt"));
        MarketsFragment markets = new MarketsFragment();
        // The market list is set directly, so the like flags can be checked without loading
        // tickers.
        markets.mMarketList = new ArrayList<>(Arrays.asList(market("btc_usdt", "1", "1", 0),
                market("eth_btc", "1", "1", 0), market("ltc_btc", "1", "1", 0), market("eos_usdt", "1", "1", 0)));

        // The server's "eth_btc-ltc_btc-" is split into two pairs, which are added after the one
        // already on the device.
        markets.onOnlyListSuccess(info("eth_btc-ltc_btc-"));
        assertEquals(List.of("btc_usdt", "eth_btc", "ltc_btc"), favourites());
        assertTrue(find(markets.mMarketList, "eth_btc").getLikeFlag());
        // A pair in neither list keeps its like flag off.
        assertFalse(find(markets.mMarketList, "eos_usdt").getLikeFlag());

        // An empty server list leaves the stored favourites as they were and does not clear them.
        markets.onOnlyListSuccess(info(""));
        assertEquals(List.of("btc_usdt", "eth_btc", "ltc_btc"), favourites());
    }

    @Test
    public void aStarWhileLoggedOutStaysOnTheDeviceThoughTheServerRefusesIt() {
        MarketsFragment markets = openMarkets(launchMain(driver));
        MarketsDetailFragment btc = (MarketsDetailFragment) markets.mFragmentMap.get("BTC");
        driver.runUntil("the tickers", () -> names(btc.mMarketsList).contains("ltc_btc"), 10_000);
        int position = names(btc.mMarketsList).indexOf("ltc_btc");
        btc.mRecycler.scrollToPosition(position);
        driver.runUntil("the row", () -> btc.mRecycler.findViewHolderForAdapterPosition(position) != null, 10_000);
        // The star is clicked with no user logged in.
        btc.mRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_star).performClick();

        // The pair is still stored on the device and shown in the favourites tab.
        assertEquals(List.of("ltc_btc"), favourites());
        assertEquals(List.of("ltc_btc"), names(markets.onlyFragment.mOnlyList));
        assertTrue(find(btc.mMarketsList, "ltc_btc").getLikeFlag());
    }

    // ---- search --------------------------------------------------------------------------------

    @Test
    public void searchMatchesAnyWayOfWritingAPairAndRemembersTheLastTenPicksOnce() {
        launchMain(driver);
        SearchActivity search = openSearch();
        // The query matches with a slash or an underscore, in any case, with spaces around it.
        for (String query : List.of("BTC/USDT", "btc_usdt", " Btc/uSDT ")) {
            search.mEtSearch.setText(query);
            assertEquals(query, List.of("btc_usdt"), names(search.mResultList));
        }
        search.mEtSearch.setText("usdt");
        // A quote name matches every pair of that quote.
        assertEquals(List.of("btc_usdt", "eth_usdt", "ltc_usdt", "eos_usdt"), names(search.mResultList));
        search.mEtSearch.setText("xrp");
        // A name no pair has gives no results.
        assertEquals(0, search.mResultList.size());
        search.finish();

        // Ten pairs picked before, the newest first.
        List<MarketsDetailVo> earlier = new ArrayList<>();
        // The history may hold names the server does not list, such as c_usdt.
        for (String name : List.of("ltc_btc", "eth_btc", "c_usdt", "d_usdt", "e_usdt", "f_usdt", "g_usdt", "h_usdt", "i_usdt", "j_usdt")) {
            earlier.add(market(name, "1", "1", 0));
        }
        // Written straight into the history under the same file and key the search reads.
        new SharedPrefsHelper(driver.app, "searchPlaceholder").saveList("searchHistory", earlier);

        // Picking one of them moves it to the front; a new pick pushes the oldest out.
        pick("eth_b");
        // eth_btc moved to the front. Then eos_usdt is added in front of it, and the list of ten
        // drops its oldest entry, j_usdt.
        pick("eos");
        search = openSearch();
        assertEquals(List.of("eos_usdt", "eth_btc", "ltc_btc", "c_usdt", "d_usdt", "e_usdt", "f_usdt", "g_usdt", "h_usdt", "i_usdt"),
                names(search.mResultList));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private SearchActivity openSearch() {
        // Opens the search screen alone, outside the main screen.
        return (SearchActivity) driver.start(new Intent(driver.app, SearchActivity.class));
    }

    /** Searches and taps the first pair found. */
    private void pick(String query) {
        SearchActivity search = openSearch();
        // "eth_b" matches only eth_btc, and "eos" only eos_usdt.
        search.mEtSearch.setText(query);
        // Waits for the first result row to be laid out before tapping it.
        driver.runUntil("the first pair found", () -> search.mRecyclerView.findViewHolderForAdapterPosition(0) != null, 10_000);
        search.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A pick closes the search screen. The wait is for its destruction, so the next search
        // opens a new one.
        driver.runUntil("the pick", search::isDestroyed, 10_000);
        assertTrue(search.isFinishing());
    }

    private MarketsFragment openMarkets(NMainActivity main) {
        // Opens the Markets tab by its button, the same way as in MarketsJobsTest.
        main.tabButtons.get(main.tabManager.getTabIndex("market")).performClick();
        driver.runUntil("the Markets tab", () -> main.getFragment(main.tabManager.getTabIndex("market")).isVisible(), 10_000);
        MarketsFragment markets = (MarketsFragment) main.getFragment(main.tabManager.getTabIndex("market"));
        assertNotNull(markets);
        return markets;
    }

    private void tap(View view) {
        view.performClick();
        // Idling runs the click's posted work before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int resource(ImageView view) {
        // The resource a drawable was created from, read through its Robolectric shadow.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The day's turnover of a pair on the server, at the pair's price decimals. */
    private static BigDecimal turnover(String pair) {
        synchronized (server) {
            // The ticker is read under the server's lock.
            Market.Ticker t = server.market.ticker(pair);
            // The turnover goes through the ticker's price method before becoming a BigDecimal, so
            // it carries the price decimals.
            return new BigDecimal(t.price(t.quoteVolume));
        }
    }

    private static String thousands(String pair, int decimals) {
        // Dividing by 1000 always ends, so divide needs no scale. With two decimals, 729336.67
        // becomes 729.34.
        return turnover(pair).divide(new BigDecimal(1000)).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static InfoVo info(String value) {
        // Wraps a favourites string as the response the server sends.
        InfoVo info = new InfoVo();
        info.setInfo(value);
        return info;
    }

    private static List<String> favourites() {
        List<String> names = new ArrayList<>();
        // Names are taken in the order findAll returns the stored rows.
        for (OnlyVo vo : BitZDataBase.getInstance().getOnlyDao().findAll()) {
            names.add(vo.getPairName());
        }
        return names;
    }

    private static MarketsDetailVo market(String name, String price, String dayMoney, double change) {
        // Only the fields these rules read are set. The rest keep their defaults.
        MarketsDetailVo vo = new MarketsDetailVo();
        vo.setName(name);
        vo.setNow_price(price);
        vo.setDay_money(dayMoney);
        vo.setFloat_24(change);
        return vo;
    }

    private static MarketsDetailVo find(List<MarketsDetailVo> list, String name) {
        for (MarketsDetailVo vo : list) {
            if (vo.getName().equals(name)) {
                return vo;
            }
        }
        // A missing pair fails the test with its name, not with a null.
        throw new AssertionError("no " + name);
    }

    private static List<String> names(List<MarketsDetailVo> list) {
        // Rows are compared by pair name only.
        List<String> names = new ArrayList<>();
        for (MarketsDetailVo vo : list) {
            names.add(vo.getName());
        }
        return names;
    }

    private static String text(View row, int id) {
        // The view with that id must be a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

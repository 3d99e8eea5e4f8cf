/*
 * Drives the exchange app under Robolectric through its market screens and checks what they show
 * against the figures of an ExchangeServer that runs in the same process. Each test opens the main
 * screen through launchMain and an AppDriver, then taps a tab, a list row, a pop item or the
 * chart. It waits with driver.runUntil until the screen matches the server, then asserts. Expected
 * values are recomputed from server.market and server.state at the time of the check, so trades
 * added by earlier tests do not break later ones. Helpers reduce MarketsDetailVo and KlineCandle
 * lists to names and closes, which compare directly with server lists.
 */
package com.bitmy.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static com.bitmy.exchange.StartupJobsTest.launchMain;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.bitz.CommonManager;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.data.remote.ws.DepthDataResponse;
import com.soldavan.bitz.exchange.activity.SelectPairActivity;
import com.soldavan.bitz.exchange.fragment.DealDepthFragment;
import com.soldavan.bitz.exchange.fragment.ExchangeFragment;
import com.soldavan.bitz.exchange.fragment.TradeFragment;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.market.MarketsFragment;
import com.soldavan.bitz.market.favorites.OnlyFragment;
import com.soldavan.bitz.market.kline.KLineHeaderFrag;
import com.soldavan.bitz.market.kline.KLineNewActivity;
import com.soldavan.bitz.market.kline.fullScreen.FullScreenChartActivity;
import com.soldavan.bitz.market.search.MarketsDetailFragment;
import com.soldavan.bitz.market.search.SearchActivity;

import app.account.session.UserSession;
import app.chart.model.KlineCandle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ExchangeServer;
import server.Market;
import server.State;

/**
 * The market jobs, each from the program's start (the Markets and Trade tabs of NMainActivity)
 * against the server stand-in: the market list per quote currency, favourites, search, the
 * k-line screen with its pops and full-screen chart, and choosing the trading pair.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketsJobsTest {

    /**
     * Shared by every test of the class and fetched once in startServer. closeApp does not reset
     * it, so trades and accounts a test adds stay for later tests.
     */
    static ExchangeServer server;
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() {
        server = ExchangeServer.get();
    }

    @After
    public void closeApp() {
        // The app is closed before the shared singletons are cleared, so nothing running in it
        // refills them afterwards.
        driver.close();
        // The process ends with the app: its kept events and chart settings go too, and the next
        // test starts as a fresh install (no favourites stored on the device).
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
        // The chart period and time-line flag live in the CommonManager singleton and outlive the
        // app. Tests that tap the interval pops change them, while the chart tests expect
        // 30-minute candles when a chart opens.
        CommonManager.INSTANCE.setTime("30min");
        CommonManager.INSTANCE.setIsTime(false);
        // Each stored favourite row is deleted one by one, which empties the device table before
        // the next test's favourites checks.
        for (OnlyVo vo : BitZDataBase.getInstance().getOnlyDao().findAll()) {
            BitZDataBase.getInstance().getOnlyDao().deleteOnly(vo);
        }
    }

    // ---- the market list ---------------------------------------------------------------

    @Test
    public void theMarketListShowsEachQuotesPairsByTurnoverResortsOnATapAndFollowsTrades() {
        // Both quote tabs are fetched before any data arrives. The lambdas below read their lists
        // again on each poll.
        MarketsFragment markets = openMarkets();
        MarketsDetailFragment usdt = quoteTab(markets, "USDT");
        MarketsDetailFragment btc = quoteTab(markets, "BTC");
        // Waits until each tab holds as many pairs as the server's coin_pair table lists for that
        // quote.
        driver.runUntil("the tickers", () -> usdt.mMarketsList.size() == pairs("usdt").size()
                && btc.mMarketsList.size() == pairs("btc").size(), 10_000);

        // By default the biggest turnover comes first.
        List<String> byTurnover = pairs("usdt");
        // reversed() applies to the whole comparator, so the largest quoteVolume comes first.
        byTurnover.sort(Comparator.comparing((String p) -> server.market.ticker(p).quoteVolume).reversed());
        assertEquals(byTurnover, names(usdt.mMarketsList));
        for (int i = 0; i < byTurnover.size(); i++) {
            Market.Ticker t = server.market.ticker(byTurnover.get(i));
            View row = row(usdt.mRecycler, i);
            // A pair name is the base and quote joined by "_": "eth_usdt" gives ETH in tv_coinfrom
            // and USDT in tv_cointo.
            String[] coins = byTurnover.get(i).split("_");
            assertEquals(coins[0].toUpperCase(), text(row, R.id.tv_coinfrom));
            assertEquals(coins[1].toUpperCase(), text(row, R.id.tv_cointo));
            assertEquals(t.price(t.last), text(row, R.id.tv_price));
            // %+ always writes the sign, so a change of 2.5 is shown as "+2.50%" and -1.5 as
            // "-1.50%".
            assertEquals(String.format("%+.2f%%", t.changePercent()), text(row, R.id.tv_change));
            assertEquals("≈ $" + t.fiat("usd"), text(row, R.id.tv_pricetousdcny));
        }

        // A tap on the price column sorts every tab by price, the lowest first.
        markets.mSortlayout.mSort_Price.performClick();
        // Ascending by last price, so the cheapest pair comes first.
        List<String> byPrice = pairs("usdt");
        byPrice.sort(Comparator.comparing((String p) -> server.market.ticker(p).last));
        assertEquals(byPrice, names(usdt.mMarketsList));
        assertEquals(byPrice.get(0).split("_")[0].toUpperCase(), text(row(usdt.mRecycler, 0), R.id.tv_coinfrom));
        // The BTC tab was not tapped, yet it must follow the same price sort.
        List<String> btcByPrice = pairs("btc");
        btcByPrice.sort(Comparator.comparing((String p) -> server.market.ticker(p).last));
        assertEquals(btcByPrice, names(btc.mMarketsList));

        // A trade on the cheapest pair lifts it above all others; the list keeps the price order.
        String cheapest = byPrice.get(0);
        // Read before the trade, so the pair's price scale is known for the expected text below.
        Market.Ticker before = server.market.ticker(cheapest);
        // Twice the highest last price in the tab is sure to exceed every pair's price, so the
        // traded pair must move to the end of an ascending list.
        BigDecimal top = server.market.ticker(byPrice.get(byPrice.size() - 1)).last.multiply(new BigDecimal(2));
        server.market.addTrade(cheapest, "buy", top, new BigDecimal(1));
        // The pair must reach the last position, index size - 1. This proves the list re-sorted by
        // price after the update instead of keeping the row where it was.
        driver.runUntil("the trade in the list", () -> cheapest.equals(names(usdt.mMarketsList).get(byPrice.size() - 1)), 10_000);
        View moved = row(usdt.mRecycler, byPrice.size() - 1);
        // The expected price is the trade price rounded HALF_UP to the pair's price scale. With a
        // scale of 2, for example, 123.456 is shown as "123.46".
        assertEquals(top.setScale(before.book.priceScale, RoundingMode.HALF_UP).toPlainString(), text(moved, R.id.tv_price));

        // A row opens the pair's chart.
        moved.performClick();
        KLineNewActivity chart = driver.runUntil(KLineNewActivity.class, 10_000);
        assertEquals(cheapest, chart.coinPair);
    }

    // ---- favourites --------------------------------------------------------------------

    @Test
    public void favouritesComeFromTheServerAndAStarAddsOrRemovesThemThere() {
        // Favourites are stored on the server as pair names each followed by "-", so one favourite
        // is "eth_btc-".
        State.Account account = logIn("eth_btc-");
        MarketsFragment markets = openMarkets();
        OnlyFragment favourites = markets.onlyFragment;
        // The favourites tab must load exactly the one pair stored on the server.
        driver.runUntil("the stored favourites", () -> names(favourites.mOnlyList).equals(List.of("eth_btc")), 10_000);
        MarketsDetailFragment btc = quoteTab(markets, "BTC");
        // The same pair is marked as liked in its quote tab.
        assertTrue(btc.mMarketsList.get(names(btc.mMarketsList).indexOf("eth_btc")).getLikeFlag());

        // The star of a row in the USDT tab adds the pair.
        MarketsDetailFragment usdt = quoteTab(markets, "USDT");
        int eos = names(usdt.mMarketsList).indexOf("eos_usdt");
        row(usdt.mRecycler, eos).findViewById(R.id.iv_star).performClick();
        // The new pair is appended after the existing one in the server's string.
        driver.runUntil("the favourites on the server", () -> "eth_btc-eos_usdt-".equals(setting(account)), 10_000);
        assertTrue(names(favourites.mOnlyList).containsAll(List.of("eth_btc", "eos_usdt")));
        // Exactly two entries: adding a pair does not duplicate the one already there.
        assertEquals(2, favourites.mOnlyList.size());

        // The star of a favourite takes it off the list, the server and the BTC tab.
        int ethBtc = names(favourites.mOnlyList).indexOf("eth_btc");
        row(favourites.mRecycler, ethBtc).findViewById(R.id.iv_star).performClick();
        driver.runUntil("the favourites on the server", () -> "eos_usdt-".equals(setting(account)), 10_000);
        assertEquals(List.of("eos_usdt"), names(favourites.mOnlyList));
        // Removing the favourite also clears the like flag of the row in the BTC tab.
        assertFalse(btc.mMarketsList.get(names(btc.mMarketsList).indexOf("eth_btc")).getLikeFlag());
    }

    @Test
    public void theStarOnTheChartAddsThePairToTheFavourites() {
        // An account with no favourites, so the star on the chart is the only source of this one.
        State.Account account = logIn("");
        MarketsFragment markets = openMarkets();
        MarketsDetailFragment usdt = quoteTab(markets, "USDT");
        driver.runUntil("the tickers", () -> usdt.mMarketsList.size() == pairs("usdt").size(), 10_000);
        row(usdt.mRecycler, names(usdt.mMarketsList).indexOf("ltc_usdt")).performClick();
        KLineNewActivity chart = driver.runUntil(KLineNewActivity.class, 10_000);

        tap(chart.mIvLike);
        driver.runUntil("the favourite on the server", () -> "ltc_usdt-".equals(setting(account)), 10_000);
        // The star image is identified by the resource it was created from, read through the
        // Robolectric shadow of the drawable.
        assertEquals(R.mipmap.star_select_big, shadowOf(chart.mIvLike.getDrawable()).getCreatedFromResId());

        // Going back from the chart must bring the favourites list up to date on the Markets tab.
        chart.findViewById(R.id.title_back).performClick();
        // runUntilEquals polls until the list of names matches the expected one.
        driver.runUntilEquals(List.of("ltc_usdt"), () -> names(markets.onlyFragment.mOnlyList), 10_000);
        assertTrue(usdt.mMarketsList.get(names(usdt.mMarketsList).indexOf("ltc_usdt")).getLikeFlag());
    }

    // ---- search ------------------------------------------------------------------------

    @Test
    public void searchFindsPairsByNameAndThePickedPairOpensOnTheTradeTab() {
        NMainActivity main = launchMain(driver);
        MarketsFragment markets = openMarkets(main);
        markets.titlebar.searchIcon.performClick();
        SearchActivity search = driver.runUntil(SearchActivity.class, 10_000);
        // Nothing picked before: the history is empty.
        assertEquals(0, search.mResultList.size());

        search.mEtSearch.setText("ETH");
        // ETH is matched in both the base and the quote column. The USDT pair is listed before the
        // BTC pair.
        assertEquals(List.of("eth_usdt", "eth_btc"), names(search.mResultList));
        // Row 1 is eth_btc, as the line above fixes the order.
        View ethBtc = row(search.mRecyclerView, 1);
        Market.Ticker t = server.market.ticker("eth_btc");
        assertEquals("ETH/BTC", text(ethBtc, R.id.tv_coinname));
        assertEquals(t.price(t.last), text(ethBtc, R.id.tv_price));
        assertEquals(String.format("%+.2f%%", t.changePercent()), text(ethBtc, R.id.tv_risedown));

        ethBtc.performClick();
        // A pick in the search leaves the Markets tab for the Exchange tab of the same main
        // screen.
        driver.runUntil("the Exchange tab", () -> main.tabButtons.get(main.tabManager.getTabIndex("exchange")).isChecked(), 10_000);
        assertTrue(search.isFinishing());
        assertTrue(main.tabButtons.get(main.tabManager.getTabIndex("exchange")).isChecked());
        // The fragment is looked up by the tab index, since main keeps one fragment per tab.
        ExchangeFragment exchange = (ExchangeFragment) main.getFragment(main.tabManager.getTabIndex("exchange"));
        driver.runUntil("the pair on the trade tab", () -> "ETH/BTC".equals(exchange.mTvSelectCoin.getText().toString()), 10_000);

        // The next search starts from the pairs picked before.
        markets = openMarkets(main);
        // A second search screen opens with the history saved by the pick above.
        markets.titlebar.searchIcon.performClick();
        search = driver.runUntil(SearchActivity.class, 10_000);
        // The history holds only the pair picked, not the other search results.
        assertEquals(List.of("eth_btc"), names(search.mResultList));
    }

    // ---- the k-line screen -------------------------------------------------------------

    @Test
    public void theChartScreenShowsThePairsFiguresCandlesOrderBookAndTrades() {
        KLineNewActivity chart = openChart("btc_usdt");
        String pair = "btc_usdt";
        Market.Ticker t = server.market.ticker(pair);
        // The figures header is a fragment in the fl_headercontainer slot of the chart screen.
        KLineHeaderFrag header = (KLineHeaderFrag) chart.getSupportFragmentManager().findFragmentById(R.id.fl_headercontainer);
        // The price is the first figure to wait for. The high and low that follow are checked
        // without waiting.
        driver.runUntil("the last price", () -> t.price(t.last).equals(header.mTvPrice.getText().toString()), 10_000);
        assertEquals(t.price(t.high), header.mHrHigh.valueView.getText().toString());
        assertEquals(t.price(t.low), header.mHrLow.valueView.getText().toString());
        // Here the plus and the space are literal text, unlike the %+ sign in the list rows.
        assertEquals(String.format("+ %.2f%%", t.changePercent()), header.mHrChange.valueView.getText().toString());
        // 729,336.67 USDT traded: shown in thousands.
        assertEquals(new BigDecimal(t.price(t.quoteVolume)).divide(new BigDecimal(1000)).setScale(2, RoundingMode.HALF_UP) + "K USDT",
                header.mHrVolume.valueView.getText().toString());
        // The approximate value in US dollars, as computed by the ticker's fiat method.
        assertEquals("≈ $" + t.fiat("usd"), header.mTvValua.getText().toString());

        // The candles of the chosen period (30 minutes), oldest first, with their averages.
        driver.runUntil("the candles", () -> serverCloses(pair, "30min", chart.klineList).equals(closes(chart.klineList)), 10_000);
        // serverCloses matched above, so these closes are the server's, oldest first.
        List<Double> closes = closes(chart.klineList);
        KlineCandle last = chart.klineList.get(chart.klineList.size() - 1);
        // MA5 is the mean of the last five closes, summed as c/5 for each close. Closes 10, 11,
        // 12, 13 and 14 give 12.
        double ma5 = 0;
        for (double c : closes.subList(closes.size() - 5, closes.size())) {
            ma5 += c / 5;
        }
        // The tolerance absorbs the rounding from dividing each close before adding.
        assertEquals(ma5, last.getMa5(), 1e-6);

        // The order book: bids best first, asks best first.
        JsonObject depth = server.market.depth(pair);
        // The server returns bids and asks as arrays of [price, amount] pairs.
        JsonArray bids = depth.getAsJsonArray("bids");
        JsonArray asks = depth.getAsJsonArray("asks");
        // The chart's first bid row shows the amount and then the price, the reverse of the
        // server's pair order.
        driver.runUntilEquals(List.of(bids.get(0).getAsJsonArray().get(1).getAsString(), bids.get(0).getAsJsonArray().get(0).getAsString()),
                () -> AppDriver.texts(chart.orderFragment.mLlBuyContainer.getChildAt(0)), 10_000);
        // The first ask row shows the last ask of the server's array, price then amount. That last
        // ask is the one nearest the price.
        driver.runUntilEquals(List.of(asks.get(asks.size() - 1).getAsJsonArray().get(0).getAsString(), asks.get(asks.size() - 1).getAsJsonArray().get(1).getAsString()),
                () -> AppDriver.texts(chart.orderFragment.mLlSellContainer.getChildAt(0)), 10_000);

        // The latest trades, on the second tab.
        chart.mTablayout.getTabAt(1).select();
        // Selecting the second tab hides the order book fragment and shows the trades fragment.
        driver.runUntil("the trades tab", () -> chart.orderFragment.isHidden(), 10_000);
        assertTrue(chart.dealFragment.isVisible() && chart.orderFragment.isHidden());
        // The newest trade on the server, fetched as a list of one.
        JsonObject newest = server.market.latestTrades(pair, 1).get(0).getAsJsonObject();
        // A trade row shows the trade's n, p and t fields in that order.
        driver.runUntilEquals(List.of(newest.get("n").getAsString(), newest.get("p").getAsString(), newest.get("t").getAsString()),
                () -> AppDriver.texts(chart.dealFragment.mLlContainer.getChildAt(0)), 10_000);

        // A trade reaches the price, the newest candle and the trades.
        BigDecimal price = t.last.add(new BigDecimal("12.34"));
        // A buy 12.34 above the last price, for an amount of 0.5.
        server.market.addTrade(pair, "buy", price, new BigDecimal("0.5"));
        // btc_usdt prices are shown at two decimals, rounded HALF_UP.
        String shown = price.setScale(2, RoundingMode.HALF_UP).toPlainString();
        // Both the header and the newest candle's close must take the new price. The candle is
        // compared as a double.
        driver.runUntil("the new price", () -> shown.equals(header.mTvPrice.getText().toString())
                && chart.klineList.get(chart.klineList.size() - 1).getClose() == price.doubleValue(), 10_000);
        // The second text of the newest trade row is its price.
        assertEquals(shown, AppDriver.texts(chart.dealFragment.mLlContainer.getChildAt(0)).get(1));
    }

    @Test
    public void theIntervalAndIndicatorPopsRedrawTheChart() {
        KLineNewActivity chart = openChart("eth_usdt");
        driver.runUntil("the candles", () -> serverCloses("eth_usdt", "30min", chart.klineList).equals(closes(chart.klineList)), 10_000);

        // The first tap opens the interval pop, and the second picks an item from it.
        // AppDriver.shownView finds the item in the pop that is showing.
        tap(chart.rlSelectDateTime);
        tap(AppDriver.shownView(R.id.onehour));
        driver.runUntil("hourly candles", () -> serverCloses("eth_usdt", "60min", chart.klineList).equals(closes(chart.klineList)), 10_000);
        // The chosen period is kept in CommonManager, which closeApp resets after each test.
        assertEquals("60min", CommonManager.INSTANCE.getTime());
        // Neighbouring hourly candles lie exactly Market.HOUR apart.
        assertEquals(Market.HOUR, chart.klineList.get(1).getTime() - chart.klineList.get(0).getTime());
        assertEquals("1 hour", chart.btnSelectDateTime.getText().toString());

        // Bollinger bands instead of the averages: around the 20-period average.
        tap(chart.rlSelectIndex);
        // This switches the main index to Bollinger bands.
        tap(AppDriver.shownView(R.id.tv_boll));
        assertFalse(chart.maIndex);
        // The main index type becomes 2 and the moving-average flag is off.
        assertEquals(2, chart.mainIndexType);
        KlineCandle last = chart.klineList.get(chart.klineList.size() - 1);
        // The middle band is the 20-period average, within 1e-9.
        assertEquals(last.getMa20(), last.getMiddle(), 1e-9);
        // Strict order holds only while the closes in the band's window differ, since equal closes
        // would give a zero band width.
        assertTrue(last.getUpper() > last.getMiddle() && last.getMiddle() > last.getLower());

        tap(chart.rlSelectIndex);
        tap(AppDriver.shownView(R.id.tv_macd));
        // MACD is sub index type 1.
        assertEquals(1, chart.subIndexType);

        // The time line: a line of one-minute closes.
        tap(chart.rlSelectDateTime);
        // The time-line item switches the chart to one-minute closes.
        tap(AppDriver.shownView(R.id.time));
        driver.runUntil("minute candles", () -> serverCloses("eth_usdt", "1min", chart.klineList).equals(closes(chart.klineList)), 10_000);
        // The time-line flag is set in CommonManager, which closeApp clears.
        assertTrue(CommonManager.INSTANCE.getIsTime());
        assertEquals("Line", chart.btnSelectDateTime.getText().toString());
    }

    @Test
    public void theFullScreenChartFollowsItsDayHourAndMinutePopsAndHandsTheModeBack() {
        KLineNewActivity chart = openChart("btc_usdt");
        driver.runUntil("the candles", () -> serverCloses("btc_usdt", "30min", chart.klineList).equals(closes(chart.klineList)), 10_000);
        // The magnify button opens the full-screen chart at the same period, 30 minutes.
        tap(chart.findViewById(R.id.text_full_screen_magnify));
        FullScreenChartActivity full = driver.runUntil(FullScreenChartActivity.class, 10_000);
        driver.runUntil("the candles", () -> serverCloses("btc_usdt", "30min", full.klineList).equals(closes(full.klineList)), 10_000);
        assertEquals("BTC/USDT", full.textDealName.getText().toString());

        tap(full.rlKlineDay);
        // The pop item is clicked without idling the looper, unlike the tap on the button that
        // opened the pop.
        AppDriver.shownView(R.id.oneday).performClick();
        driver.runUntil("daily candles", () -> serverCloses("btc_usdt", "1day", full.klineList).equals(closes(full.klineList)), 10_000);
        assertEquals("1 day", full.textKlineDay.getText().toString());
        tap(full.rlKlineDay);
        AppDriver.shownView(R.id.fiveDay).performClick();
        // Only the label is checked for five days. No candles are waited for.
        assertEquals("5 days", full.textKlineDay.getText().toString());

        tap(full.rlKlineHour);
        AppDriver.shownView(R.id.fourHour).performClick();
        driver.runUntil("4-hour candles", () -> serverCloses("btc_usdt", "4hour", full.klineList).equals(closes(full.klineList)), 10_000);

        tap(full.rlKlineMinute);
        AppDriver.shownView(R.id.fivemin).performClick();
        driver.runUntil("5-minute candles", () -> serverCloses("btc_usdt", "5min", full.klineList).equals(closes(full.klineList)), 10_000);
        KlineCandle last = full.klineList.get(full.klineList.size() - 1);
        // A non-zero 10-period average shows the averages were computed for the new 5-minute
        // candles.
        assertTrue(last.getMa10() != 0);

        // The time line, then back: the chart screen takes it over.
        tap(full.textTimeLine);
        driver.runUntil("minute candles", () -> serverCloses("btc_usdt", "1min", full.klineList).equals(closes(full.klineList)), 10_000);
        // Shrinking closes the full-screen chart and hands the time-line mode back to the chart
        // screen.
        full.imgFullScreenShrink.performClick();
        // "time" is the resolution the chart screen takes when it receives the time line.
        driver.runUntil("the mode handed back", () -> "time".equals(chart.resolution), 10_000);
        assertTrue(full.isFinishing());
        // Compared by identity: the same chart instance is on top again, not a new one.
        assertTrue(driver.top() == chart);
        assertTrue(CommonManager.INSTANCE.getIsTime());
        assertEquals("time", chart.resolution);
        // The chart screen reloads one-minute candles itself after taking over the mode.
        driver.runUntil("minute candles", () -> serverCloses("btc_usdt", "1min", chart.klineList).equals(closes(chart.klineList)), 10_000);
    }

    // ---- choosing the trading pair -----------------------------------------------------

    @Test
    public void thePairPickedFromTheTradeTabsListGoesOnTheTradeTab() {
        NMainActivity main = launchMain(driver);
        int tab = main.tabManager.getTabIndex("exchange");
        main.tabButtons.get(tab).performClick();
        // The trade button becomes findable once the Exchange tab's content is shown.
        driver.runUntil("the Exchange tab", () -> AppDriver.shownView(R.id.btn_trade) != null, 10_000);
        ExchangeFragment exchange = (ExchangeFragment) main.getFragment(tab);
        // With no pair chosen yet, the trade tab starts on BTC/USDT.
        driver.runUntil("the default pair", () -> "BTC/USDT".equals(exchange.mTvSelectCoin.getText().toString()), 10_000);

        exchange.mTvSelectCoin.performClick();
        SelectPairActivity select = driver.runUntil(SelectPairActivity.class, 10_000);
        // The pair picker reuses MarketsFragment inside its fl_contains container.
        MarketsFragment markets = (MarketsFragment) select.getSupportFragmentManager().findFragmentById(R.id.fl_contains);
        // The current pair label is the pair's name after a leading " : ".
        assertEquals(" : BTC/USDT", markets.mTvCurrentPair.getText().toString());
        MarketsDetailFragment btc = quoteTab(markets, "BTC");
        driver.runUntil("the tickers", () -> btc.mMarketsList.size() == pairs("btc").size(), 10_000);
        // A row picked in the picker's BTC tab becomes the trading pair.
        row(btc.mRecycler, names(btc.mMarketsList).indexOf("ltc_btc")).performClick();

        // The picker is already finishing when the click returns, before any looper run.
        assertTrue(select.isFinishing());
        driver.runUntil("the pair on the trade tab", () -> "LTC/BTC".equals(exchange.mTvSelectCoin.getText().toString()), 10_000);
        // ViewModelProviders.of with the same activity returns the view model the trade tab
        // shares, so the chosen market can be read from it.
        ExchangeVM vm = ViewModelProviders.of(main).get(ExchangeVM.class);
        assertEquals("ltc_btc", vm.getSelectedMarket().getValue().getName());
        // The depth data singleton switches to the new pair as well.
        assertEquals("ltc_btc", DepthDataResponse.getInstance().coinPair);
    }

    @Test
    public void sellOnTheChartOpensThePairOnTheTradeTabsSellSide() {
        NMainActivity main = launchMain(driver);
        KLineNewActivity chart = openChart(main, "eth_usdt");
        // Sell on the chart finishes the chart and sends the pair to the Exchange tab.
        chart.mBtnSell.performClick();
        driver.runUntil("the Exchange tab", () -> main.tabButtons.get(main.tabManager.getTabIndex("exchange")).isChecked(), 10_000);

        assertTrue(chart.isFinishing());
        int tab = main.tabManager.getTabIndex("exchange");
        assertTrue(main.tabButtons.get(tab).isChecked());
        ExchangeFragment exchange = (ExchangeFragment) main.getFragment(tab);
        // Tab position 1 of the trade tab's layout is the sell side.
        driver.runUntil("the pair on the sell side", () -> "ETH/USDT".equals(exchange.mTvSelectCoin.getText().toString())
                && exchange.mTabLayout.getSelectedTabPosition() == 1, 10_000);
    }

    @Test
    public void theTradeTabShowsThePairsOrderBookWhosePopsChooseDecimalsAndSidesAndWhoseRowsFillThePrice() {
        NMainActivity main = launchMain(driver);
        int tab = main.tabManager.getTabIndex("exchange");
        main.tabButtons.get(tab).performClick();
        driver.runUntil("the Exchange tab", () -> AppDriver.shownView(R.id.btn_trade) != null, 10_000);
        ExchangeFragment exchange = (ExchangeFragment) main.getFragment(tab);
        // The trade form is the first child fragment of the buy/sell fragment, and the order book
        // is found inside it by its tag.
        TradeFragment trade = (TradeFragment) exchange.mBuySellNewFragment.getChildFragmentManager().getFragments().get(0);
        DealDepthFragment book = (DealDepthFragment) trade.getChildFragmentManager().findFragmentByTag("DealDepthFragment");
        JsonObject depth = server.market.depth("btc_usdt");
        JsonArray bids = depth.getAsJsonArray("bids");
        JsonArray asks = depth.getAsJsonArray("asks");
        Market.Ticker t = server.market.ticker("btc_usdt");
        // Waits until the book has rows, the top bid row matches the server's best bid, and the
        // current price is shown.
        driver.runUntil("the book", () -> book.llBuyContainer.getChildCount() > 0
                && level(bids.get(0)).equals(AppDriver.texts(book.llBuyContainer.getChildAt(0)))
                && t.price(t.last).equals(book.mTvCurrentPrice.getText().toString()), 10_000);
        // The asks above the price, the best one nearest to it.
        int rows = book.llSaleContainer.getChildCount();
        // On the trade tab both sides show price then amount. The last ask row, nearest the price,
        // holds the server's last ask.
        assertEquals(level(asks.get(asks.size() - 1)), AppDriver.texts(book.llSaleContainer.getChildAt(rows - 1)));
        // The order form reads the newest price the book shows.
        assertEquals(t.price(t.last), trade.tvCurrentPrice.getText().toString());

        // One decimal less: the levels merge, bids rounded down.
        tap(book.tv_nowPointDeep);
        // The second item of the decimals pop shows one decimal.
        tap(AppDriver.shownView(R.id.tv_point2));
        // Bids are cut toward zero at one decimal, so a best bid of 8123.47 is shown as 8123.4.
        BigDecimal best = new BigDecimal(bids.get(0).getAsJsonArray().get(0).getAsString()).setScale(1, RoundingMode.DOWN);
        driver.runUntil("one decimal", () -> AppDriver.texts(book.llBuyContainer.getChildAt(0)).get(0).equals(best.toPlainString()), 10_000);

        // Only the bids.
        tap(book.mTvShowType);
        // This item hides the asks and keeps only the bids.
        tap(AppDriver.shownView(R.id.showBuy));
        assertEquals(View.GONE, book.llSaleContainer.getVisibility());
        assertEquals(View.VISIBLE, book.llBuyContainer.getVisibility());

        // A bid's price goes into the order form.
        tap(book.llBuyContainer.getChildAt(1));
        // The price text of the tapped second bid row.
        String price = AppDriver.texts(book.llBuyContainer.getChildAt(1)).get(0);
        // The form's price is filled from the tapped row, polled until it appears.
        driver.runUntil("the price in the form", () -> price.equals(trade.price_layout.getPrice()), 10_000);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A tap, and the main looper run on as after a user's tap (ButterKnife takes one tap per frame). */
    private void tap(View view) {
        // A view missing from a pop fails here as an assertion, not as a NullPointerException.
        assertNotNull(view);
        view.performClick();
        // Idling runs the work posted by the click before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MarketsFragment openMarkets() {
        // Starts the app first, for tests that need no main screen of their own.
        return openMarkets(launchMain(driver));
    }

    /** The Markets tab, as a tap on its button opens it. */
    private MarketsFragment openMarkets(NMainActivity main) {
        // Opens the tab by its button, as a user would, not by switching fragments directly.
        main.tabButtons.get(main.tabManager.getTabIndex("market")).performClick();
        // Waits until the fragment is visible, since the tab switch is posted to the looper.
        driver.runUntil("the Markets tab", () -> main.getFragment(main.tabManager.getTabIndex("market")).isVisible(), 10_000);
        MarketsFragment markets = (MarketsFragment) main.getFragment(main.tabManager.getTabIndex("market"));
        assertNotNull(markets);
        return markets;
    }

    /**
     * Starts the app, then opens the chart from the list.
     */
    private KLineNewActivity openChart(String pair) {
        return openChart(launchMain(driver), pair);
    }

    /** The chart of a pair, opened from its row in the market list. */
    private KLineNewActivity openChart(NMainActivity main, String pair) {
        // The quote tab is found from the pair's second part: "eth_usdt" gives "USDT".
        MarketsDetailFragment tab = quoteTab(openMarkets(main), pair.split("_")[1].toUpperCase());
        // The pair must have reached the list before its row can be found.
        driver.runUntil("the tickers", () -> names(tab.mMarketsList).contains(pair), 10_000);
        row(tab.mRecycler, names(tab.mMarketsList).indexOf(pair)).performClick();
        // Returns once the chart activity is running.
        return driver.runUntil(KLineNewActivity.class, 10_000);
    }

    /** A registered user logged in as the login screens do it, with favourites stored on the server. */
    private State.Account logIn(String favourites) {
        State.Account account;
        String token;
        // The server's state is changed only under its lock.
        synchronized (server) {
            account = server.state.newAccount();
            // The email is made unique from the new account's uid.
            account.email = "user" + account.uid + "@mail.example";
            // The favourites are stored in the "-"-terminated form the app reads.
            account.settings.put("favorites", favourites);
            // login returns the session token for the account.
            token = server.state.login(account);
        }
        // The uid and token are put where the app's session reads them, without going through the
        // login screens.
        UserSession.getInstance().saveUid(account.uid);
        UserSession.getInstance().saveToken(token);
        return account;
    }

    private static String setting(State.Account account) {
        // Read under the server's lock, since the app's requests change this setting while the
        // test polls it.
        synchronized (server) {
            return account.settings.get("favorites");
        }
    }

    private MarketsDetailFragment quoteTab(MarketsFragment markets, String quote) {
        // The map of quote tabs is keyed by the upper-case quote, such as "BTC".
        return (MarketsDetailFragment) markets.mFragmentMap.get(quote);
    }

    /** The bound row of the list's item at this position (laid out as the list shows it). */
    private View row(RecyclerView list, int position) {
        // A RecyclerView binds only rows near the visible part, so the list is scrolled to the row
        // first.
        list.scrollToPosition(position);
        // Waits for the layout after scrolling, until the holder for that position exists.
        driver.runUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 10_000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The server's pairs of a quote currency, in its table's order. */
    private static List<String> pairs(String quote) {
        // A new list each call, so callers may sort it.
        List<String> names = new ArrayList<>();
        synchronized (server) {
            for (Map<String, Object> row : server.state.tables.get("coin_pair").rows) {
                // Only the rows whose coin_to is the given quote are kept, in the table's order.
                if (quote.equals(row.get("coin_to"))) {
                    names.add((String) row.get("name"));
                }
            }
        }
        return names;
    }

    /** An order book level as a row shows it: price, amount. */
    private static List<String> level(JsonElement level) {
        // The first value is the price and the second the amount.
        return List.of(level.getAsJsonArray().get(0).getAsString(), level.getAsJsonArray().get(1).getAsString());
    }

    /**
     * The closes of the server's candles of a pair and period, oldest first, up to the newest
     * candle the chart holds (so a period that begins meanwhile does not count).
     */
    private static List<Double> serverCloses(String pair, String resolution, List<KlineCandle> shown) {
        // The chart's newest candle time bounds the request. When the chart holds nothing yet, the
        // current time is used instead.
        long to = shown.isEmpty() ? System.currentTimeMillis() : shown.get(shown.size() - 1).getTime();
        JsonArray bars;
        synchronized (server) {
            // At most 100 bars ending at that time.
            bars = server.market.candles(pair, resolution, 100, to).getAsJsonArray("bars");
        }
        List<Double> closes = new ArrayList<>();
        for (JsonElement bar : bars) {
            // Inserting each bar at index 0 reverses the response's order, so the bar that came
            // first ends up last.
            closes.add(0, bar.getAsJsonObject().get("close").getAsDouble());
        }
        return closes;
    }

    private static List<Double> closes(List<KlineCandle> candles) {
        // Closes are taken in the chart's own order, oldest first, to compare with serverCloses.
        List<Double> closes = new ArrayList<>();
        for (KlineCandle c : candles) {
            closes.add(c.getClose());
        }
        return closes;
    }

    private static List<String> names(List<MarketsDetailVo> list) {
        // Lists are compared by pair name, since MarketsDetailVo is a whole ticker row.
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

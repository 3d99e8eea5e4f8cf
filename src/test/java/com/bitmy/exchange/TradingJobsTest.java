/*
 * Drives the app's trading screens from start to finish under Robolectric against an exchange
 * server started once for the class, then checks both what the screens show and the server's
 * orders, balances and book. Each test makes a funded account with trader, starts the app logged
 * in through TradeTab.open, acts through tap, type and row, and waits with the driver's runUntil
 * polls. Orders placed straight on the server, and reads of its state inside polled lambdas, are
 * made while holding the server's monitor. Amounts are compared with assertAmount, which ignores
 * BigDecimal scale.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.other.activity.CoinManageActivity;
import com.soldavan.bitz.account.other.activity.DealHisActivity;
import com.soldavan.bitz.account.other.activity.OpenTrustActivity;
import com.soldavan.bitz.exchange.activity.OpenOrderDetailActivity;
import com.soldavan.bitz.exchange.activity.OrderHisActivity;
import com.soldavan.bitz.exchange.activity.PlanTrustHisActivity;
import com.soldavan.bitz.exchange.fragment.NewestDealFragment;
import com.soldavan.bitz.exchange.fragment.OpenTrustFragment;
import com.soldavan.bitz.exchange.fragment.DealDepthFragment;
import com.soldavan.bitz.exchange.fragment.ExchangeFragment;
import com.soldavan.bitz.exchange.fragment.TradeFragment;
import com.soldavan.bitz.exchange.fragment.TradeFundsFragment;

import java.math.BigDecimal;
import java.util.List;

import app.util.ClickDebouncer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ExchangeServer;
import server.Funds;
import server.Market;
import server.State;
import server.Trading;

/**
 * The trading jobs, each from the program's start (the Exchange tab of NMainActivity, or the
 * Account tab's exchange management) against the server stand-in, whose market starts from its
 * seeded book for each test: btc_usdt's last price 61500.00, asks from 61561.50 (0.1250) up in
 * steps of 61.50 with 0.1250 more each, bids the same way down from 61438.50; fees 0.2%. What
 * other users do (their orders crossing the book) is played through the stand-in's engine. A
 * tall screen shows a list's rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TradingJobsTest {

    /**
     * Shared by every test: set once in startServer and reset before each test, so no account,
     * order or fill carries over from one test to the next.
     */
    static ExchangeServer server;
    static Funds funds;
    static Trading trading;
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and tab.
     */
    final AppDriver driver = new AppDriver();
    final TradeTab tab = new TradeTab(driver);

    /**
     * Copied from tab by openTrade; they stay null in a test that never calls it.
     */
    NMainActivity main;
    ExchangeFragment exchange;
    TradeFragment trade;
    TradeFundsFragment balances;
    DealDepthFragment book;

    @BeforeClass
    public static void startServer() {
        // Reuses the server AccountJobsTest starts, so both classes work against one server; funds
        // and trading are then bound to that same server.
        AccountJobsTest.startServer();
        server = AccountJobsTest.server;
        funds = Funds.of(server);
        trading = Trading.of(server);
    }

    @Before
    public void freshMarket() {
        // Each test starts from the seeded market, without the accounts and orders of the others.
        server.reset();
    }

    @After
    public void closeApp() {
        // Closes the app the driver launched in this test.
        driver.close();
        // The process ends with the app: its kept events go too.
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    // ---- limit orders ------------------------------------------------------------------

    @Test
    public void aLimitBuyTakesTheAsksUpToItsPriceAtTheirPricesAndRestsWithTheRestFrozen() throws Exception {
        // The account holds only 20000 USDT, which every amount below is traced from.
        State.Account a = trader("123460001", "usdt", "20000");
        openTrade(a);
        // A bid's price taken into the form: the most 20000 USDT buys at 61438.50, cut to 4 decimals.
        tap(book.llBuyContainer.getChildAt(0));
        // 20000 / 61438.50 = 0.32553…, cut to 0.3255.
        driver.runUntilEquals("Max. buy 0.3255", () -> text(trade.tvMaxCanBuy), 10_000);
        type(trade.price_layout.editText, "61600");
        // A typed price: the most at 61600.
        driver.runUntilEquals("Max. buy 0.3246", () -> text(trade.tvMaxCanBuy), 10_000);
        type(trade.num_layout.editText, "0.3");
        // 0.3 × 61600 = 18480.0, the cost the form shows before anything is sent.
        assertEquals("18480.0", trade.money_layout.getMoney());
        tap(trade.btnTrade);
        driver.runUntil("the order", () -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals("Order placed", AccountRulesTest.toast());

        // 0.125 bought at the best ask (61561.50), the 0.175 left rests at 61600 with its cost frozen;
        // the ask's lower price gives back what the limit froze over it.
        Trading.Order o = trading.orders.get(0);
        // The next ask, 61623.00, is above the 61600 limit, so only the first level of 0.125 fills
        // and the order stays partly filled.
        assertEquals(Trading.PART, o.status);
        assertAmount("0.125", o.dealt);
        // 20000 − 0.125 × 61561.50 (7695.1875) − 0.175 × 61600 (10780) = 1524.8125.
        assertAmount("1524.8125", funds.exchange.available(a.uid, "usdt"));
        assertAmount("10780", funds.exchange.frozen(a.uid, "usdt"));
        // 0.125 × 0.998 = 0.12475: on a buy, the fee comes off the coin bought.
        assertAmount("0.12475", funds.exchange.available(a.uid, "btc"));
        // The rest becomes the best bid, because 61600 is above the seeded top bid of 61438.50.
        Market.Order rest = server.market.book("btc_usdt").bids.get(0);
        assertEquals(a.uid, rest.owner);
        assertAmount("61600", rest.price);
        assertAmount("0.175", rest.remaining);

        // The form's balances and the book follow.
        driver.runUntil("the balances", () -> "1524.8125".equals(text(balances.mTv_available_value_one))
                && "10780".equals(text(balances.mTv_freeze_value_one)) && "0.12475".equals(text(balances.mTv_available_value_two)), 10_000);
        // The first bid row shows the resting 0.175 at 61600, and the newest price becomes the
        // fill's 61561.50.
        driver.runUntil("the bid on the book", () -> List.of("61600.00", "0.1750").equals(AppDriver.texts(book.llBuyContainer.getChildAt(0))), 10_000);
        driver.runUntil("the newest price", () -> "61561.50".equals(text(book.mTvCurrentPrice)), 10_000);
    }

    @Test
    public void aSellFarBelowTheMarketIsConfirmedFirstThenSellsToTheBestBidsAtTheirPrices() throws Exception {
        State.Account a = trader("123460002", "btc", "1");
        openTrade(a);
        // Tab 1 turns the form to selling; the button's text confirms the switch before the fields
        // are typed.
        exchange.mTabLayout.getTabAt(1).select();
        driver.runUntil("the sell form", () -> "Sell BTC".equals(trade.btnTrade.getText().toString()), 10_000);

        // 40000 is 35% under the newest price (61500): the app asks before it sends.
        type(trade.price_layout.editText, "40000");
        type(trade.num_layout.editText, "0.5");
        tap(trade.btnTrade);
        driver.runUntil("the warning", () -> AppDriver.shownView(R.id.tv_dialogmessage) != null, 10_000);
        // The tap alone sends nothing; the order exists only after the dialog is confirmed.
        assertTrue(trading.orders.isEmpty());
        TextView warning = (TextView) AppDriver.shownView(R.id.tv_dialogmessage);
        assertNotNull(warning);
        // (61500 − 40000) / 61500 ≈ 0.3496, which the message gives as 35.
        assertTrue(text(warning), text(warning).startsWith("You are selling at a price lower than the newest price by 35"));
        tap(AppDriver.shownView(R.id.btn_sure));
        // The confirmation is handled asynchronously, so the order list is polled while holding
        // the server's lock.
        driver.runUntil("the order", () -> { synchronized (server) { return !trading.orders.isEmpty(); } }, 10_000);

        // 0.125 at 61438.50, 0.25 at 61377.00, 0.125 at 61315.50; 0.2% of the USDT goes in fees.
        Trading.Order o = trading.orders.get(0);
        assertEquals(Trading.DONE, o.status);
        // 7679.8125 + 15344.25 + 7664.4375 = 30688.5; the third level holds 0.375, and only 0.125
        // of it is taken.
        BigDecimal got = bd("0.125").multiply(bd("61438.5")).add(bd("0.25").multiply(bd("61377"))).add(bd("0.125").multiply(bd("61315.5")));
        assertAmount(got.toPlainString(), o.turnover);
        // 30688.5 × 0.998 = 30627.123: on a sell, the fee comes off the quote coin received.
        assertAmount(got.multiply(bd("0.998")).toPlainString(), funds.exchange.available(a.uid, "usdt"));
        assertAmount("0.5", funds.exchange.available(a.uid, "btc"));
        assertAmount("0", funds.exchange.frozen(a.uid, "btc"));
        // The last fill's price becomes the book's last price.
        assertEquals("61315.50", server.market.book("btc_usdt").last().toPlainString());
        // On the sell side the base coin's balance comes first.
        driver.runUntil("the balances", () -> "0.5".equals(text(balances.mTv_available_value_one)), 10_000);
    }

    // ---- market orders -----------------------------------------------------------------

    @Test
    public void aMarketBuyTakesTheBestAsksUntilItsAmountIsBought() throws Exception {
        State.Account a = trader("123460003", "usdt", "20000");
        openTrade(a);
        // Market mode hides the price field and shows the market-price text instead.
        chooseMode(R.id.market_order);
        assertEquals(View.GONE, trade.price_layout.getVisibility());
        assertEquals(View.VISIBLE, trade.tvMarketPrice.getVisibility());

        type(trade.num_layout.editText, "0.2");
        tap(trade.btnTrade);
        driver.runUntil("the order", () -> { synchronized (server) { return !trading.orders.isEmpty(); } }, 10_000);

        // 0.125 at 61561.50 and 0.075 at 61623.00.
        Trading.Order o = trading.orders.get(0);
        assertTrue(o.market);
        assertEquals(Trading.DONE, o.status);
        // 0.125 × 61561.50 (7695.1875) + 0.075 × 61623 (4621.725) = 12316.9125.
        assertAmount("12316.9125", o.turnover);
        // 20000 − 12316.9125; nothing stays frozen once the order is done.
        assertAmount("7683.0875", funds.exchange.available(a.uid, "usdt"));
        assertAmount("0", funds.exchange.frozen(a.uid, "usdt"));
        // 0.2 × 0.998 = 0.1996, the fee taken in BTC.
        assertAmount("0.1996", funds.exchange.available(a.uid, "btc"));
        // The second ask level held 0.25; 0.25 − 0.075 = 0.175 is left, and it is now the best
        // ask.
        assertAmount("0.175", server.market.book("btc_usdt").asks.get(0).remaining);
        driver.runUntil("the balances", () -> "7683.0875".equals(text(balances.mTv_available_value_one)), 10_000);
    }

    // ---- stop-limit (plan) orders ------------------------------------------------------

    @Test
    public void aStopLimitBuyWaitsWithItsFundsFrozenUntilATradeReachesItsTrigger() throws Exception {
        State.Account a = trader("123460004", "usdt", "10000");
        openTrade(a);
        // Stop-limit mode shows the extra trigger-price field.
        chooseMode(R.id.stop_limit_order);
        assertEquals(View.VISIBLE, trade.price_stop_limit.getVisibility());

        type(trade.price_stop_limit.editText, "61650");
        type(trade.price_layout.editText, "61800");
        type(trade.num_layout.editText, "0.1");
        tap(trade.btnTrade);
        // The app explains when the order will be placed (the trigger is above the newest price).
        TextView tip = (TextView) AppDriver.shownView(R.id.tv_dialogmessage);
        assertNotNull(tip);
        assertEquals("When the newest price rises to 61650, an order to buy at 61800 is placed. Place this BTC order?", tip.getText().toString());
        // btn_right confirms the stop-limit dialog; the limit-order warning above used btn_sure.
        tap(AppDriver.shownView(R.id.btn_right));
        driver.runUntil("the plan", () -> { synchronized (server) { return !trading.plans.isEmpty(); } }, 10_000);

        Trading.Plan plan = trading.plans.get(0);
        assertEquals(Trading.WAITING, plan.status);
        assertEquals(Trading.RISES, plan.direction);
        // 0.1 × 61800 = 6180: while it waits, the plan freezes funds at its limit price.
        assertAmount("6180", funds.exchange.frozen(a.uid, "usdt"));
        // No order exists until the trigger is reached.
        assertTrue(trading.orders.isEmpty());

        // Another user buys 0.5 up to 61700: the trade at 61684.50 reaches the trigger, and the
        // plan's buy takes 0.1 of what is left at 61684.50.
        State.Account other = trader("123460005", "usdt", "40000");
        // The other buy takes 0.125 at 61561.50, 0.25 at 61623.00 and 0.125 at 61684.50, which
        // leaves 0.25 at 61684.50. That last trade is at least 61650, so the plan's buy fills
        // against what is left.
        synchronized (server) {
            trading.placeLimit(other.uid, "btc_usdt", "buy", bd("61700"), bd("0.5"));
        }
        // Checked right after the call, with no polling: triggering and filling have already
        // happened by the time placeLimit returns.
        assertEquals(Trading.TRIGGERED, plan.status);
        assertEquals(Trading.DONE, plan.order.status);
        // 0.1 × 61684.50 = 6168.45.
        assertAmount("6168.45", plan.order.turnover);
        // 0.1 × 0.998 = 0.0998.
        assertAmount("0.0998", funds.exchange.available(a.uid, "btc"));
        assertAmount("0", funds.exchange.frozen(a.uid, "usdt"));
        // 10000 − 6168.45 = 3831.55; the 11.55 frozen above the fill price comes back.
        assertAmount("3831.55", funds.exchange.available(a.uid, "usdt"));
        driver.runUntil("the newest price", () -> "61684.50".equals(text(book.mTvCurrentPrice)), 10_000);
    }

    // ---- open orders -------------------------------------------------------------------

    @Test
    public void theOpenOrdersTabListsThePairsOrdersOrAllAndCancelsOneOrAllGivingTheFundsBack() throws Exception {
        State.Account a = trader("123460006", "usdt", "20000");
        Trading.Order buy;
        Trading.Order sell;
        Trading.Order eth;
        // These orders are placed on the server before the app starts, so the screens must load
        // them.
        synchronized (server) {
            funds.exchange.credit(a.uid, "btc", bd("1"));
            buy = trading.placeLimit(a.uid, "btc_usdt", "buy", bd("61000"), bd("0.1"));
            eth = trading.placeLimit(a.uid, "eth_usdt", "buy", bd("2800"), bd("1"));
            sell = trading.placeLimit(a.uid, "btc_usdt", "sell", bd("62000"), bd("0.2"));
        }
        // 0.1 × 61000 + 1 × 2800 = 8900; the sell freezes 0.2 BTC instead of USDT.
        assertAmount("8900", funds.exchange.frozen(a.uid, "usdt"));
        openTrade(a);
        // Tab 2 holds the open orders.
        exchange.mTabLayout.getTabAt(2).select();
        OpenTrustFragment open = exchange.mOpenOrdersFragment;
        // Only btc_usdt's buy and sell are listed here; the ETH order is left out.
        driver.runUntil("the pair's orders", () -> open.mData.size() == 2, 10_000);
        // In place of the buy/sell form.
        assertNull(AppDriver.shownView(R.id.btn_trade));
        // The newest first.
        assertEquals(List.of("62000.00", "0.2000", "0.0000"), texts(row(open.openOrderRecycler, 0), R.id.text_price, R.id.text_amount, R.id.text_deal));
        assertEquals("BTC/USDT", text(row(open.openOrderRecycler, 1).findViewById(R.id.text_bit_name)));
        assertTrue(open.mBtnCancelAll.isEnabled());

        // One order, after the user confirms.
        tap(row(open.openOrderRecycler, 0).findViewById(R.id.btn_item_cancel));
        assertEquals("Cancel this order?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        AccountJobsTest.confirm(driver);
        // Cancelling is asynchronous; the status is read under the server's lock until it changes.
        driver.runUntilEquals(Trading.CANCELLED, () -> { synchronized (server) { return sell.status; } }, 10_000);
        assertAmount("0", funds.exchange.frozen(a.uid, "btc"));
        assertAmount("1", funds.exchange.available(a.uid, "btc"));
        // The cancelled sell no longer rests among the asks.
        assertTrue(server.market.book("btc_usdt").asks.stream().noneMatch(o -> a.uid.equals(o.owner)));
        // Only the buy is left for the pair.
        driver.runUntil("the list without it", () -> open.mData.size() == 1 && open.mData.get(0).getId().equals(buy.id), 10_000);

        // All pairs.
        tap(open.textBitKind);
        // The pair selector's pop offers all pairs, which brings back the BTC buy and the ETH
        // order.
        tap(AppDriver.shownView(R.id.pop_btn_all_deal));
        driver.runUntil("every pair's orders", () -> open.mData.size() == 2, 10_000);
        // The ETH order was placed after the BTC buy, so it is first.
        assertEquals("ETH/USDT", text(row(open.openOrderRecycler, 0).findViewById(R.id.text_bit_name)));

        // All of them, after the user confirms.
        tap(open.mBtnCancelAll);
        assertEquals("Cancel all open orders?", text(AppDriver.shownView(R.id.tv_dialogmessage)));
        tap(AppDriver.shownView(R.id.btn_right));
        driver.runUntil("no orders", () -> open.mData.isEmpty(), 10_000);
        // Cancel-all also reaches the ETH order, which belongs to another pair.
        assertEquals(Trading.CANCELLED, buy.status);
        assertEquals(Trading.CANCELLED, eth.status);
        assertAmount("0", funds.exchange.frozen(a.uid, "usdt"));
        // All 20000 are available again: 6100 from the buy and 2800 from the ETH order.
        assertAmount("20000", funds.exchange.available(a.uid, "usdt"));
        // The button is disabled once the list is empty.
        assertTrue(!open.mBtnCancelAll.isEnabled());
    }

    @Test
    public void exchangeManagementListsEveryPairsOpenOrdersFiltersThemAndOpensAnOrdersDetailWithItsFills() throws Exception {
        State.Account a = trader("123460007", "usdt", "20000");
        Trading.Order part;
        synchronized (server) {
            funds.exchange.credit(a.uid, "eth", bd("2"));
            part = trading.placeLimit(a.uid, "btc_usdt", "buy", bd("61600"), bd("0.3"));
            // The ETH sell uses 0.5 of the 2 ETH credited just above.
            trading.placeLimit(a.uid, "eth_usdt", "sell", bd("3000"), bd("0.5"));
        }
        // Opened from the Account tab's exchange management, not from the Exchange tab.
        CoinManageActivity manage = FundsJobsTest.openCoinManage(driver, a);
        manage.findViewById(R.id.ll_current_entrust).performClick();
        OpenTrustActivity open = driver.runUntil(OpenTrustActivity.class, 10_000);
        // This screen lists both pairs without a pair being chosen.
        driver.runUntil("the open orders", () -> open.orders.size() == 2, 10_000);
        // The ETH sell was placed last, so it is first.
        assertEquals("ETH/USDT", text(row(open.mRecyclerView, 0).findViewById(R.id.text_bit_name)));

        // Only the buys.
        tap(open.fl_title_search);
        // The filter pop keeps only buys once the search button is tapped.
        tap(open.mSearchLayout.findViewById(R.id.radio_btn_buy));
        tap(open.mSearchLayout.findViewById(R.id.btn_search));
        driver.runUntil("the buys", () -> open.orders.size() == 1 && open.orders.get(0).getId().equals(part.id), 10_000);

        // Its detail: 0.125 of 0.3 dealt at 61561.50.
        tap(row(open.mRecyclerView, 0));
        OpenOrderDetailActivity detail = driver.runUntil(OpenOrderDetailActivity.class, 10_000);
        driver.runUntil("the detail", () -> detail.llEntrustRecord.getChildCount() == 1, 10_000);
        assertEquals("BTC/USDT", text(detail.textBitName));
        assertEquals("Partly filled", text(detail.textDealStatus));
        assertEquals("Buy", text(detail.textEntrustOrientation));
        assertEquals("0.1250", text(detail.textEntrustDealAmount));
        assertEquals("0.3000", text(detail.textEntrustTotalAmount));
        assertEquals("61600.00", text(detail.textEntrustNum));
        // The average dealt price; with a single fill, it equals that fill's price.
        assertEquals("61561.50 USDT", text(detail.textEntrustAmount));
        // 0.125 / 0.3 ≈ 41.67%, shown as 42.
        assertEquals(42, detail.itemOrderPercent.getProgress());
        List<String> fill = AppDriver.texts(detail.llEntrustRecord.getChildAt(0));
        // The fill row shows the price without padding (61561.5), while the amount keeps four
        // decimals.
        assertTrue(fill.toString(), fill.contains("61561.5") && fill.contains("0.1250"));
    }

    // ---- order history -----------------------------------------------------------------

    @Test
    public void theOrderHistoryListsThePairsFinishedOrdersHidesEmptyCancelsOnRequestAndOpensTheirDetail() throws Exception {
        State.Account a = trader("123460008", "usdt", "30000");
        Trading.Order dealt;
        Trading.Order cancelled;
        synchronized (server) {
            // 61623 reaches two ask levels, so 0.2 fills fully: 0.125 at 61561.50 and 0.075 at
            // 61623.00.
            dealt = trading.placeLimit(a.uid, "btc_usdt", "buy", bd("61623"), bd("0.2"));
            // 60000 is below the best ask, so nothing fills; the cancel gives an order that is
            // over with nothing dealt.
            cancelled = trading.placeLimit(a.uid, "btc_usdt", "buy", bd("60000"), bd("0.1"));
            trading.cancel(cancelled);
            // This one stays open, so the history leaves it out.
            trading.placeLimit(a.uid, "btc_usdt", "buy", bd("60500"), bd("0.1"));
            // An ETH order, which the btc_usdt history leaves out.
            Trading.Order eth = trading.placeLimit(a.uid, "eth_usdt", "buy", bd("2800"), bd("1"));
            trading.cancel(eth);
        }
        assertEquals(Trading.DONE, dealt.status);
        openTrade(a);
        exchange.mTabLayout.getTabAt(2).select();
        driver.runUntil("the open orders", () -> exchange.mOpenOrdersFragment.isVisible(), 10_000);
        tap(exchange.mOpenOrdersFragment.getView().findViewById(R.id.fl_history_entrust));
        OrderHisActivity history = driver.runUntil(OrderHisActivity.class, 10_000);
        // The pair's orders that are over, the newest first (the open one is not among them).
        driver.runUntil("the history", () -> history.orderList.size() == 2, 10_000);
        // The cancel came after the filled order, so it comes first.
        assertEquals(cancelled.id, history.orderList.get(0).getId());
        assertEquals(dealt.id, history.orderList.get(1).getId());

        // Without the cancelled orders that dealt nothing.
        tap(history.fl_title_search);
        // rb_hide hides the cancels that dealt nothing.
        tap(history.mSearchLayout.findViewById(R.id.rb_hide));
        tap(history.mSearchLayout.findViewById(R.id.btn_search));
        driver.runUntil("the dealt one", () -> history.orderList.size() == 1 && history.orderList.get(0).getId().equals(dealt.id), 10_000);

        // Its detail: 0.125 at 61561.50 and 0.075 at 61623.00.
        tap(row(history.mRecyclerView, 0));
        OpenOrderDetailActivity detail = driver.runUntil(OpenOrderDetailActivity.class, 10_000);
        driver.runUntil("the detail", () -> detail.llEntrustRecord.getChildCount() == 2, 10_000);
        assertEquals("Filled", text(detail.textDealStatus));
        assertEquals("0.2000", text(detail.textEntrustDealAmount));
        // (0.125 * 61561.50 + 0.075 * 61623) / 0.2
        assertEquals("61584.56 USDT", text(detail.textEntrustAmount));
        assertEquals(100, detail.itemOrderPercent.getProgress());
    }

    // ---- stop-limit history ------------------------------------------------------------

    @Test
    public void theStopLimitHistoryListsThePlansCancelsAWaitingOneAndFiltersThem() throws Exception {
        State.Account a = trader("123460009", "usdt", "20000");
        Trading.Plan buy;
        Trading.Plan sell;
        synchronized (server) {
            funds.exchange.credit(a.uid, "btc", bd("1"));
            // After the side come the price, the amount and the trigger, as the frozen amount
            // shows: 0.1 × 62100 = 6210.
            buy = trading.placePlan(a.uid, "btc_usdt", "buy", bd("62100"), bd("0.1"), bd("62000"));
            // The sell triggers at 61000, below 61500, and freezes BTC, not USDT.
            sell = trading.placePlan(a.uid, "btc_usdt", "sell", bd("60900"), bd("0.2"), bd("61000"));
        }
        assertAmount("6210", funds.exchange.frozen(a.uid, "usdt"));
        openTrade(a);
        exchange.mTabLayout.getTabAt(2).select();
        driver.runUntil("the open orders", () -> exchange.mOpenOrdersFragment.isVisible(), 10_000);
        tap(exchange.mOpenOrdersFragment.getView().findViewById(R.id.fl_stopLimit));
        PlanTrustHisActivity plans = driver.runUntil(PlanTrustHisActivity.class, 10_000);
        driver.runUntil("the plans", () -> plans.planTrustList.size() == 2, 10_000);
        View first = row(plans.mRecyclerView, 0);
        // The sell was placed last, so it is first.
        assertEquals(sell.id, plans.planTrustList.get(0).getId());
        // A sell trigger under the newest price shows ≤; the buy's trigger above it shows ≥.
        assertEquals("最新价 ≤ 61000.00", text(first.findViewById(R.id.pi_triggerCondi).findViewById(R.id.tv_number)));
        assertEquals("最新价 ≥ 62000.00", text(row(plans.mRecyclerView, 1).findViewById(R.id.pi_triggerCondi).findViewById(R.id.tv_number)));

        // The buy, after the user confirms: its funds come back.
        tap(row(plans.mRecyclerView, 1).findViewById(R.id.btn_cancel));
        // Cancelling asks for confirmation first, and the plan's status is polled under the
        // server's lock afterwards.
        AccountJobsTest.confirm(driver);
        driver.runUntilEquals(Trading.PLAN_CANCELLED, () -> { synchronized (server) { return buy.status; } }, 10_000);
        assertAmount("0", funds.exchange.frozen(a.uid, "usdt"));
        // Once cancelled, the row's status text changes and its cancel button is hidden.
        driver.runUntil("the cancelled plan", () -> "已撤销".equals(text(row(plans.mRecyclerView, 1).findViewById(R.id.tv_status))), 10_000);
        assertEquals(View.INVISIBLE, row(plans.mRecyclerView, 1).findViewById(R.id.btn_cancel).getVisibility());

        // The newest price follows the market: another user buys 0.1 at the best ask, which sets
        // off a third plan.
        assertEquals("61500.00", text(row(plans.mRecyclerView, 0).findViewById(R.id.pi_newstPrice).findViewById(R.id.tv_number)));
        State.Account other = trader("123460013", "usdt", "10000");
        Trading.Plan rising;
        synchronized (server) {
            // This plan triggers at 61550, above 61500; buying 0.01 at 61000 freezes 610 more.
            rising = trading.placePlan(a.uid, "btc_usdt", "buy", bd("61000"), bd("0.01"), bd("61550"));
            // The market buy of 0.1 fills at the best ask, 61561.50, which is at least 61550, so
            // the new plan triggers.
            trading.placeMarket(other.uid, "btc_usdt", "buy", bd("0.1"));
        }
        driver.runUntil("the new price", () -> "61561.50".equals(text(row(plans.mRecyclerView, 0).findViewById(R.id.pi_newstPrice).findViewById(R.id.tv_number))), 10_000);
        assertEquals(Trading.TRIGGERED, rising.status);

        // Only the sells (any status).
        searchPlans(plans, R.id.radio_btn_sell);
        driver.runUntil("the sells", () -> plans.planTrustList.size() == 1 && plans.planTrustList.get(0).getId().equals(sell.id), 10_000);
        // Only the cancelled ones of both sides.
        searchPlans(plans, R.id.radio_btn_all_deal, R.id.rb_canceled);
        driver.runUntil("the cancelled", () -> plans.planTrustList.size() == 1 && plans.planTrustList.get(0).getId().equals(buy.id), 10_000);
        // Only the triggered ones, then only those not triggered.
        searchPlans(plans, R.id.rb_tri);
        driver.runUntil("the triggered", () -> plans.planTrustList.size() == 1 && plans.planTrustList.get(0).getId().equals(rising.id), 10_000);
        searchPlans(plans, R.id.rb_unTri);
        // The buy is cancelled and the new plan is triggered, so the sell is the only one still
        // waiting.
        driver.runUntil("the waiting", () -> plans.planTrustList.size() == 1 && plans.planTrustList.get(0).getId().equals(sell.id), 10_000);
    }

    /** Opens the plan history's filter, picks these options and searches. */
    void searchPlans(PlanTrustHisActivity plans, int... options) {
        // The order matters: the filter opens first, then the options are tapped in the order
        // given, then the search runs.
        tap(plans.fl_title_search);
        for (int option : options) {
            tap(plans.mSearchLayout.findViewById(option));
        }
        tap(plans.mSearchLayout.findViewById(R.id.btn_search));
    }

    // ---- fills -------------------------------------------------------------------------

    @Test
    public void theTradeHistoryListsTheUsersFillsAndFiltersThemBySide() throws Exception {
        State.Account a = trader("123460010", "usdt", "20000");
        synchronized (server) {
            funds.exchange.credit(a.uid, "btc", bd("1"));
            // Takes 0.1 of the 0.125 at the best ask.
            trading.placeLimit(a.uid, "btc_usdt", "buy", bd("61561.5"), bd("0.1"));
            // Selling 0.3 takes 0.125 at 61438.50 and 0.175 of the 0.25 at 61377.00; with the buy,
            // that makes three fills.
            trading.placeMarket(a.uid, "btc_usdt", "sell", bd("0.3"));
        }
        CoinManageActivity manage = FundsJobsTest.openCoinManage(driver, a);
        manage.findViewById(R.id.ll_clinch_record).performClick();
        DealHisActivity deals = driver.runUntil(DealHisActivity.class, 10_000);
        // The sell took 0.125 at 61438.50 and 0.175 at 61377.00; the buy 0.1 at 61561.50.
        driver.runUntil("the fills", () -> deals.adapter.getData().size() == 3, 10_000);
        // 0.175 × 61377 = 10740.975, shown as 10740.97; the price shows eight decimals.
        assertEquals(List.of("Sell", "BTC/USDT", "61377.00000000 USDT", "0.1750 BTC", "10740.97 USDT"),
                texts(row(deals.mRecyclerView, 0), R.id.tv_type, R.id.tv_coinName, R.id.tv_dealPrice, R.id.tv_dealNum, R.id.tv_dealVol));
        // The buy is the oldest fill, so it is last.
        assertEquals("Buy", text(row(deals.mRecyclerView, 2).findViewById(R.id.tv_type)));

        tap(deals.fl_title_search);
        tap(deals.mSearchLayout.findViewById(R.id.radio_btn_buy));
        tap(deals.mSearchLayout.findViewById(R.id.btn_search));
        // Only the buy's fill is left.
        driver.runUntil("the buys", () -> deals.adapter.getData().size() == 1, 10_000);
        assertEquals("61561.50000000 USDT", text(row(deals.mRecyclerView, 0).findViewById(R.id.tv_dealPrice)));
    }

    // ---- the pair's latest trades ------------------------------------------------------

    @Test
    public void theLatestTradesPageShowsThePairsTradesNewestFirstAndFollowsNewOnes() throws Exception {
        State.Account a = trader("123460011", "usdt", "1000");
        openTrade(a);
        tap(trade.getView().findViewById(R.id.ll_markethistory));
        // Page 1 of the inner pager is the latest-trades list; page 0 is the order form.
        NewestDealFragment deals = (NewestDealFragment) exchange.mBuySellNewFragment.getChildFragmentManager().getFragments().get(1);
        // The server's seeded trades for the pair, 24 of them.
        driver.runUntil("the trades", () -> deals.mList.size() == 24, 10_000);
        assertEquals(List.of("61500.00", "0.7000"), texts(row(deals.mRecycler, 0), R.id.tv_price, R.id.tv_amount));

        // Another user sells 0.3 to the bids.
        State.Account other = trader("123460012", "btc", "1");
        synchronized (server) {
            trading.placeMarket(other.uid, "btc_usdt", "sell", bd("0.3"));
        }
        // The sell adds two fills, and the cheaper, later one is on top.
        driver.runUntil("the new trades", () -> deals.mList.size() == 26
                && List.of("61377.00", "0.1750").equals(texts(row(deals.mRecycler, 0), R.id.tv_price, R.id.tv_amount)), 10_000);
        assertEquals(List.of("61438.50", "0.1250"), texts(row(deals.mRecycler, 1), R.id.tv_price, R.id.tv_amount));

        // The page's title goes back to the order form.
        tap(deals.ll_markethistory);
        // The pager returns to item 0, the order form.
        assertEquals(0, ((android.support.v4.view.ViewPager) exchange.mBuySellNewFragment.getView()).getCurrentItem());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A registered user who holds an amount of a coin on the exchange. */
    static State.Account trader(String mobile, String coin, String amount) throws Exception {
        // Registers the user through AccountJobsTest with the arguments as given.
        State.Account a = AccountJobsTest.account("60", mobile, null, "abc12345");
        synchronized (server) {
            // The credit goes to the exchange balance, under the server's lock.
            funds.exchange.credit(a.uid, coin, bd(amount));
        }
        return a;
    }

    /** Starts the program logged in to the account and opens the Exchange tab, ready to trade. */
    void openTrade(State.Account a) {
        // The tab's fragments are copied into fields so that the tests reach them directly.
        tab.open(a);
        main = tab.main;
        exchange = tab.exchange;
        trade = tab.trade;
        balances = tab.balances;
        book = tab.book;
    }

    void chooseMode(int mode) {
        tab.chooseMode(mode);
    }

    void tap(View view) {
        tab.tap(view);
    }

    void type(TextView field, String text) {
        tab.type(field, text);
    }

    View row(RecyclerView list, int position) {
        return tab.row(list, position);
    }

    /** The Exchange tab of the program the driver runs, and what a user does there. */
    static final class TradeTab {
        final AppDriver driver;
        NMainActivity main;
        ExchangeFragment exchange;
        TradeFragment trade;
        TradeFundsFragment balances;
        DealDepthFragment book;

        TradeTab(AppDriver driver) {
            this.driver = driver;
        }

        /**
         * Starts the program (logged in to the account, unless null) and opens the Exchange tab,
         * once its book is the stand-in's and (logged in) the balances have come.
         */
        void open(State.Account a) {
            // Set before launch so that the app starts logged in; a null account starts it logged
            // out.
            if (a != null) {
                loggedInBefore(a);
            }
            driver.launch();
            main = driver.runUntil(NMainActivity.class, 10_000);
            // The tab is found by its key, not by a fixed position.
            int tab = main.tabManager.getTabIndex("exchange");
            main.tabButtons.get(tab).performClick();
            // The trade button appears only once the Exchange tab is showing.
            driver.runUntil("the Exchange tab", () -> AppDriver.shownView(R.id.btn_trade) != null, 10_000);
            exchange = (ExchangeFragment) main.getFragment(tab);
            // Fragment 0 of the inner pager is the buy/sell form, which holds the balances and
            // book fragments by tag.
            trade = (TradeFragment) exchange.mBuySellNewFragment.getChildFragmentManager().getFragments().get(0);
            balances = (TradeFundsFragment) trade.getChildFragmentManager().findFragmentByTag("TradeFundsFragment");
            book = (DealDepthFragment) trade.getChildFragmentManager().findFragmentByTag("DealDepthFragment");
            String bid;
            String last;
            synchronized (server) {
                // The top bid's price and the formatted last price are read from the server under
                // its lock, in the form the screen should show them.
                bid = server.market.depth("btc_usdt").getAsJsonArray("bids").get(0).getAsJsonArray().get(0).getAsString();
                last = server.market.ticker("btc_usdt").price(server.market.book("btc_usdt").last());
            }
            // Waits until the form has a price, the coin info has loaded (only when logged in),
            // and the newest price and top bid match the server's. Tests then start from a screen
            // that reflects the server.
            driver.runUntil("the order form", () -> !"0".equals(trade.price_layout.getPrice())
                    && (a == null || trade.tradeVM.getCoinInfo().getValue() != null) && last.equals(text(book.mTvCurrentPrice))
                    && book.llBuyContainer.getChildCount() > 0 && bid.equals(AppDriver.texts(book.llBuyContainer.getChildAt(0)).get(0)), 10_000);
        }

        /** Picks limit, market or stop-limit in the form's mode pop. */
        void chooseMode(int mode) {
            // Opens the mode pop, then taps the chosen mode in it.
            tap(trade.btSelectDealMode);
            tap(AppDriver.shownView(mode));
        }

        /** A tap, and the work it posted run as after a user's tap (ButterKnife takes one tap per turn of the main thread). */
        void tap(View view) {
            assertNotNull(view);
            // The user's taps are further apart than the app's guard against double taps.
            ClickDebouncer.lastClickTime = 0;
            view.performClick();
            // Idling runs the work the click posted before the test reads the screen.
            shadowOf(Looper.getMainLooper()).idle();
        }

        void type(TextView field, String text) {
            // setText fires the field's text watchers, and idling then runs what they posted, so
            // derived fields such as the cost are up to date.
            field.setText(text);
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** The bound row of the list's item at this position (laid out as the list shows it). */
        View row(RecyclerView list, int position) {
            // Scrolls first so that the row is laid out, since findViewHolderForAdapterPosition
            // returns null for rows not on screen.
            list.scrollToPosition(position);
            driver.runUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 10_000);
            return list.findViewHolderForAdapterPosition(position).itemView;
        }
    }

    static String text(View view) {
        // The view must be a TextView; any other view fails with a ClassCastException.
        return ((TextView) view).getText().toString();
    }

    /** The texts of these views of a row. */
    static List<String> texts(View row, int... ids) {
        List<String> out = new java.util.ArrayList<>();
        for (int id : ids) {
            // The texts come back in the order of the ids given.
            out.add(text(row.findViewById(id)));
        }
        return out;
    }


    static BigDecimal bd(String v) {
        // Built from the string, so the decimal is kept exactly, with no binary rounding.
        return new BigDecimal(v);
    }

    static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "6180" matches 6180.00; the message shows both values when
        // they differ.
        assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }
}

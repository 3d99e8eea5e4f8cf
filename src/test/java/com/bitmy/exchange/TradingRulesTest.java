package com.bitmy.exchange;

import static com.bitmy.exchange.TradingJobsTest.assertAmount;
import static com.bitmy.exchange.TradingJobsTest.bd;
import static com.bitmy.exchange.TradingJobsTest.text;
import static com.bitmy.exchange.TradingJobsTest.trader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.exchange.fragment.TradeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/**
 * The rules the trading jobs rest on, through the Exchange tab's order form against the server
 * stand-in (its seeded market, newest price 61500.00, for each test): what the form refuses before
 * sending and what the server refuses, the confirmation of a price far from the newest one, the
 * stop price, the percentage boxes and the figures the form works out, and the form logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingRulesTest {

    final AppDriver driver = new AppDriver();
    final TradingJobsTest.TradeTab tab = new TradingJobsTest.TradeTab(driver);

    @BeforeClass
    public static void startServer() {
        TradingJobsTest.startServer();
    }

    @Before
    public void freshMarket() {
        TradingJobsTest.server.reset();
    }

    @After
    public void closeApp() {
        driver.close();
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    @Test
    public void theFormRefusesAnOrderWithoutPriceOrAmountAboveThePairsMostOrWithoutTheSpentCoinAndTheServerOneItsBalanceDoesNotCover() throws Exception {
        State.Account a = trader("123470001", "usdt", "10000");
        tab.open(a);
        TradeFragment trade = tab.trade;

        tab.type(trade.price_layout.editText, "");
        tab.type(trade.num_layout.editText, "0.1");
        assertEquals("Enter a price.", submit(trade));

        tab.type(trade.price_layout.editText, "61000");
        tab.type(trade.num_layout.editText, "0");
        assertEquals("Enter an amount.", submit(trade));

        // The pair trades at most 10000 at once.
        tab.type(trade.num_layout.editText, "10001");
        assertEquals("The amount must be at most 10000.", submit(trade));

        // 0.2 at 61000 costs 12200: the form sends it, the server refuses it and freezes nothing.
        tab.type(trade.num_layout.editText, "0.2");
        assertEquals("Insufficient balance", submit(trade));
        assertTrue(TradingJobsTest.trading.orders.isEmpty());
        assertAmount("10000", TradingJobsTest.funds.exchange.available(a.uid, "usdt"));

        // A sell spends BTC, of which the user has none.
        tab.exchange.mTabLayout.getTabAt(1).select();
        driver.runUntil("the sell form", () -> "Sell BTC".equals(text(trade.btnTrade)), 10_000);
        tab.type(trade.price_layout.editText, "61000");
        tab.type(trade.num_layout.editText, "0.1");
        assertEquals("Not enough balance.", submit(trade));
        assertTrue(TradingJobsTest.trading.orders.isEmpty());
    }

    @Test
    public void aLimitPriceMoreThanAFifthFromTheNewestPriceIsConfirmedFirstAndACancelSendsNothing() throws Exception {
        State.Account a = trader("123470002", "usdt", "10000");
        tab.open(a);
        TradeFragment trade = tab.trade;
        // 74100 is 20.49% over 61500, which the app rounds to 20%: no question.
        tab.type(trade.price_layout.editText, "74100");
        tab.type(trade.num_layout.editText, "0.01");
        assertEquals("Order placed", submit(trade));
        assertEquals(1, TradingJobsTest.trading.orders.size());

        // 74200 is 21% over: the warning comes, and its cancel sends nothing.
        tab.type(trade.price_layout.editText, "74200");
        tab.tap(trade.btnTrade);
        driver.runUntil("the warning", () -> AppDriver.shownView(R.id.tv_dialogmessage) != null, 10_000);
        assertTrue(AppDriver.shownView(R.id.tv_dialogmessage) != null);
        tab.tap(AppDriver.shownView(R.id.btn_cancel));
        assertNull(AppDriver.shownView(R.id.tv_dialogmessage));
        assertEquals(1, TradingJobsTest.trading.orders.size());
    }

    @Test
    public void aStopLimitNeedsAStopPriceOtherThanTheNewestPriceAndItsTipCanBeDeclined() throws Exception {
        State.Account a = trader("123470003", "btc", "1");
        tab.open(a);
        TradeFragment trade = tab.trade;
        tab.exchange.mTabLayout.getTabAt(1).select();
        driver.runUntil("the sell form", () -> "Sell BTC".equals(text(trade.btnTrade)), 10_000);
        tab.chooseMode(R.id.stop_limit_order);
        tab.type(trade.price_layout.editText, "61000");
        tab.type(trade.num_layout.editText, "0.1");
        assertEquals("Enter a stop price.", submit(trade));

        tab.type(trade.price_stop_limit.editText, "61500");
        assertEquals("The stop price must differ from the newest price.", submit(trade));

        // A stop under the newest price: the sell is placed when the price falls to it.
        tab.type(trade.price_stop_limit.editText, "61100");
        tab.tap(trade.btnTrade);
        assertEquals("When the newest price falls to 61100, an order to sell at 61000 is placed. Place this BTC order?",
                text(AppDriver.shownView(R.id.tv_dialogmessage)));
        tab.tap(AppDriver.shownView(R.id.btn_left));
        assertTrue(TradingJobsTest.trading.plans.isEmpty());
        assertAmount("0", TradingJobsTest.funds.exchange.frozen(a.uid, "btc"));
    }

    @Test
    public void thePercentagesAndTheTotalFillTheAmountFromTheSpentCoinsBalanceCutToThePairsDecimals() throws Exception {
        State.Account a = trader("123470004", "usdt", "10000");
        synchronized (TradingJobsTest.server) {
            TradingJobsTest.funds.exchange.credit(a.uid, "btc", bd("0.5"));
        }
        tab.open(a);
        TradeFragment trade = tab.trade;
        // The balances as the form shows them, without trailing zeros.
        assertEquals("10000", text(tab.balances.mTv_available_value_one));
        assertEquals("0.5", text(tab.balances.mTv_available_value_two));

        // Price and amount give the total; a total gives the amount at the price, 4 decimals down.
        tab.type(trade.price_layout.editText, "61000");
        tab.type(trade.num_layout.editText, "0.1");
        assertEquals("6100.0", trade.money_layout.getMoney());
        tab.type(trade.num_layout.editText, "");
        tab.type(trade.money_layout.input, "1000");
        assertEquals("0.0163", trade.num_layout.getNumber());

        // Half of the USDT buys 10000 / 61000 / 2 = 0.08196... BTC.
        tab.tap(trade.cbList.get(1));
        assertEquals("0.0819", trade.num_layout.getNumber());
        for (CheckBox box : trade.cbList) {
            assertEquals(box == trade.cbList.get(1), box.isChecked());
        }

        // On the sell side a quarter of the BTC, whose balance now comes first.
        tab.exchange.mTabLayout.getTabAt(1).select();
        driver.runUntil("the sell form", () -> "Sell BTC".equals(text(trade.btnTrade)), 10_000);
        assertEquals("0.5", text(tab.balances.mTv_available_value_one));
        tab.type(trade.price_layout.editText, "61000");
        tab.tap(trade.cbList.get(0));
        assertEquals("0.1250", trade.num_layout.getNumber());
    }

    @Test
    public void loggedOutTheFormShowsNoBalancesTakesNoPercentageAndItsButtonLeadsToLogIn() throws Exception {
        tab.open(null);
        TradeFragment trade = tab.trade;
        assertEquals("Log in", text(trade.btnTrade));
        assertEquals("--", text(tab.balances.mTv_available_value_one));
        tab.tap(trade.cbList.get(3));
        assertFalse(trade.cbList.get(3).isChecked());

        tab.type(trade.num_layout.editText, "0.1");
        tab.tap(trade.btnTrade);
        driver.runUntil(LoginActivity.class, 10_000);
        assertTrue(TradingJobsTest.trading.orders.isEmpty());
    }

    /** Taps the form's button and returns the toast that answers it. */
    private String submit(TradeFragment trade) {
        ShadowToast.reset();
        AccountRulesTest.showNextError();
        tab.tap(trade.btnTrade);
        driver.runUntil("an answer", () -> ShadowToast.getLatestToast() != null, 10_000);
        return AccountRulesTest.toast();
    }
}

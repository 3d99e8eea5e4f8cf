/*
 * Checks, through the app under Robolectric and an in-process server, the OTC tables the app
 * copies into its local database, the refusals met when a hidden ad is put back on offer, a
 * release with a wrong trade password, closing an ad while an order runs, an order past its
 * payment deadline, and the statistics screen's input checks. Each case is set up by changing
 * server state directly under the server's lock. The app is then driven to the screen, and both
 * the UI and the server's records are asserted on. The server and its views are shared by all
 * tests, and each test gets a fresh AppDriver that is closed after it.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountRulesTest.showNextError;
import static com.bitmy.exchange.AccountRulesTest.toast;
import static com.bitmy.exchange.OtcJobsTest.afterTap;
import static com.bitmy.exchange.OtcJobsTest.assertAmount;
import static com.bitmy.exchange.OtcJobsTest.dialog;
import static com.bitmy.exchange.OtcJobsTest.openFirstOrder;
import static com.bitmy.exchange.OtcJobsTest.openHub;
import static com.bitmy.exchange.OtcJobsTest.openOrders;
import static com.bitmy.exchange.OtcJobsTest.order;
import static com.bitmy.exchange.OtcJobsTest.sellAd;
import static com.bitmy.exchange.OtcJobsTest.trader;
import static com.bitmy.exchange.OtcJobsTest.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.otc.ui.activity.OtcAdvManagerActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderStatisticalActivity;
import com.soldavan.android.otc.ui.dialog.OtcMoreCancleDialog;
import com.soldavan.android.otc.ui.dialog.OtcOrderInputPasswordDialog;
import com.soldavan.android.otc.ui.dialog.OtcSetPaymentMethodDialog;
import com.soldavan.android.otc.ui.dialog.OtcUnProcessedOrderDialog;
import com.soldavan.android.otc.ui.dialog.OtcWarningKycDialog;
import com.soldavan.android.otc.ui.fragment.OtcAdvManagerFragment;
import com.soldavan.bitz.NMainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Funds;
import server.OtcState;
import server.State;

/**
 * The rules the OTC jobs rest on: the OTC tables the app keeps (synced like its other static
 * tables, and what the screens look up in them), the checks before a hidden ad goes back on
 * offer, the trade password of a release, an ad that cannot close while its orders run, an order
 * not paid in time, and the choices the statistics need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OtcRulesTest {

    /**
     * Views over the shared server, set once before any test. Server state persists between tests,
     * so each test works with its own account numbers.
     */
    static OtcState otc;
    static Funds funds;

    @BeforeClass
    public static void startServer() {
        OtcJobsTest.startServer();
        otc = OtcState.of(server);
        funds = Funds.of(server);
    }

    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        driver.close();
        // Sticky events outlive the closed app and would otherwise reach the next test's screens.
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    /**
     * The server's own rows for a table, each a map from column to value, used as the expected
     * values for the app's local copy.
     */
    static List<Map<String, Object>> rows(String table) {
        return server.state.tables.get(table).rows;
    }

    // ---- the OTC tables ------------------------------------------------------------------------

    @Test
    public void theLaunchSyncsTheOtcTablesTheScreensLookUp() {
        driver.launch();
        // A table counts as synced once its version is stored locally, so all five stored versions
        // are waited for before any lookup.
        driver.runUntil(NMainActivity.class, 20_000);
        driver.runUntil("the OTC tables synced", () -> List.of("otc_coin", "otc_currency", "otc_payment", "otc_region", "otc_term").stream()
                .allMatch(t -> BitZDataBase.getInstance().getSettingVersionDao().queryVersion(t) != null), 15_000);
        BitZDataBase db = BitZDataBase.getInstance();

        for (Map<String, Object> coin : rows("otc_coin")) {
            // Row values are plain objects, so ids are turned into strings for the DAO lookups and
            // the comparisons.
            String otcId = String.valueOf(coin.get("s_otc_coin_id"));
            String coinId = String.valueOf(coin.get("s_coin_id"));
            // Each lookup the screens use is checked against the server row: from OTC coin id to
            // coin id and back, and by coin name.
            assertEquals(coin.get("coin_name"), db.getOtcCoinListDao().getCoinNameByOtcCoinId(otcId));
            assertEquals(coin.get("accuracy"), db.getOtcCoinListDao().getAccuracyByOtcCoinId(otcId));
            assertEquals(coinId, db.getOtcCoinListDao().getSCoinIdByOtcCoinId(otcId));
            assertEquals(otcId, db.getOtcCoinListDao().getOtcCoinIdBySCoinId(coinId));
            assertEquals(coinId, db.getOtcCoinListDao().getSCoinIdByCoinName(String.valueOf(coin.get("coin_name"))));
            assertEquals(coin.get("fee_rate"), db.getOtcCoinListDao().getOtcCoinListVoBySCoinId(coinId).getFee_rate());
        }
        // The pickers list the open coins, heaviest first.
        List<String> open = new ArrayList<>();
        // findAllOpenCoins gives the pickers' list; only the ids are kept, in order, to compare
        // with the expected ranking.
        for (OtcOpenCoinListVo c : db.getOtcOpenCoinListDao().findAllOpenCoins()) {
            open.add(c.getS_otc_coin_id());
        }
        assertEquals(List.of("3", "2", "1"), open);
        for (Map<String, Object> c : rows("otc_currency")) {
            assertEquals(c.get("abbreviate"), db.getOtcCurrencyDao().getAbbreviateById(String.valueOf(c.get("s_currency_id"))));
        }
        assertEquals(rows("otc_currency").size(), db.getOtcCurrencyDao().findAll().size());
        for (Map<String, Object> p : rows("otc_payment")) {
            assertEquals(p.get("name"), db.getOtcPaymentDao().findNameById(String.valueOf(p.get("s_payment_id"))));
        }
        assertEquals(rows("otc_region").size(), db.getOtcRegionDao().loadAll().size());
        assertEquals("24", db.getOtcTermDao().findById("2").getCost_time());
        for (String table : List.of("otc_coin", "otc_currency", "otc_payment", "otc_region", "otc_term")) {
            // The stored versions must match the server's, the same numbers the next test bumps to
            // force a new sync.
            assertEquals(table, String.valueOf(server.state.tables.get(table).version),
                    db.getSettingVersionDao().queryVersion(table));
        }
    }

    @Test
    public void aCoinTheServerClosesForOtcLeavesThePickersAfterTheNextLaunch() {
        // The first launch's sync ends before the table changes: one still running would store the
        // version it read before.
        StartupJobsTest.launchMain(driver);
        assertEquals(3, BitZDataBase.getInstance().getOtcOpenCoinListDao().findAllOpenCoins().size());
        driver.close();

        State.Table table = server.state.tables.get("otc_coin");
        Map<String, Object> eth = server.state.row("otc_coin", "coin_name", "eth");
        // Closing eth and bumping the table's version happen together under the lock; the bump is
        // what marks the table as changed for the next sync.
        synchronized (server) {
            eth.put("status", "0");
            table.version++;
        }
        try {
            AppDriver again = new AppDriver();
            again.launch();
            again.runUntil(NMainActivity.class, 20_000);
            // The new launch is waited on until it has stored the bumped version, so the open-coin
            // list read next is the resynced one.
            again.runUntil("the changed table synced again", () -> String.valueOf(table.version)
                    .equals(BitZDataBase.getInstance().getSettingVersionDao().queryVersion("otc_coin")), 15_000);
            List<String> open = new ArrayList<>();
            for (OtcOpenCoinListVo c : BitZDataBase.getInstance().getOtcOpenCoinListDao().findAllOpenCoins()) {
                open.add(c.getS_otc_coin_id());
            }
            // Eth's id drops out while the other two keep their order.
            assertEquals(List.of("3", "1"), open);
            again.close();
        } finally {
            // Reopening eth bumps the version once more instead of lowering it, so the number only
            // rises and later launches sync the open coin again.
            synchronized (server) {
                eth.put("status", "1");
                table.version++;
            }
        }
    }

    // ---- putting a hidden ad back on offer ------------------------------------------------------

    /** The hidden tab of the user's ads. */
    OtcAdvManagerFragment hiddenAds(State.Account a) {
        openHub(driver, a).findViewById(R.id.ll_adv).performClick();
        // The ads screen keeps its tabs' fragments in order: index 0 holds the active ads and
        // index 1 the hidden ones.
        OtcAdvManagerActivity ads = driver.runUntil(OtcAdvManagerActivity.class, 10_000);
        OtcAdvManagerFragment hidden = (OtcAdvManagerFragment) ads.fragments.get(1);
        // The first load is waited out before the tab is chosen, so the second wait cannot end on
        // that first load instead of on the tab's reload.
        driver.runUntil("the hidden ads", () -> !hidden.mSrlOtcAdv.isRefreshing(), 15_000);
        ((TabLayout) ads.findViewById(R.id.tablayout)).getTabAt(1).select();
        driver.runUntil("the hidden ads reloaded", () -> !hidden.mSrlOtcAdv.isRefreshing(), 15_000);
        return hidden;
    }

    /** Taps "show" on the first hidden ad and returns the warning it brought up, if any. */
    Fragment show(OtcAdvManagerFragment hidden, Class<? extends Fragment> warning) {
        // ck_otc_manage_tv_hide is the toggle on the first hidden ad's row. Tapping it asks to
        // show the ad, and the checks may refuse with a warning.
        hidden.mRlvOtcAdvLst.getChildAt(0).findViewById(R.id.ck_otc_manage_tv_hide).performClick();
        // The warning is looked up by class among the fragment's children, so a dialog of another
        // class does not end the wait.
        driver.runUntil("a warning", () -> find(hidden, warning) != null, 15_000);
        return find(hidden, warning);
    }

    /**
     * Returns the first attached child fragment that is an instance of cls, subclasses included,
     * or null when there is none.
     */
    static Fragment find(OtcAdvManagerFragment f, Class<? extends Fragment> cls) {
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(child)) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void aHiddenBuyAdGoesBackOnOfferOnlyForAVerifiedBuyerWithoutUnpaidOrTooManyCancelledOrders() throws Exception {
        State.Account advertiser = trader("130000001");
        State.Account seller = trader("130000002");
        OtcState.Ad buyAd;
        OtcState.Ad sellerAd = sellAd(seller);
        List<OtcState.Order> mine = new ArrayList<>();
        synchronized (server) {
            // Level 1 fails the first check, so the first tap must bring up the verification
            // warning.
            advertiser.level = 1;
            buyAd = otc.placeAd(advertiser.uid, OtcState.AD_BUY, "btc", "1", -100, "0", "1", "100", "10000", "3");
            otc.setAdStatus(advertiser.uid, buyAd.id, OtcState.AD_HIDDEN);
            // The advertiser also buys from others: three orders not paid yet.
            for (int i = 0; i < OtcState.MAX_UNPAID; i++) {
                mine.add(otc.placeOrder(advertiser.uid, sellerAd.id, "0.002"));
            }
        }
        OtcAdvManagerFragment hidden = hiddenAds(advertiser);

        // Not verified to level 2.
        assertEquals(2, ((OtcWarningKycDialog) show(hidden, OtcWarningKycDialog.class)).getArguments().getInt("type"));
        ((android.support.v4.app.DialogFragment) find(hidden, OtcWarningKycDialog.class)).dismiss();
        synchronized (server) {
            // Raising the level clears the first check, so the next tap reaches the unpaid-order
            // check; each tap meets the checks in this order.
            advertiser.level = 2;
        }
        // Three unpaid orders already.
        OtcUnProcessedOrderDialog unprocessed = (OtcUnProcessedOrderDialog) show(hidden, OtcUnProcessedOrderDialog.class);
        assertEquals(String.valueOf(OtcState.MAX_UNPAID), unprocessed.getArguments().getString("count"));
        unprocessed.dismiss();
        // Cancelled instead: buying waits a day after the third cancellation.
        synchronized (server) {
            // Cancelling all three orders clears the unpaid check and in turn trips the
            // cancellation check.
            for (OtcState.Order o : mine) {
                otc.cancel(advertiser.uid, o.id);
            }
        }
        OtcMoreCancleDialog tooMany = (OtcMoreCancleDialog) show(hidden, OtcMoreCancleDialog.class);
        // The timer must lie within 60 of a full OtcState.DAY and not above it, which allows for
        // the time passed since the cancellations.
        long timer = tooMany.getArguments().getLong("timer");
        assertTrue(String.valueOf(timer), timer > OtcState.DAY - 60 && timer <= OtcState.DAY);
        assertEquals(OtcState.AD_HIDDEN, buyAd.status);
    }

    @Test
    public void aHiddenSellAdOfAnAdvertiserWithoutAReceivingAccountAsksForOne() throws Exception {
        State.Account advertiser = trader("130000010");
        OtcState.Ad ad = sellAd(advertiser);
        synchronized (server) {
            otc.setAdStatus(advertiser.uid, ad.id, OtcState.AD_HIDDEN);
            // Removes every receiving account the advertiser has, so no account remains to receive
            // payment for the sell ad.
            otc.payments.removeAll(otc.paymentsOf(advertiser.uid));
        }
        OtcAdvManagerFragment hidden = hiddenAds(advertiser);

        assertNotNull(show(hidden, OtcSetPaymentMethodDialog.class));
        assertEquals(OtcState.AD_HIDDEN, ad.status);
    }

    // ---- releasing coins ------------------------------------------------------------------------

    @Test
    public void aWrongTradePasswordReleasesNothing() throws Exception {
        State.Account seller = trader("130000003");
        State.Account buyer = trader("130000004");
        OtcState.Order o = order(buyer, sellAd(seller), "0.01");
        synchronized (server) {
            // The buyer marks the order paid on the server, the state in which the seller can
            // release.
            otc.pay(buyer.uid, o.id, "3");
        }
        // The seller's frozen BTC before the attempt, compared afterwards to show that nothing was
        // released.
        BigDecimal held = funds.otc.frozen(seller.uid, "btc");

        OtcOrderDetailsActivity details = openFirstOrder(driver, openOrders(driver, seller));
        // The blue button on the details screen opens the trade password dialog, which is found
        // next by its tag.
        details.findViewById(R.id.ck_tv_order_detail_blue).performClick();
        OtcOrderInputPasswordDialog confirm = (OtcOrderInputPasswordDialog) dialog(driver, details, "otcOrderInputPasswordDialog");
        EditText pwd = confirm.getDialog().findViewById(R.id.ed_pwd);
        pwd.setText("trade124");
        showNextError();
        confirm.getDialog().findViewById(R.id.ck_tv_to_payment).performClick();

        driver.runUntilEquals("Wrong trade password", AccountRulesTest::toast, 15_000);
        assertEquals("", pwd.getText().toString());
        // The order stays paid, the seller's frozen coins are unchanged, and the buyer got no BTC.
        assertEquals(OtcState.PAID, o.status);
        assertAmount(held.toPlainString(), funds.otc.frozen(seller.uid, "btc"));
        assertAmount("0", funds.otc.available(buyer.uid, "btc"));
    }

    // ---- closing an ad --------------------------------------------------------------------------

    @Test
    public void anAdClosesOnlyWhenNoOrderRunsAndThenGivesBackTheCoinsItHeld() throws Exception {
        State.Account seller = trader("130000005");
        State.Account buyer = trader("130000006");
        OtcState.Ad ad = sellAd(seller);
        OtcState.Order o = order(buyer, ad, "0.01");

        openHub(driver, seller).findViewById(R.id.ll_adv).performClick();
        OtcAdvManagerActivity ads = driver.runUntil(OtcAdvManagerActivity.class, 10_000);
        OtcAdvManagerFragment active = (OtcAdvManagerFragment) ads.fragments.get(0);
        driver.runUntil("the active ads", () -> !active.mSrlOtcAdv.isRefreshing(), 15_000);
        showNextError();
        active.mRlvOtcAdvLst.getChildAt(0).findViewById(R.id.ck_otc_manage_tv_close).performClick();
        // The close is refused while the buyer's order runs, and the ad stays active.
        driver.runUntilEquals("The ad has orders in progress", AccountRulesTest::toast, 15_000);
        assertEquals(OtcState.AD_ACTIVE, ad.status);

        // The buyer cancels; now it closes.
        synchronized (server) {
            otc.cancel(buyer.uid, o.id);
        }
        active.mRlvOtcAdvLst.getChildAt(0).findViewById(R.id.ck_otc_manage_tv_close).performClick();
        // An empty active list after the reload is the sign that the close went through.
        driver.runUntil("the list is reloaded", () -> active.mAdvManagerAdapter.getData().isEmpty(), 15_000);
        assertEquals(OtcState.AD_CLOSED, ad.status);
        // Closing releases what the ad held: nothing stays frozen, and the seller's full 2 BTC is
        // available.
        assertAmount("0", funds.otc.frozen(seller.uid, "btc"));
        assertAmount("2", funds.otc.available(seller.uid, "btc"));
    }

    // ---- paying in time -------------------------------------------------------------------------

    @Test
    public void anOrderNotPaidInTimeIsCancelledAndItsCoinsGoBackToTheAd() throws Exception {
        State.Account seller = trader("130000007");
        State.Account buyer = trader("130000008");
        OtcState.Ad ad = sellAd(seller);
        OtcState.Order o = order(buyer, ad, "0.01");
        synchronized (server) {
            // The payment time is over.
            o.payDeadline = System.currentTimeMillis() / 1000 - 1;
        }

        OtcOrderActivity orders = openOrders(driver, buyer);
        assertEquals(OtcState.CANCELLED, orders.orderAdapter.getData().get(0).getStatus());
        OtcOrderDetailsActivity details = openFirstOrder(driver, orders);

        List<String> shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("The buyer did not pay in time"));
        assertEquals(OtcState.CANCEL_UNPAID, o.cancelType);
        // The cancel is marked as unpaid and the order's 0.01 goes back, leaving the ad with its
        // full 1.
        assertAmount("1", ad.left);
    }

    // ---- statistics -----------------------------------------------------------------------------

    @Test
    public void statisticsNeedEveryChoiceAndAStartBeforeTheEnd() throws Exception {
        State.Account a = trader("130000009");
        OtcOrderActivity orders = openOrders(driver, a);
        orders.findViewById(R.id.ck_rl_title_right).performClick();
        OtcOrderStatisticalActivity stats = driver.runUntil(OtcOrderStatisticalActivity.class, 10_000);

        // A search with nothing chosen names the first missing choice: buy or sell.
        stats.findViewById(R.id.bt_to_search).performClick();
        afterTap();
        assertEquals("Choose buy or sell.", toast());

        // With two of the three choices made, the message asks for the remaining one,
        // ck_ll_payment_currency.
        pick(stats, R.id.ck_ll_trad_type, 0);
        pick(stats, R.id.ck_ll_sele_currency, 0);
        stats.findViewById(R.id.bt_to_search).performClick();
        afterTap();
        assertEquals("Choose a currency.", toast());

        pick(stats, R.id.ck_ll_payment_currency, 0);
        // The end a year back, the start now.
        stats.findViewById(R.id.ck_ll_start_time).performClick();
        afterTap();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        stats.findViewById(R.id.ck_ll_end_time).performClick();
        afterTap();
        Dialog end = ShadowDialog.getLatestDialog();
        // The end picker's first wheel is set to last year before finishing, which puts the end
        // before the start.
        wheels(end.getWindow().getDecorView()).get(0).setValue(Calendar.getInstance().get(Calendar.YEAR) - 1);
        end.findViewById(R.id.tv_finish).performClick();
        stats.findViewById(R.id.bt_to_search).performClick();

        assertEquals("The start date must not be after the end date.", toast());
        assertNull(stats.getSupportFragmentManager().findFragmentByTag("otcOrderStatisticalDialog"));
    }

    /**
     * Opens the search dialog for one choice, taps the given row and waits until the dialog has
     * closed, which marks the choice as taken.
     */
    void pick(OtcOrderStatisticalActivity a, int id, int row) {
        a.findViewById(id).performClick();
        ((android.support.v7.widget.RecyclerView) dialog(driver, a, "otcSearchDialog").getDialog().findViewById(R.id.rlv_otc_search))
                .getChildAt(row).performClick();
        driver.runUntil("the choice taken", () -> a.getSupportFragmentManager().findFragmentByTag("otcSearchDialog") == null, 10_000);
    }
}

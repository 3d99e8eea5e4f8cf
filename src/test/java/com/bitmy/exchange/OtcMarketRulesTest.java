/*
 * Drives the app's OTC tab under Robolectric against an in-process server, then reads the server's
 * state directly to see what each tap really did. The server and its OTC and fund views are built
 * once and shared by all tests, while each test gets a fresh AppDriver that is closed after it. A
 * typical test places an ad under the server's lock, opens the tab as a user, accepts the
 * agreement, finds the ad's coin page and taps through a buy or sell dialog, then asserts on
 * toasts, dialogs, orders and balances.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountRulesTest.toast;
import static com.bitmy.exchange.OtcJobsTest.afterTap;
import static com.bitmy.exchange.OtcJobsTest.assertAmount;
import static com.bitmy.exchange.OtcJobsTest.bd;
import static com.bitmy.exchange.OtcJobsTest.trader;
import static com.bitmy.exchange.OtcMarketJobsTest.acceptAgreement;
import static com.bitmy.exchange.OtcMarketJobsTest.coinPage;
import static com.bitmy.exchange.OtcMarketJobsTest.openBuy;
import static com.bitmy.exchange.OtcMarketJobsTest.openSell;
import static com.bitmy.exchange.OtcMarketJobsTest.openOtcTab;
import static com.bitmy.exchange.OtcMarketJobsTest.sellerWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderBuyDialog;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderSellDialog;
import com.soldavan.android.otc.ui.dialog.OtcSetPaymentMethodDialog;
import com.soldavan.android.otc.ui.fragment.OtcFragment;
import com.soldavan.android.otc.ui.fragment.OtcHomeContainerFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Funds;
import server.OtcState;
import server.State;

/**
 * The rules the OTC market jobs rest on: an ad's price held at its safe price, the order dialogs'
 * amount and limit checks and the server's, the service agreement before trading, and what a
 * seller without a receiving account is offered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OtcMarketRulesTest {

    /**
     * Views over the shared server, set once in startServer and read by every test. Ads and orders
     * from one test stay on the server, so each test uses its own account numbers and takes counts
     * before acting.
     */
    static OtcState otc;
    static Funds funds;

    @BeforeClass
    public static void startServer() {
        OtcMarketJobsTest.startServer();
        otc = OtcState.of(server);
        funds = Funds.of(server);
    }

    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        driver.close();
        // Sticky events outlive the closed app; clearing them keeps one test's events from
        // reaching the next test's screens.
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    /**
     * Enters a fiat amount in the buy dialog's currency field, taps OK and calls afterTap before
     * returning, so the caller can then read the toast or the server's orders. An empty string is
     * passed through as is, which one test uses to get the empty-amount message.
     */
    static void pay(OtcAdvPlaceOrderBuyDialog buy, String money) {
        buy.mEdOtcDetailCurrency.requestFocus();
        buy.mEdOtcDetailCurrency.setText(money);
        buy.mBtToOk.performClick();
        afterTap();
    }

    @Test
    public void aSellAdBelowItsSafePriceIsOfferedAndOrderedAtTheSafePrice() throws Exception {
        State.Account seller = sellerWith("122000001", "btc", "1");
        State.Account buyer = trader("122000002");
        OtcState.Ad ad;
        BigDecimal safe;
        // The rate is read and the ad placed while holding the server's lock, the same lock every
        // test takes before changing server state.
        synchronized (server) {
            // Half the market rate, but never under 90% of it.
            safe = otc.rate("btc", "usd").multiply(bd("0.9")).setScale(2, RoundingMode.DOWN);
            // The ad is placed with safe as its safe price, and the assertions below expect the
            // list row, the dialog and the stored order all to carry that price.
            ad = otc.placeAd(seller.uid, OtcState.AD_SELL, "btc", "1", -5000, safe.toPlainString(), "0.5", "100", "100000", "3");
        }
        OtcFragment otcTab = openOtcTab(driver, buyer);
        acceptAgreement(driver, otcTab);
        OtcHomeContainerFragment page = coinPage(driver, otcTab, ad, 1);
        assertAmount(safe.toPlainString(), bd(page.mAdapter.getData().get(0).getActivity_price()));

        OtcAdvPlaceOrderBuyDialog buy = openBuy(driver, page);
        assertAmount(safe.toPlainString(), bd(buy.mCurrentPrice));
        pay(buy, "1000");
        driver.runUntil(OtcOrderDetailsActivity.class, 15_000);
        OtcState.Order o = otc.orders.get(otc.orders.size() - 1);
        assertEquals(ad, o.ad);
        assertAmount(safe.toPlainString(), o.price);
        // The coin amount is the fiat amount divided by the price, cut to 8 decimals: with a safe
        // price of 27000.00, 1000 / 27000 = 0.037037037… gives 0.03703703.
        assertAmount(bd("1000").divide(safe, 8, RoundingMode.DOWN).toPlainString(), o.number);
    }

    @Test
    public void theBuyDialogTakesOnlyAnAmountWithinTheAdsLimits() throws Exception {
        State.Account seller = sellerWith("122000003", "eth", "2");
        State.Account buyer = trader("122000004");
        OtcState.Ad ad;
        synchronized (server) {
            // One ETH is on offer with limits of 100 and 1000, the bounds that the three messages
            // below quote.
            ad = otc.placeAd(seller.uid, OtcState.AD_SELL, "eth", "1", 0, "0", "1", "100", "1000", "3");
        }
        // Counted before any tap, so the check below shows that no refused amount made an order.
        int orders = otc.orders.size();
        OtcFragment otcTab = openOtcTab(driver, buyer);
        acceptAgreement(driver, otcTab);
        OtcAdvPlaceOrderBuyDialog buy = openBuy(driver, coinPage(driver, otcTab, ad, 1));

        pay(buy, "");
        assertEquals("Enter an amount.", toast());
        // 99.99 and 1000.01 each sit one cent outside a limit, so the checks are tested right at
        // their edges.
        pay(buy, "99.99");
        assertEquals("The amount must be at least 100.00.", toast());
        pay(buy, "1000.01");
        assertEquals("The amount can be at most 1000.00.", toast());
        assertEquals(orders, otc.orders.size());
        assertAmount("1", ad.left);
        // After all three refusals the ad still has its whole 1 ETH, and the dialog stays open for
        // another try.
        assertTrue(buy.isAdded());
    }

    @Test
    public void aSaleBeyondTheBalanceIsRefusedAndHoldsNothing() throws Exception {
        State.Account advertiser = trader("122000005");
        // The seller holds only 50 USDT, while the ad buys up to 1000 with limits of 10 to 10000.
        State.Account seller = sellerWith("122000006", "usdt", "50");
        OtcState.Ad ad;
        synchronized (server) {
            ad = otc.placeAd(advertiser.uid, OtcState.AD_BUY, "usdt", "1", 0, "0", "1000", "10", "10000", "3");
        }
        OtcFragment otcTab = openOtcTab(driver, seller);
        acceptAgreement(driver, otcTab);
        otcTab.mRbSell.performClick();
        OtcHomeContainerFragment page = coinPage(driver, otcTab, ad, 1);
        OtcAdvPlaceOrderSellDialog sell = openSell(driver, page);

        // Within the ad's limits but more than the 50 USDT the seller has.
        sell.mEdOtcDetailCoin.requestFocus();
        sell.mEdOtcDetailCoin.setText("60");
        sell.mBtToOk.performClick();
        // The refusal comes from the server, so the toast is waited for rather than read once.
        driver.runUntilEquals("Insufficient balance", AccountRulesTest::toast, 15_000);
        // Nothing moved: the full 50 is still available, none is frozen for an order, and the ad
        // keeps its 1000.
        assertAmount("50", funds.otc.available(seller.uid, "usdt"));
        assertAmount("0", funds.otc.frozen(seller.uid, "usdt"));
        assertAmount("1000", ad.left);
        assertTrue(sell.isAdded());
    }

    @Test
    public void aSellerWithoutAReceivingAccountIsAskedToAddOne() throws Exception {
        State.Account advertiser = trader("122000007");
        State.Account seller = trader("122000008");
        OtcState.Ad ad;
        synchronized (server) {
            // Coins are credited directly rather than through sellerWith, which gives the seller 1
            // BTC to sell but, as the test expects, no receiving account.
            funds.otc.credit(seller.uid, "btc", bd("1"));
            ad = otc.placeAd(advertiser.uid, OtcState.AD_BUY, "btc", "2", 0, "0", "1", "100", "100000", "3");
        }
        OtcFragment otcTab = openOtcTab(driver, seller);
        acceptAgreement(driver, otcTab);
        otcTab.mRbSell.performClick();
        // The yuan ad: the currency pop.
        OtcHomeContainerFragment page = (OtcHomeContainerFragment) otcTab.mFragmentList.get(0);
        for (int i = 0; i < otcTab.mOtcOpenCoinListVoList.size(); i++) {
            if (otcTab.mOtcOpenCoinListVoList.get(i).getS_otc_coin_id().equals(ad.otcCoinId)) {
                page = (OtcHomeContainerFragment) otcTab.mFragmentList.get(i);
            }
        }
        // Every load the tab started has its answer: a late one would undo the choice.
        driver.runUntilAnswered(15_000);
        // Opens the reference-price currency pop and picks the option tagged 2, the same currency
        // argument the ad was placed with.
        page.mCkTvOtcReferencePrice.performClick();
        page.selectCoinPop.radioGroup.findViewWithTag("2").performClick();
        page = coinPage(driver, otcTab, ad, 1);
        // A copy for the lambdas below, which cannot capture page because page is reassigned.
        OtcHomeContainerFragment shown = page;
        shown.mRlvOtcHomeList.getChildAt(0).performClick();
        driver.runUntil("the ask for a receiving account", () -> shown.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OtcSetPaymentMethodDialog), 15_000);
        // The sell dialog, under the tag sellDilaog, must not have opened in place of the request
        // for an account.
        assertNull(shown.getChildFragmentManager().findFragmentByTag("sellDilaog"));
        boolean asked = false;
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            asked |= f instanceof OtcSetPaymentMethodDialog;
        }
        assertTrue(asked);
    }

    @Test
    public void theAgreementComesBackUntilAcceptedAndOrdersWaitForIt() throws Exception {
        State.Account seller = sellerWith("122000009", "usdt", "500");
        State.Account buyer = trader("122000010");
        OtcState.Ad ad;
        synchronized (server) {
            ad = otc.placeAd(seller.uid, OtcState.AD_SELL, "usdt", "1", 0, "0", "100", "10", "1000", "3");
        }
        OtcFragment otcTab = openOtcTab(driver, buyer);
        // Waits until both the dialog fragment and its Dialog exist, since the text is read from
        // the Dialog's window.
        driver.runUntil("the agreement", () -> otcTab.otcServiceAgreementDialog != null
                && otcTab.otcServiceAgreementDialog.getDialog() != null, 15_000);
        assertTrue(AppDriver.texts(otcTab.otcServiceAgreementDialog.getDialog().getWindow().getDecorView()).contains(otc.agreement));
        // Closed without accepting: ordering is refused.
        otcTab.otcServiceAgreementDialog.getDialog().cancel();
        OtcAdvPlaceOrderBuyDialog buy = openBuy(driver, coinPage(driver, otcTab, ad, 1));
        // Counted after the buy dialog opens and before paying, so only the paying tap is
        // measured.
        int orders = otc.orders.size();
        pay(buy, "20");
        driver.runUntilEquals("Accept the OTC service agreement first", AccountRulesTest::toast, 15_000);
        assertEquals(orders, otc.orders.size());
        assertFalse(otc.agreed.contains(buyer.uid));
        // The first run of the app ends here; each of the next two AppDrivers is a fresh start of
        // the app.
        driver.close();

        // The next start shows it again; accepted, it stays away.
        AppDriver again = new AppDriver();
        // Opened with null rather than the buyer, yet the agreement checked next is recorded for
        // the buyer, so this start runs as the same user.
        OtcFragment tab = openOtcTab(again, null);
        acceptAgreement(again, tab);
        assertTrue(otc.agreed.contains(buyer.uid));
        again.close();
        AppDriver third = new AppDriver();
        OtcFragment last = openOtcTab(third, null);
        // The tab's answers have come: its coin's ads.
        coinPage(third, last, ad, 1);
        // Either the agreement dialog was never made on this start, or it is not attached.
        assertTrue(last.otcServiceAgreementDialog == null || !last.otcServiceAgreementDialog.isAdded());
        third.close();
    }
}

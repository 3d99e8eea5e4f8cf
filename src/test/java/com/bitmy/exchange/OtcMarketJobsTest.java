package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.OtcJobsTest.assertAmount;
import static com.bitmy.exchange.OtcJobsTest.bd;
import static com.bitmy.exchange.OtcJobsTest.trader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderBuyDialog;
import com.soldavan.android.otc.ui.fragment.OtcFragment;
import com.soldavan.android.otc.ui.fragment.OtcHomeContainerFragment;
import com.soldavan.bitz.NMainActivity;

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
 * The OTC market jobs, each from the program's start (the OTC tab of NMainActivity) against the
 * server stand-in: buying from and selling to an ad, the OTC account's balances with transfers and
 * their records, help, evaluation and region search. Ads are placed on the web (OtcState.placeAd).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OtcMarketJobsTest {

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
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    /** Starts the program (logged in to the account, if any) and opens the OTC tab. */
    static OtcFragment openOtcTab(AppDriver driver, State.Account a) {
        if (a != null) {
            loggedInBefore(a);
        }
        driver.launch();
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        tabs.getChildAt(main.tabManager.getTabIndex("otc")).performClick();
        driver.run(1500);
        return (OtcFragment) main.getFragment(main.tabManager.getTabIndex("otc"));
    }

    /** Shows the coin's page of the OTC tab and waits for its ads. */
    static OtcHomeContainerFragment coinPage(AppDriver driver, OtcFragment otcTab, OtcState.Ad ad, int ads) {
        for (int i = 0; i < otcTab.mOtcOpenCoinListVoList.size(); i++) {
            if (otcTab.mOtcOpenCoinListVoList.get(i).getS_otc_coin_id().equals(ad.otcCoinId)) {
                otcTab.mMarketsViewpager.setCurrentItem(i);
                driver.run(300);
                OtcHomeContainerFragment page = (OtcHomeContainerFragment) otcTab.mFragmentList.get(i);
                driver.runUntil("the ads of the coin", () -> page.mAdapter.getData().size() == ads
                        && page.mRlvOtcHomeList.getChildCount() >= ads, 5_000);
                return page;
            }
        }
        throw new AssertionError("no page for coin " + ad.otcCoinId);
    }

    /** Accepts the service agreement the OTC tab shows at first. */
    static void acceptAgreement(AppDriver driver, OtcFragment otcTab) {
        driver.runUntil("the agreement", () -> otcTab.otcServiceAgreementDialog != null
                && otcTab.otcServiceAgreementDialog.getDialog() != null, 5_000);
        otcTab.otcServiceAgreementDialog.getDialog().findViewById(R.id.ck_bt_ok).performClick();
        driver.run(1000);
    }

    // ---- job 55: buy from an ad ------------------------------------------------------------------

    @Test
    public void buyFromASellAdOpensTheNewOrder() throws Exception {
        State.Account seller = trader("121000001");
        State.Account buyer = trader("121000002");
        OtcState.Ad ad = OtcJobsTest.sellAd(seller);

        OtcFragment otcTab = openOtcTab(driver, buyer);
        acceptAgreement(driver, otcTab);
        assertTrue(otc.agreed.contains(buyer.uid));
        OtcHomeContainerFragment page = coinPage(driver, otcTab, ad, 1);
        String price;
        synchronized (server) {
            price = otc.price(ad).toPlainString();
        }
        List<String> row = AppDriver.texts(page.mRlvOtcHomeList.getChildAt(0));
        assertTrue(row.toString(), row.contains(seller.nickname));

        page.mRlvOtcHomeList.getChildAt(0).performClick();
        driver.run(1500);
        OtcAdvPlaceOrderBuyDialog buy = (OtcAdvPlaceOrderBuyDialog) page.getChildFragmentManager().findFragmentByTag("buyDialog");
        assertNotNull(buy);
        driver.runUntil("the ad's price", () -> price.equals(buy.mCurrentPrice), 5_000);
        buy.mEdOtcDetailCurrency.requestFocus();
        buy.mEdOtcDetailCurrency.setText("500");
        driver.run(200);
        String coins = buy.mEdOtcDetailCoin.getText().toString();
        assertEquals(bd("500").divide(bd(price), 8, java.math.RoundingMode.DOWN).toPlainString(), coins);
        buy.mBtToOk.performClick();
        OtcOrderDetailsActivity details = driver.runUntil(OtcOrderDetailsActivity.class, 5_000);
        driver.run(2000);

        OtcState.Order o;
        synchronized (server) {
            o = otc.orders.get(otc.orders.size() - 1);
        }
        assertEquals(o.id, details.mOrderId);
        assertEquals(List.of(buyer.uid, seller.uid, OtcState.UNPAID), List.of(o.buyer(), o.seller(), o.status));
        assertAmount(coins, o.number);
        assertAmount("1", ad.left.add(o.number));
        List<String> shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("otc_wait_buyer_payment"));
    }
}

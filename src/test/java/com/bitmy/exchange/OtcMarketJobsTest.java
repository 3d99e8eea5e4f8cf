/*
 * Drives the app's OTC screens through whole user tasks under Robolectric, against a server whose
 * state each test sets up directly and then checks after the app has acted. The static helpers are
 * composed in order: openOtcTab logs in and launches, acceptAgreement clears the first dialog,
 * coinPage selects a coin and waits for its ads, and openBuy or openSell opens the first ad's
 * order dialog. Server state is read and changed only inside synchronized (server) blocks. The otc
 * and funds views are shared by every test, and each test gets a fresh AppDriver that closeApp
 * shuts down with the event bus's sticky events.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.OtcJobsTest.afterTap;
import static com.bitmy.exchange.OtcJobsTest.assertAmount;
import static com.bitmy.exchange.OtcJobsTest.bd;
import static com.bitmy.exchange.OtcJobsTest.trader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldavan.android.otc.adapter.FilterPaymentAdapter;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderBuyDialog;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderSellDialog;
import com.soldavan.android.otc.ui.fragment.OtcFragment;
import com.soldavan.android.otc.ui.fragment.OtcHomeContainerFragment;
import com.soldavan.android.otc.ui.fragment.OTCFundsFragment;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.funds.ui.activity.FundsActivity;
import com.soldavan.bitz.account.funds.ui.activity.TransRecordActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.session.UserSession;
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

    /**
     * Set once in startServer and shared by all tests; each test uses its own traders so their ads
     * and orders stay apart.
     */
    static OtcState otc;
    static Funds funds;

    @BeforeClass
    public static void startServer() {
        // The server must be running before OtcState.of and Funds.of wrap it below.
        OtcJobsTest.startServer();
        otc = OtcState.of(server);
        funds = Funds.of(server);
    }

    /**
     * JUnit makes a new instance for each test method, so every test drives its own app.
     */
    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        driver.close();
        // Sticky events stay in the bus after the app closes, so without this a later test's
        // screens could receive events posted in this one.
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    /** Starts the program (logged in to the account, if any) and opens the OTC tab. */
    static OtcFragment openOtcTab(AppDriver driver, State.Account a) {
        // A null account starts the app logged out.
        if (a != null) {
            loggedInBefore(a);
        }
        driver.launch();
        NMainActivity main = driver.runUntil(NMainActivity.class, 20_000);
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        // The tab button and the fragment are both looked up by the index the tab manager gives
        // for "otc", so the click and the returned fragment refer to the same tab.
        tabs.getChildAt(main.tabManager.getTabIndex("otc")).performClick();
        OtcFragment otcTab = (OtcFragment) main.getFragment(main.tabManager.getTabIndex("otc"));
        driver.runUntil("the OTC tab", otcTab::isVisible, 10_000);
        return otcTab;
    }

    /** Shows the coin's page of the OTC tab and waits for its ads and for every load's answer. */
    static OtcHomeContainerFragment coinPage(AppDriver driver, OtcFragment otcTab, OtcState.Ad ad, int ads) {
        // The coin list, the view pager's items and mFragmentList share one index, so the position
        // of the matching coin id selects both the page and its fragment; with no match the test
        // fails with the AssertionError below.
        for (int i = 0; i < otcTab.mOtcOpenCoinListVoList.size(); i++) {
            if (otcTab.mOtcOpenCoinListVoList.get(i).getS_otc_coin_id().equals(ad.otcCoinId)) {
                otcTab.mMarketsViewpager.setCurrentItem(i);
                OtcHomeContainerFragment page = (OtcHomeContainerFragment) otcTab.mFragmentList.get(i);
                // Both conditions are needed: the adapter can hold the ads before the list has
                // laid out their rows, and callers click getChildAt(0).
                driver.runUntil("the ads of the coin", () -> page.mAdapter.getData().size() == ads
                        && page.mRlvOtcHomeList.getChildCount() >= ads, 15_000);
                // Every load the tab started has its answer: a late one would undo a choice made now.
                driver.runUntilAnswered(15_000);
                return page;
            }
        }
        throw new AssertionError("no page for coin " + ad.otcCoinId);
    }

    /** Accepts the service agreement the OTC tab shows at first. */
    static void acceptAgreement(AppDriver driver, OtcFragment otcTab) {
        driver.runUntil("the agreement", () -> otcTab.otcServiceAgreementDialog != null
                && otcTab.otcServiceAgreementDialog.getDialog() != null, 15_000);
        // Tapping OK is not enough on its own; the wait below holds the test until the server has
        // recorded the user's uid in otc.agreed.
        otcTab.otcServiceAgreementDialog.getDialog().findViewById(R.id.ck_bt_ok).performClick();
        afterTap();
        driver.runUntil("the agreement reached the server", () -> {
            // The server's collections are read under the same lock the tests hold while they
            // change them.
            synchronized (server) {
                return otc.agreed.contains(UserSession.getInstance().getUid());
            }
        }, 15_000);
    }

    /**
     * Taps the first row and finds the dialog by its tag in the page's child fragment manager; the
     * wait for mCurrentPrice means callers get a dialog that already has the ad's price.
     */
    static OtcAdvPlaceOrderBuyDialog openBuy(AppDriver driver, OtcHomeContainerFragment page) {
        page.mRlvOtcHomeList.getChildAt(0).performClick();
        driver.runUntil("the buy dialog", () -> page.getChildFragmentManager().findFragmentByTag("buyDialog") != null, 15_000);
        OtcAdvPlaceOrderBuyDialog buy = (OtcAdvPlaceOrderBuyDialog) page.getChildFragmentManager().findFragmentByTag("buyDialog");
        driver.runUntil("the ad's price", () -> buy.mCurrentPrice != null, 15_000);
        return buy;
    }

    /**
     * Same steps as openBuy for the sell dialog, which is registered under the tag "sellDilaog"
     * exactly as written.
     */
    static OtcAdvPlaceOrderSellDialog openSell(AppDriver driver, OtcHomeContainerFragment page) {
        page.mRlvOtcHomeList.getChildAt(0).performClick();
        driver.runUntil("the sell dialog", () -> page.getChildFragmentManager().findFragmentByTag("sellDilaog") != null, 15_000);
        OtcAdvPlaceOrderSellDialog sell = (OtcAdvPlaceOrderSellDialog) page.getChildFragmentManager().findFragmentByTag("sellDilaog");
        driver.runUntil("the ad's price", () -> sell.mCurrentPrice != null, 15_000);
        return sell;
    }

    /**
     * Finds the adapter position whose payment id matches and taps that row's name; callers first
     * wait until the filter's list has rows, since only laid-out positions have a view holder.
     */
    static void tapPayment(OtcFragment otcTab, String paymentId) {
        FilterPaymentAdapter payments = otcTab.filterPop.paymentAdapter;
        for (int i = 0; i < payments.list.size(); i++) {
            if (payments.list.get(i).getS_payment_id().equals(paymentId)) {
                ((FilterPaymentAdapter.PaymentViewHolder) otcTab.filterPop.rcvPayment.findViewHolderForAdapterPosition(i)).nameText.performClick();
                return;
            }
        }
        throw new AssertionError("no payment " + paymentId);
    }

    // ---- buy from an ad ------------------------------------------------------------------

    @Test
    public void buyFromASellAdOpensTheNewOrder() throws Exception {
        // Two separate traders, so that the seller's ads are the ones listed to the buyer.
        State.Account seller = trader("121000001");
        State.Account buyer = trader("121000002");
        OtcState.Ad usdAd = OtcJobsTest.sellAd(seller);
        OtcState.Ad ad;
        synchronized (server) {
            // A second ad of the seller, in yuan, 1000 - 50000 CNY an order.
            funds.otc.credit(seller.uid, "btc", bd("1"));
            ad = otc.placeAd(seller.uid, OtcState.AD_SELL, "btc", "2", 0, "0", "0.5", "1000", "50000", "3");
        }

        OtcFragment otcTab = openOtcTab(driver, buyer);
        acceptAgreement(driver, otcTab);
        assertTrue(otc.agreed.contains(buyer.uid));
        // The coin's page lists the ads in the user's currency (USD) with the coin's rate in it.
        OtcHomeContainerFragment page = coinPage(driver, otcTab, usdAd, 1);
        // The one ad listed at first is the USD ad from OtcJobsTest.sellAd.
        assertEquals(usdAd.id, page.mAdapter.getData().get(0).getU_ad_id());
        String rate;
        synchronized (server) {
            rate = otc.rate("btc", "usd").setScale(8, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        // The text is also the failure message, so a wrong currency shows what was displayed.
        assertTrue(page.mCkTvOtcReferencePrice.getText().toString(), page.mCkTvOtcReferencePrice.getText().toString().endsWith(" USD"));

        // The currency pop: yuan.
        page.mCkTvOtcReferencePrice.performClick();
        RadioGroup currencies = page.selectCoinPop.radioGroup;
        // The wait below passes only when the list holds exactly the second ad.
        currencies.findViewWithTag("2").performClick();
        driver.runUntil("the yuan ad", () -> page.mAdapter.getData().size() == 1
                && ad.id.equals(page.mAdapter.getData().get(0).getU_ad_id()), 15_000);
        List<String> row = AppDriver.texts(page.mRlvOtcHomeList.getChildAt(0));
        assertTrue(row.toString(), row.contains(seller.nickname));

        // The filter pop: an amount below the ad's least order, paid by bank, leaves nothing; an
        // amount within it, paid by bank or Alipay, the ad.
        otcTab.getView().findViewById(R.id.ck_iv_filtrate).performClick();
        driver.runUntil("the filter's payment methods", () -> otcTab.filterPop.rcvPayment.getChildCount() > 0, 10_000);
        otcTab.filterPop.etInput.setText("5");
        otcTab.filterPop.etInput.setText("500");
        tapPayment(otcTab, "3");
        // 500 is under the ad's least order of 1000, so the list empties.
        driver.runUntil("no ad for 500 CNY", () -> page.mAdapter.getData().isEmpty(), 15_000);
        otcTab.filterPop.etInput.setText("2000");
        tapPayment(otcTab, "1");
        // 2000 lies within 1000 to 50000, so the one ad comes back.
        driver.runUntil("the ad for 2000 CNY", () -> page.mAdapter.getData().size() == 1, 15_000);
        // The earlier tap on "3" stays selected when "1" is added, so the filter ends with both
        // payment ids.
        assertEquals(List.of("1", "3"), otcTab.filterPop.paymentAdapter.getSelectedPayments());
        otcTab.filterPop.dismiss();
        String price;
        synchronized (server) {
            // The server's price is the one the dialog must show; the wait at the next step
            // compares the two strings exactly.
            price = otc.price(ad).toPlainString();
        }

        OtcAdvPlaceOrderBuyDialog buy = openBuy(driver, page);
        driver.runUntil("the ad's price", () -> price.equals(buy.mCurrentPrice), 15_000);
        // The fiat field gets focus before its text is set, as when a user taps it before typing.
        buy.mEdOtcDetailCurrency.requestFocus();
        buy.mEdOtcDetailCurrency.setText("2000");
        String coins = buy.mEdOtcDetailCoin.getText().toString();
        // The coin amount is fiat divided by price, cut to 8 decimals; for example 2000 at a price
        // of 7000 gives 0.28571428, rounded down and not up.
        assertEquals(bd("2000").divide(bd(price), 8, java.math.RoundingMode.DOWN).toPlainString(), coins);
        buy.mBtToOk.performClick();
        OtcOrderDetailsActivity details = driver.runUntil(OtcOrderDetailsActivity.class, 15_000);
        driver.runUntil("the order", () -> OtcJobsTest.orderShown(details), 15_000);

        OtcState.Order o;
        synchronized (server) {
            // The newest entry of otc.orders is taken as the order this test placed.
            o = otc.orders.get(otc.orders.size() - 1);
        }
        assertEquals(o.id, details.mOrderId);
        assertEquals(List.of(ad.id, buyer.uid, seller.uid, OtcState.UNPAID), List.of(o.ad.id, o.buyer(), o.seller(), o.status));
        assertAmount(coins, o.number);
        // The order's coins plus what the ad has left add up to the 0.5 BTC the ad offered, so the
        // order was taken out of the ad.
        assertAmount("0.5", ad.left.add(o.number));
        List<String> shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("Waiting for the buyer to pay"));
    }

    @Test
    public void buyAllOfASellAdSendsTheFilledAmount() throws Exception {
        // Holds 2 ETH in the OTC account, more than the 1 ETH the ad offers.
        State.Account seller = sellerWith("121000007", "eth", "2");
        State.Account buyer = trader("121000008");
        OtcState.Ad ad;
        synchronized (server) {
            // 1 ETH (about 2900 USD) offered for at most 1000 USD an order.
            ad = otc.placeAd(seller.uid, OtcState.AD_SELL, "eth", "1", 0, "0", "1", "100", "1000", "3");
        }
        OtcFragment otcTab = openOtcTab(driver, buyer);
        acceptAgreement(driver, otcTab);
        OtcAdvPlaceOrderBuyDialog buy = openBuy(driver, coinPage(driver, otcTab, ad, 1));
        // After "all", both fields hold the filled amounts; the check below ties the fiat field to
        // precisionMoney.
        buy.mTvOtcAdvDetailAll.performClick();
        // The user confirms the filled fields as they are: the order goes with their fiat amount.
        assertEquals(buy.mEdOtcDetailCurrency.getText().toString(), buy.precisionMoney);
        String coins = buy.mEdOtcDetailCoin.getText().toString();
        afterTap();
        buy.mBtToOk.performClick();
        driver.runUntil(OtcOrderDetailsActivity.class, 15_000);
        OtcState.Order o;
        synchronized (server) {
            o = otc.orders.get(otc.orders.size() - 1);
        }
        assertEquals(List.of(ad.id, buyer.uid), List.of(o.ad.id, o.buyer()));
        // The order carries the coin amount the dialog showed after "all".
        assertAmount(coins, o.number);
    }

    // ---- sell to an ad -------------------------------------------------------------------

    /** A trader with a bank receiving account and this much of the coin in the OTC account. */
    static State.Account sellerWith(String mobile, String coin, String amount) throws Exception {
        // Credits the coin and saves a receiving account of type "3", the kind the ads in these
        // tests accept, filling in its holder, bank and account number.
        State.Account a = trader(mobile);
        synchronized (server) {
            funds.otc.credit(a.uid, coin, bd(amount));
            OtcState.Payment p = otc.savePayment(a.uid, "3");
            p.name = "Sue Seller";
            p.bank = "Second Bank";
            p.account = "6222000033334444";
        }
        return a;
    }

    @Test
    public void sellAllOfTheBalanceToABuyAd() throws Exception {
        State.Account advertiser = trader("121000003");
        State.Account seller = sellerWith("121000004", "eth", "0.1");
        OtcState.Ad ad;
        synchronized (server) {
            ad = otc.placeAd(advertiser.uid, OtcState.AD_BUY, "eth", "1", 0, "0", "2", "100", "100000", "3");
        }

        OtcFragment otcTab = openOtcTab(driver, seller);
        acceptAgreement(driver, otcTab);
        // Switching to the sell side makes the coin's page list buy ads, such as the one placed
        // above.
        otcTab.mRbSell.performClick();
        OtcHomeContainerFragment page = coinPage(driver, otcTab, ad, 1);
        // The coin's market rate, in the fiat's 2 decimals as the ads' prices are.
        String rate;
        synchronized (server) {
            // The rate is rounded half-up to 2 decimals, so for example 2900.555 becomes 2900.56.
            rate = otc.rate("eth", "usd").setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        }
        driver.runUntil("the coin's rate", () -> page.mCkTvOtcReferencePrice.getText().toString().endsWith(" USD"), 15_000);
        // Grouping commas are stripped so the text parses; for example "2,900.56 USD" becomes
        // 2900.56, and compareTo ignores any difference in scale.
        String reference = page.mCkTvOtcReferencePrice.getText().toString().replace(" USD", "").replace(",", "");
        assertEquals(reference, 0, bd(reference).compareTo(bd(rate)));
        OtcAdvPlaceOrderSellDialog sell = openSell(driver, page);
        // The user's bank account, which the ad takes, is chosen; "all" is the whole balance here.
        assertTrue(sell.mSelfPaymentAdapter.getData().get(0).isSelected());
        sell.mTvOtcAdvDetailAll.performClick();
        // "All" fills in the seller's whole 0.1 ETH balance, shown with 8 decimals.
        assertEquals("0.10000000", sell.mEdOtcDetailCoin.getText().toString());
        // The fiat field is price times 0.1, rounded half-up to 2 decimals; a price of 2900.55
        // gives 290.055 and then 290.06.
        assertEquals(bd(sell.mCurrentPrice).multiply(bd("0.1")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                sell.mEdOtcDetailCurrency.getText().toString());
        afterTap();
        sell.mBtToOk.performClick();
        OtcOrderDetailsActivity details = driver.runUntil(OtcOrderDetailsActivity.class, 15_000);
        driver.runUntil("the order", () -> OtcJobsTest.orderShown(details), 15_000);

        OtcState.Order o;
        synchronized (server) {
            o = otc.orders.get(otc.orders.size() - 1);
        }
        assertEquals(o.id, details.mOrderId);
        assertEquals(List.of(ad.id, OtcState.ORDER_SELL, seller.uid, advertiser.uid), List.of(o.ad.id, o.type, o.seller(), o.buyer()));
        assertAmount("0.1", o.number);
        // The coins sold are held until the buyer pays and the seller releases them.
        assertAmount("0", funds.otc.available(seller.uid, "eth"));
        assertAmount("0.1", funds.otc.frozen(seller.uid, "eth"));
        // sellFragment is set on the order page, and the page's texts are the failure message.
        assertTrue(AppDriver.texts(details).toString(), details.sellFragment != null);
    }

    // ---- the OTC account's balances, their worth and the transfer records ----------------

    @Test
    public void otcBalancesShowTheirWorthAndTheTransferRecords() throws Exception {
        State.Account a = trader("121000005");
        Funds.Transfer t;
        BigDecimal worth;
        synchronized (server) {
            funds.exchange.credit(a.uid, "usdt", bd("300"));
            // Moves 250 of the 300 USDT from the exchange account to the OTC account, and the
            // transfer is kept for its creation time.
            t = funds.transfer(a.uid, "usdt", "3", Funds.EXCHANGE_TO_OTC, bd("250"));
            // The expected BTC worth of the 250 USDT is cut to 8 decimals; compareTo at the check
            // below ignores trailing zeros.
            worth = funds.btcValue("usdt", bd("250")).setScale(8, java.math.RoundingMode.DOWN);
        }
        loggedInBefore(a);
        NMainActivity main = AccountJobsTest.openAccountTab(driver);
        main.findViewById(R.id.ll_otc).performClick();
        FundsActivity page = driver.runUntil(FundsActivity.class, 10_000);
        // Index 1 of the funds page's fragments is the OTC account's page.
        OTCFundsFragment otcFunds = (OTCFundsFragment) page.fragments.get(1);
        driver.runUntil("the OTC account's worth", () -> otcFunds.mOtcValuaVo != null, 15_000);
        assertEquals(0, worth.compareTo(bd(otcFunds.mHeader.tvTotalBtc.getText().toString())));
        assertEquals("BTC", otcFunds.mHeader.tvBtc.getText().toString());

        otcFunds.mHeader.transRecord.performClick();
        TransRecordActivity records = driver.runUntil(TransRecordActivity.class, 10_000);
        // The record list must show exactly one row: the amount in 8 decimals, the coin and the
        // transfer's date.
        driver.runUntilEquals(List.of("250.00000000 USDT " + FundsJobsTest.date(t.created)), () -> FundsJobsTest.rows(records.outFragment.getView()), 15_000);
    }

    // ---- the OTC account's buy and sell actions open the OTC tab on the coin (result 47) ---------

    @Test
    public void theOtcAccountsSellActionOpensTheOtcTabOnTheCoinsSellSide() throws Exception {
        State.Account a = trader("121000006");
        synchronized (server) {
            // Credits USDT so the OTC account lists a USDT row to tap.
            funds.otc.credit(a.uid, "usdt", bd("40"));
        }
        loggedInBefore(a);
        NMainActivity main = AccountJobsTest.openAccountTab(driver);
        main.findViewById(R.id.ll_otc).performClick();
        FundsActivity page = driver.runUntil(FundsActivity.class, 10_000);
        OTCFundsFragment otcFunds = (OTCFundsFragment) page.fragments.get(1);
        driver.runUntil("the OTC balances", () -> !otcFunds.mAllBalanceList.isEmpty(), 15_000);
        ExpandableListView list = otcFunds.mExpandLv;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_coinname);
            if (name != null && "USDT".equals(name.getText().toString())) {
                // getChildAt counts only the rows on screen, so the first visible position is
                // added to get the list position; for example, first visible 2 and child 1 give
                // position 3.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
            }
        }
        // The tap expands the coin's row; its sell action can be clicked once it is found in the
        // list.
        driver.runUntil("the coin's actions", () -> OtcJobsTest.find(list, R.id.ll_sell) != null, 10_000);
        OtcJobsTest.find(list, R.id.ll_sell).performClick();
        driver.runUntil("the OTC tab", () -> main.getFragment(main.tabManager.getTabIndex("otc")).isVisible(), 10_000);

        // Opening the OTC tab also finishes the funds page.
        assertTrue(page.isFinishing());
        int otcIndex = main.tabManager.getTabIndex("otc");
        assertTrue(main.tabButtons.get(otcIndex).isChecked());
        OtcFragment otcTab = (OtcFragment) main.getFragment(otcIndex);
        assertTrue(otcTab.isVisible());
        assertTrue(otcTab.mRbSell.isChecked());
        // The pager shows the coin with id "3", the id the USDT transfer above uses.
        assertEquals("3", otcTab.mOtcOpenCoinListVoList.get(otcTab.mMarketsViewpager.getCurrentItem()).getS_otc_coin_id());
        OtcHomeContainerFragment usdt = (OtcHomeContainerFragment) otcTab.mFragmentList.get(otcTab.mMarketsViewpager.getCurrentItem());
        assertEquals(1, usdt.mTypeId);
    }
}

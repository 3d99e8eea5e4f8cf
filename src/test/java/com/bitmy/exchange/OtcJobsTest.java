/*
 * Runs the app's OTC screens end to end under Robolectric against an in-process server, one test
 * per job. The helpers compose: trader, sellAd and order seed the server's state, and openHub,
 * openOrders and openFirstOrder drive the app from launch down to one order's page. Every step
 * that needs the app to react waits through driver.runUntil, which polls a condition under a time
 * limit. What the other party or the IM service would do is done by changing OtcState directly and
 * then calling deliver. Every change to the server's state is made while holding the server
 * object's lock. The server and its OtcState and Funds views live for the whole class, while each
 * test gets its own AppDriver and uses trader mobiles no other test uses.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.md5;
import static com.bitmy.exchange.AccountJobsTest.openAccountTab;
import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.soldavan.android.otc.im.OTCIMActivity;
import com.soldavan.android.otc.ui.activity.OtcAddPaymentMethodActivity;
import com.soldavan.android.otc.ui.activity.OtcAdvManagerActivity;
import com.soldavan.android.otc.ui.activity.OtcAdvManagerDetailActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderStatisticalActivity;
import com.soldavan.android.otc.ui.activity.OtcPaymentManageShowActivity;
import com.soldavan.android.otc.ui.dialog.OtcOrderInputPasswordDialog;
import com.soldavan.android.otc.ui.fragment.OTCFundsFragment;
import com.soldavan.android.otc.ui.fragment.OtcAdvManagerFragment;
import com.soldavan.android.otc.ui.fragment.OtcOrderDetailsBuyFragment;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.funds.ui.activity.FundsActivity;
import com.soldavan.bitz.account.funds.ui.activity.TransferActivity;
import com.soldavan.bitz.account.other.activity.OtcPaymentManageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.account.session.UserSession;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.AccountState;
import server.Funds;
import server.OtcState;
import server.State;

/**
 * The OTC jobs of the user's own side, each from the program's start (the Account tab of
 * NMainActivity: its OTC row opens OtcPaymentManageActivity, its OTC account row the OTC page of
 * FundsActivity) against the server stand-in: the hub with its badge, receiving accounts, the
 * user's ads, orders, statistics, an order as buyer and as seller, and the order's chat. Ads are
 * placed on the web and orders on them from the OTC market, and the other party acts on another
 * device: the tests do those through the stand-in's OtcState, and the IM service's deliveries
 * through the IM SDK stand-in, as they happen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OtcJobsTest {

    /**
     * The OTC part of the class-wide server. Tests read ads, orders, evaluations and chat through
     * it, and call pay, release and say on it to act as the other party.
     */
    static OtcState otc;
    /**
     * Balances on the same server. Tests credit coins before a screen opens, and afterwards
     * compare available and frozen amounts with what the screen did.
     */
    static Funds funds;

    /**
     * Runs once for the class, so every test shares one server and the accounts and orders that
     * earlier tests left on it.
     */
    @BeforeClass
    public static void startServer() {
        // The server has to exist before OtcState.of and Funds.of are called on it, so it is
        // started first.
        AccountJobsTest.startServer();
        otc = OtcState.of(server);
        funds = Funds.of(server);
    }

    /**
     * JUnit makes a new instance for each test method, so each test starts its own app through a
     * fresh driver.
     */
    final AppDriver driver = new AppDriver();

    /**
     * Runs after every test, even a failed one, so the next test never finds this test's screens
     * still open.
     */
    @After
    public void closeApp() {
        // Closes the app before its sticky events are dropped, so nothing re-posts one after the
        // clear.
        driver.close();
        // The process ends with the app: its kept events go too.
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    /**
     * Builds from the string, so "0.01" keeps its exact decimal value with no binary rounding.
     */
    static BigDecimal bd(String v) {
        return new BigDecimal(v);
    }

    /**
     * Compares by compareTo rather than equals, so scale is ignored: "0.01" matches 0.01000000
     * (compareTo gives 0), where equals would fail. The failure message shows both values.
     */
    static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " <> " + actual, 0, bd(expected).compareTo(actual));
    }

    /** A verified trader (level 2) with the trade password "trade123". */
    static State.Account trader(String mobile) throws Exception {
        // Creates the account through the account tests' helper, with a country code of "60", an
        // email derived from the mobile and a login password. Its other fields are then set under
        // the lock.
        State.Account a = account("60", mobile, mobile + "@example.org", "abc12345");
        synchronized (server) {
            // The order and ad tests need a verified account, and the hub's OTC jobs run at this
            // level.
            a.level = 2;
            // Stored as an MD5 hash, the same form the server compares against when a dialog sends
            // "trade123".
            a.tradePassword = md5("trade123");
            // The last three digits of the mobile name the trader: for "120000001" the nickname is
            // "trader001".
            a.nickname = "trader" + mobile.substring(mobile.length() - 3);
        }
        return a;
    }

    /** The seller's bank account, and a sell ad of 1 BTC for USD at 1% over the market, 100 - 100000 USD an order. */
    static OtcState.Ad sellAd(State.Account seller) throws Exception {
        // The credit, the payment account and the ad are made under one hold of the lock, so the
        // app never sees a half-made seller.
        synchronized (server) {
            // Two BTC in the OTC account covers the one-coin ad, and the ad's coins are held out
            // of it.
            funds.otc.credit(seller.uid, "btc", bd("2"));
            // Saved under kind "3". The receiving-accounts test shows this is the kind the bank
            // form writes, and the buyer's page shows these bank fields.
            OtcState.Payment p = otc.savePayment(seller.uid, "3");
            p.name = "Sam Seller";
            p.bank = "First Bank";
            p.subbranch = "Main St";
            p.account = "6222000011112222";
            return otc.placeAd(seller.uid, OtcState.AD_SELL, "btc", "1", 100, "0", "1", "100", "100000", "3");
        }
    }

    /** The buyer answers the ad for a number of coins in the OTC market. */
    static OtcState.Order order(State.Account buyer, OtcState.Ad ad, String number) throws Exception {
        // The server works out the order's amount and fee. Tests read o.amount and o.fee
        // afterwards instead of computing a price themselves.
        synchronized (server) {
            return otc.placeOrder(buyer.uid, ad.id, number);
        }
    }

    /** Starts the program logged in to the account and opens the OTC hub from the Account tab. */
    static OtcPaymentManageActivity openHub(AppDriver driver, State.Account a) {
        // The login is stored before the app starts, so it opens already signed in to this
        // account.
        loggedInBefore(a);
        // This lands on the Account tab, where the OTC row used below lives.
        NMainActivity main = openAccountTab(driver);
        // The OTC screens read the user's details, which the Account tab loads.
        driver.runUntil("the user's details", () -> UserSession.getInstance().getUserInfo() != null, 15_000);
        // This row opens the hub. The otcAccountPage test uses another row, ll_otc, which opens
        // the funds page instead.
        main.findViewById(R.id.al_otc).performClick();
        OtcPaymentManageActivity hub = driver.runUntil(OtcPaymentManageActivity.class, 10_000);
        return hub;
    }

    /** The hub's order row: the user's OTC orders. */
    static OtcOrderActivity openOrders(AppDriver driver, State.Account a) {
        // Each call starts the app and walks in from the Account tab, so it can be used only once
        // per test.
        openHub(driver, a).findViewById(R.id.ll_order).performClick();
        OtcOrderActivity orders = driver.runUntil(OtcOrderActivity.class, 10_000);
        // The refresh indicator turning off means the first page of orders has come back, so the
        // adapter's data can be read.
        driver.runUntil("the orders", () -> !orders.mSrlOtcOrder.isRefreshing(), 15_000);
        return orders;
    }

    /** Opens the order of the list's first row. */
    static OtcOrderDetailsActivity openFirstOrder(AppDriver driver, OtcOrderActivity orders) {
        // Takes the first laid-out row, which is the order when a user has just one. The tall
        // screen set on the class keeps list rows laid out as children.
        orders.mRlvOrcOrderList.getChildAt(0).performClick();
        OtcOrderDetailsActivity details = driver.runUntil(OtcOrderDetailsActivity.class, 10_000);
        driver.runUntil("the order", () -> orderShown(details), 15_000);
        return details;
    }

    /** Whether the order's details have reached its screen, as the buyer's or the seller's part. */
    static boolean orderShown(OtcOrderDetailsActivity details) {
        // Only one of the two fragments is set, depending on whether the user bought or sold. Its
        // currentState is empty until the order arrives, then holds a code such as "2" once paid
        // or "3" once done.
        return details.buyFragment != null && !details.buyFragment.currentState.isEmpty()
                || details.sellFragment != null && !details.sellFragment.currentState.isEmpty();
    }

    /** The IM service hands the app a message the server recorded for an order. */
    static void deliver(OtcState.ChatMessage m) {
        // The text and its extra come from what the server recorded, so the order id in the extra
        // reaches the app as it would from another phone.
        TextMessage text = TextMessage.obtain(m.content);
        text.setExtra(new JSONObject(m.extra).toString());
        Message message = Message.obtain(m.from, Conversation.ConversationType.PRIVATE, text);
        // The sender is set on the message as well as given to obtain, because the chat shows the
        // sender's id in front of each line.
        message.setSenderUserId(m.from);
        // The server's object name is kept, so an image record keeps its type and is not treated
        // as plain text.
        message.setObjectName(m.objectName);
        RongIM.getInstance().receiveMessage(message);
    }

    /** The newest chat message the server recorded for the order. */
    static OtcState.ChatMessage lastChat(OtcState.Order o) {
        // Scans otc.chat in order and keeps the last match, so the newest message is the one
        // recorded last. It returns null when the order has no chat.
        synchronized (server) {
            OtcState.ChatMessage last = null;
            for (OtcState.ChatMessage m : otc.chat) {
                if (m.orderId.equals(o.id)) {
                    last = m;
                }
            }
            return last;
        }
    }

    /** Waits for the dialog the screen shows under this tag. */
    static DialogFragment dialog(AppDriver driver, FragmentActivity activity, String tag) {
        // Polls the fragment manager until a fragment with the tag appears. The cast assumes that
        // fragment is a DialogFragment.
        driver.runUntil(tag + " shown", () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null, 15_000);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Runs what a tap posted (no time passes): ButterKnife takes the next tap once its posted reset has run. */
    static void afterTap() {
        // Runs only tasks that are already due, without moving the clock, so a delayed reset or
        // timer does not fire early.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no focus or key events, which the forms accept as typed.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static List<String> texts(RecyclerView list) {
        return AppDriver.texts(list);
    }

    /** A tap as the user makes it: pressed while it is taken. */
    static void press(View v) {
        // Some controls react only while they look pressed, so the press state surrounds the
        // click.
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    // ---- the hub ------------------------------------------------------------------------

    @Test
    public void hubBadgeCountsTheOrdersWaitingForTheUser() throws Exception {
        // Each test makes new traders, so the buyer's only order is the one made here.
        State.Account seller = trader("120000001");
        State.Account buyer = trader("120000002");
        order(buyer, sellAd(seller), "0.01");

        // The badge starts empty, so waiting for any text waits for the hub's order count to
        // arrive.
        TextView badge = openHub(driver, buyer).findViewById(R.id.iv_home_order_red_dot);
        driver.runUntil("the order count", () -> badge.length() > 0, 15_000);

        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Checks that the badge's 1 is also the server's count of the buyer's unpaid orders.
        assertEquals(1, otc.unpaid(buyer.uid));
    }

    // ---- receiving accounts -------------------------------------------------------------

    @Test
    public void addABankAccountAndAnAlipayAccountWithItsQrCode() throws Exception {
        // A new trader with no receiving accounts yet, so every kind starts at "Add".
        State.Account a = trader("120000003");
        openHub(driver, a).findViewById(R.id.ll_account).performClick();
        OtcPaymentManageShowActivity show = driver.runUntil(OtcPaymentManageShowActivity.class, 10_000);
        assertEquals("Receiving accounts", text(show, R.id.title_bar_center));
        RecyclerView kinds = show.findViewById(R.id.rlv_list);
        // selfPaymentList is set once the user's saved accounts come back, and only then do the
        // rows show Add or Change.
        driver.runUntil("the kinds of account", () -> show.selfPaymentList != null, 15_000);
        // The list shows seven kinds of account.
        assertEquals(7, kinds.getAdapter().getItemCount());

        // The bank form (the third kind).
        kinds.getChildAt(2).performClick();
        // The tap on the third row, just above, opens an empty bank form.
        OtcAddPaymentMethodActivity add = driver.runUntil(OtcAddPaymentMethodActivity.class, 10_000);
        type(add, R.id.ed_otc_add_payment_name, "Ann Owner");
        type(add, R.id.ed_otc_add_payment_bank, "First Bank");
        type(add, R.id.ed_otc_add_payment_bank_branch, "Main St");
        type(add, R.id.ed_otc_add_payment_bank_card_id, "6222000033334444");
        // The trade password from trader confirms the binding.
        type(add, R.id.ed_otc_add_payment_pwd, "trade123");
        add.findViewById(R.id.bt_to_bind).performClick();
        // After a successful bind the form closes and the list screen is back on top.
        driver.runUntil(OtcPaymentManageShowActivity.class, 15_000);
        assertEquals(show, driver.top());
        // The bank form saves under kind "3", the kind sellAd uses for the seller's bank account.
        OtcState.Payment bank = otc.payment(a.uid, "3");
        assertEquals("First Bank", bank.bank);
        assertEquals("6222000033334444", bank.account);

        // The Alipay form (the first kind) takes a picture of the account's QR code.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The storage and camera permissions were granted just above, so the photo picker opens
        // without asking.
        kinds.getChildAt(0).performClick();
        add = driver.runUntil(OtcAddPaymentMethodActivity.class, 10_000);
        type(add, R.id.ed_otc_add_payment_name, "Ann Owner");
        type(add, R.id.ed_otc_add_payment_account, "ann@pay.example");
        type(add, R.id.ed_otc_add_payment_pwd, "trade123");
        // This control opens the picture selector for the QR code.
        add.findViewById(R.id.ck_ll_up).performClick();
        PictureSelectorActivity picker = driver.runUntil(PictureSelectorActivity.class, 10_000);
        File photo = picture("qrcode");
        // The last intent the app sent outside itself is the picker's own request. It is removed
        // so later checks on outside start clean.
        Intent request = driver.outside.remove(driver.outside.size() - 1);
        // The chosen file comes back as the picker's result for that request.
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // add is reassigned above, so the lambda needs this copy, which is never reassigned.
        OtcAddPaymentMethodActivity form = add;
        // The fragment sets mFileUrl once the QR image has been uploaded, and binding needs that
        // URL.
        driver.runUntil("the QR code uploaded", () -> form.alipayFragment.mFileUrl != null, 15_000);
        add.findViewById(R.id.bt_to_bind).performClick();
        driver.runUntil(OtcPaymentManageShowActivity.class, 15_000);
        // Two saved accounts, the bank one and this one, mean the list has reloaded after the
        // second bind.
        driver.runUntil("the accounts reloaded", () -> show.selfPaymentList.size() == 2, 15_000);

        assertEquals(show, driver.top());
        OtcState.Payment alipay = otc.payment(a.uid, "1");
        assertEquals("ann@pay.example", alipay.account);
        // The stored URL holds the upload key from "upload/" onward. Finding that key among the
        // server's uploads shows the QR image was really sent.
        assertTrue(AccountState.of(server).uploads.containsKey(alipay.qrCodeUrl.substring(alipay.qrCodeUrl.indexOf("upload/"))));
        List<String> rows = AppDriver.texts(kinds);
        // In the list's texts each kind's label comes right after its name, so the next text tells
        // whether it is saved (Change) or not (Add).
        assertEquals("Change", rows.get(rows.indexOf("Alipay") + 1));
        assertEquals("Change", rows.get(rows.indexOf("Bank transfer") + 1));
        assertEquals("Add", rows.get(rows.indexOf("WeChat Pay") + 1));
    }

    // ---- my ads ---------------------------------------------------------------------------

    @Test
    public void filterHideShowAndLookIntoAnAd() throws Exception {
        // One order of 0.01 goes all the way to done, and one of 0.002 stays unpaid. That gives
        // the ad two orders with different statuses.
        State.Account seller = trader("120000004");
        State.Account buyer = trader("120000005");
        OtcState.Ad ad = sellAd(seller);
        OtcState.Order done = order(buyer, ad, "0.01");
        synchronized (server) {
            otc.pay(buyer.uid, done.id, "3");
            otc.release(seller.uid, done.id);
        }
        order(buyer, ad, "0.002");

        openHub(driver, seller).findViewById(R.id.ll_adv).performClick();
        OtcAdvManagerActivity ads = driver.runUntil(OtcAdvManagerActivity.class, 10_000);
        // The ads screen holds its fragments by tab: index 0 lists active ads and index 1 lists
        // hidden ones.
        OtcAdvManagerFragment active = (OtcAdvManagerFragment) ads.fragments.get(0);
        driver.runUntil("the active ads", () -> !active.mSrlOtcAdv.isRefreshing(), 15_000);
        List<String> row = texts(active.mRlvOtcAdvLst);
        assertTrue(row.toString(), row.contains("Sell"));
        // The shown amount uses eight decimals.
        assertTrue(row.toString(), row.contains("0.01000000 BTC"));

        // Only buy ads: none.
        ads.findViewById(R.id.ck_rl_title_right).performClick();
        // The filter choices appear in a popup outside the activity's views, so shownView looks
        // them up among the shown windows.
        AppDriver.shownView(R.id.ck_tv_buy).performClick();
        driver.runUntil("the buy ads", () -> !active.mSrlOtcAdv.isRefreshing(), 15_000);
        // The seller has only a sell ad, so the buy filter leaves the list empty.
        assertEquals(0, active.mAdvManagerAdapter.getData().size());
        ads.findViewById(R.id.ck_rl_title_right).performClick();
        AppDriver.shownView(R.id.ck_tv_all).performClick();
        driver.runUntil("all ads", () -> !active.mSrlOtcAdv.isRefreshing(), 15_000);
        assertEquals(1, active.mAdvManagerAdapter.getData().size());

        // Hide it, then show it again from the hidden tab.
        active.mRlvOtcAdvLst.getChildAt(0).findViewById(R.id.ck_otc_manage_tv_hide).performClick();
        // Hiding reloads the active list. Its refresh ending shows the server answered.
        driver.runUntil("the active ads reloaded", () -> !active.mSrlOtcAdv.isRefreshing(), 15_000);
        // The hide request changed the ad on the server, not only on the screen.
        assertEquals(OtcState.AD_HIDDEN, ad.status);
        assertEquals(0, active.mAdvManagerAdapter.getData().size());
        OtcAdvManagerFragment hidden = (OtcAdvManagerFragment) ads.fragments.get(1);
        // The hidden fragment has its first load finished before its tab is selected, so the wait
        // after the switch sees the reload.
        driver.runUntil("the hidden ads", () -> !hidden.mSrlOtcAdv.isRefreshing(), 15_000);
        ((TabLayout) ads.findViewById(R.id.tablayout)).getTabAt(1).select();
        driver.runUntil("the hidden ads reloaded", () -> !hidden.mSrlOtcAdv.isRefreshing(), 15_000);
        assertTrue(texts(hidden.mRlvOtcAdvLst).contains("Show"));
        // Showing it again checks first that the seller may still sell.
        hidden.mRlvOtcAdvLst.getChildAt(0).findViewById(R.id.ck_otc_manage_tv_hide).performClick();
        // Showing the ad again takes it off the hidden list, so an empty list means the request
        // went through.
        driver.runUntil("the hidden list is reloaded", () -> hidden.mAdvManagerAdapter.getData().isEmpty(), 15_000);
        assertEquals(OtcState.AD_ACTIVE, ad.status);

        // Its orders and statistics.
        ((TabLayout) ads.findViewById(R.id.tablayout)).getTabAt(0).select();
        // The active list reloads on returning to its tab, and the ad is back at the top.
        driver.runUntil("the active ads again", () -> !active.mSrlOtcAdv.isRefreshing(), 15_000);
        active.mRlvOtcAdvLst.getChildAt(0).performClick();
        OtcAdvManagerDetailActivity detail = driver.runUntil(OtcAdvManagerDetailActivity.class, 10_000);
        driver.runUntil("the ad's orders", () -> !detail.sellFragment.mSrlOtc.isRefreshing(), 15_000);
        // Both of the ad's orders are listed, the completed one and the unpaid one.
        assertEquals(2, detail.sellFragment.mAdapter.getData().size());
        List<String> shown = AppDriver.texts(detail.sellFragment.mRlvOtcAdvList);
        assertTrue(shown.toString(), shown.contains("Completed") && shown.contains("Unpaid"));
        detail.findViewById(R.id.tv_title_right).performClick();
        // The statistics dialog counts only the completed order: 1 order, 0.01 BTC, and that
        // order's amount. The unpaid 0.002 does not count.
        View stats = dialog(driver, detail, "otcAdvStatisticalDialog").getDialog().getWindow().getDecorView();
        assertEquals("1", ((TextView) stats.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("0.01000000 BTC", ((TextView) stats.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(done.amount.toPlainString() + " USD", ((TextView) stats.findViewById(R.id.tv_amount)).getText().toString());
    }

    // ---- my orders ----------------------------------------------------------------------

    @Test
    public void searchFilterAndReleaseCoinsFromTheOrderList() throws Exception {
        // One paid order and one unpaid order, both on the seller's ad, both shown to the seller.
        State.Account seller = trader("120000006");
        State.Account buyer = trader("120000007");
        OtcState.Ad ad = sellAd(seller);
        OtcState.Order paid = order(buyer, ad, "0.01");
        synchronized (server) {
            otc.pay(buyer.uid, paid.id, "3");
        }
        OtcState.Order unpaid = order(buyer, ad, "0.002");

        OtcOrderActivity orders = openOrders(driver, seller);
        assertEquals(2, orders.orderAdapter.getData().size());

        // The order id typed in the search box.
        EditText search = orders.findViewById(R.id.ed_otc_order_id);
        search.setText(unpaid.id);
        // The search runs on the keyboard's search action, not as the text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.runUntilEquals(1, () -> orders.orderAdapter.getData().size(), 15_000);
        assertEquals(unpaid.id, orders.orderAdapter.getData().get(0).getOrder_id());
        // Clearing the box brings both orders back with no search action. The wait checks for
        // that.
        search.setText("");
        driver.runUntil("both orders again", () -> orders.orderAdapter.getData().size() == 2, 15_000);

        // Paid orders only: the one whose coins the seller releases.
        orders.findViewById(R.id.ck_tv_otc_state).performClick();
        // The popup's choice that keeps only paid orders still waiting for their coins.
        AppDriver.shownView(R.id.ck_tv_uncoin).performClick();
        driver.runUntil("the paid orders", () -> !orders.mSrlOtcOrder.isRefreshing(), 15_000);
        assertEquals(1, orders.orderAdapter.getData().size());
        assertTrue(texts(orders.mRlvOrcOrderList).contains("Release"));
        // The row's right-hand button, labelled Release, asks for the trade password in a dialog.
        orders.mRlvOrcOrderList.getChildAt(0).findViewById(R.id.ck_tv_otc_order_right).performClick();
        OtcOrderInputPasswordDialog confirm = (OtcOrderInputPasswordDialog) dialog(driver, orders, "otcOrderInputPasswordDialog");
        // The amount the seller checks for is in the order's currency.
        assertEquals(paid.amount.toPlainString() + " USD", confirm.mMoney + " " + confirm.mCurrency);
        ((EditText) confirm.getDialog().findViewById(R.id.ed_pwd)).setText("trade123");
        // The dialog's confirm button sends the password and releases the coins.
        confirm.getDialog().findViewById(R.id.ck_tv_to_payment).performClick();
        // Once released, the order is no longer paid-and-waiting, so the filtered list empties on
        // reload.
        driver.runUntil("the paid orders reloaded", () -> orders.orderAdapter.getData().isEmpty(), 15_000);

        assertEquals(OtcState.DONE, paid.status);
        // Releasing moves the order's 0.01 BTC into the buyer's available OTC balance.
        assertAmount("0.01", funds.otc.available(buyer.uid, "btc"));
        assertEquals(0, orders.orderAdapter.getData().size());
    }

    // ---- statistics ---------------------------------------------------------------------

    @Test
    public void statisticsOfTheOrdersSoldForUsd() throws Exception {
        // Two orders are completed and a third is left unpaid, to show that only completed ones
        // are counted.
        State.Account seller = trader("120000013");
        State.Account buyer = trader("120000014");
        OtcState.Ad ad = sellAd(seller);
        BigDecimal money = BigDecimal.ZERO;
        for (String n : new String[]{"0.01", "0.02"}) {
            OtcState.Order o = order(buyer, ad, n);
            synchronized (server) {
                otc.pay(buyer.uid, o.id, "3");
                otc.release(seller.uid, o.id);
            }
            // Adds up the amounts the server set for the two completed orders, which the dialog's
            // total must equal.
            money = money.add(o.amount);
        }
        // Left unpaid: the totals below are 0.03 BTC, not 0.035.
        order(buyer, ad, "0.005");

        OtcOrderActivity orders = openOrders(driver, seller);
        orders.findViewById(R.id.ck_rl_title_right).performClick();
        OtcOrderStatisticalActivity stats = driver.runUntil(OtcOrderStatisticalActivity.class, 10_000);
        assertEquals("Statistics", text(stats, R.id.title_bar_center));
        // Picks the second row of the trade-type choices.
        pick(stats, R.id.ck_ll_trad_type, "otcSearchDialog", 1);
        // The open coins by weight: USDT, ETH, BTC.
        pick(stats, R.id.ck_ll_sele_currency, "otcSearchDialog", 2);
        // The first payment currency row is USD, as the check below shows.
        pick(stats, R.id.ck_ll_payment_currency, "otcSearchDialog", 0);
        assertEquals("BTC", ((TextView) stats.findViewById(R.id.tv_sele_currency)).getText().toString());
        assertEquals("USD", ((TextView) stats.findViewById(R.id.tv_payment_currency)).getText().toString());
        // From a year back until now.
        stats.findViewById(R.id.ck_ll_start_time).performClick();
        // The date picker is built from posted work, so it exists only after that work runs.
        afterTap();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first number wheel is the year.
        NumberPicker year = wheels(picker.getWindow().getDecorView()).get(0);
        // Moves the start date one year back from now, so both completed orders fall in the range.
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) - 1);
        picker.findViewById(R.id.tv_finish).performClick();
        stats.findViewById(R.id.ck_ll_end_time).performClick();
        afterTap();
        // The end date is accepted as the picker shows it, which is now.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        stats.findViewById(R.id.bt_to_search).performClick();

        // The search shows its result in a dialog: 0.01 + 0.02 = 0.03 BTC, and the two orders'
        // amounts added together.
        View result = dialog(driver, stats, "otcOrderStatisticalDialog").getDialog().getWindow().getDecorView();
        assertEquals("0.03000000 BTC", ((TextView) result.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(money.toPlainString() + " USD", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** Opens the screen's search dialog from the view and picks its row. */
    void pick(FragmentActivity a, int id, String tag, int row) {
        // Each of the search screen's choices opens the same dialog tag with a different list.
        a.findViewById(id).performClick();
        RecyclerView list = dialog(driver, a, tag).getDialog().findViewById(R.id.rlv_otc_search);
        list.getChildAt(row).performClick();
        // Picking a row closes the dialog. Waiting for the tag to disappear keeps the next pick
        // from finding the old dialog.
        driver.runUntil(tag + " closed", () -> a.getSupportFragmentManager().findFragmentByTag(tag) == null, 10_000);
    }

    /**
     * Walks the view tree depth first and collects the wheels in layout order, so index 0 is the
     * first wheel laid out.
     */
    static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    // ---- an order as buyer --------------------------------------------------------------

    @Test
    public void buyerSeesThePayeePaysAndEvaluatesTheSeller() throws Exception {
        // A fresh unpaid order, so the buyer's page starts at the waiting-to-pay state.
        State.Account seller = trader("120000008");
        State.Account buyer = trader("120000009");
        OtcState.Order o = order(buyer, sellAd(seller), "0.01");

        OtcOrderDetailsActivity details = openFirstOrder(driver, openOrders(driver, buyer));
        // The seller's account number shows only after the payee's details load, so this text is
        // what the test waits on.
        driver.runUntil("the seller's bank account", () -> AppDriver.texts(details).contains("6222000011112222"), 15_000);
        List<String> shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("Waiting for the buyer to pay"));
        // The seller's bank account to pay to.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Sam Seller", "First Bank", "Main St", "6222000011112222")));

        // On an unpaid order the blue button opens the payment confirmation.
        details.findViewById(R.id.ck_tv_order_detail_blue).performClick();
        Dialog pay = dialog(driver, details, "otcOrderConfirmationPaymentDialog").getDialog();
        ((RecyclerView) pay.findViewById(R.id.rlv_payment_list)).getChildAt(0).performClick();
        // The first row chooses the seller's bank account, and this confirm marks the order paid.
        pay.findViewById(R.id.ck_tv_to_payment).performClick();
        // Code "2" is the paid state. The server records the payment kind, "3", with it.
        driver.runUntil("the order paid", () -> "2".equals(details.buyFragment.currentState), 15_000);
        assertEquals(OtcState.PAID, o.status);
        assertEquals("3", o.paymentId);
        assertTrue(AppDriver.texts(details).contains("Waiting for the seller to release the coins"));

        // The seller releases the coins on their phone; the IM service tells the buyer's app.
        synchronized (server) {
            // The seller releases on their own phone, which here means a direct call to the
            // server.
            otc.release(seller.uid, o.id);
        }
        // The release leaves a chat message for the order. Delivering it through the IM SDK is
        // what makes the buyer's page reload.
        deliver(lastChat(o));
        // Code "3" is the completed state, and by then the coins are in the buyer's available
        // balance.
        driver.runUntil("the order done", () -> "3".equals(details.buyFragment.currentState), 15_000);
        shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("Completed"));
        assertAmount("0.01", funds.otc.available(buyer.uid, "btc"));

        // A good grade, and the seller trusted.
        OtcOrderDetailsBuyFragment buy = details.buyFragment;
        // The page has its answers, the order's evaluation so far among them.
        driver.runUntilAnswered(15_000);
        // The page's evaluation answers had to arrive first. A good grade is stored as 3.
        press(buy.mRbGood);
        driver.runUntil("the grade reached the server", () -> otc.evaluation(buyer.uid, o.id) != null, 15_000);
        assertEquals(3, otc.evaluation(buyer.uid, o.id).grade);
        // The trust box sends its change, and the server then lists the seller among the buyer's
        // trusted traders.
        press(buy.mCbTrust);
        driver.runUntil("the trust reached the server", () -> otc.trusts(buyer.uid, seller.uid), 15_000);
        assertTrue(buy.mCbTrust.isChecked());
        assertEquals("Trusted", buy.mCbTrust.getText().toString());
    }

    @Test
    public void buyerCallsTheSellerThenCancelsTheOrder() throws Exception {
        // A fresh unpaid order, so the buyer can still cancel it.
        State.Account seller = trader("120000015");
        State.Account buyer = trader("120000016");
        OtcState.Ad ad = sellAd(seller);
        OtcState.Order o = order(buyer, ad, "0.01");

        OtcOrderDetailsActivity details = openFirstOrder(driver, openOrders(driver, buyer));
        OtcOrderDetailsBuyFragment buy = details.buyFragment;
        // The floating phone button opens a sheet with the seller's number.
        buy.phoneFloatViewProxy.buttonView.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The number shows as the country code from trader, a space, then the mobile.
        assertTrue(AppDriver.texts(sheet).toString(), AppDriver.texts(sheet).toString().contains("+60 120000015"));
        AccountJobsTest.withText(sheet, "Call").performClick();
        // Call starts the dialer, an intent sent outside the app, which driver.outside collects.
        driver.runUntil("the dialer", () -> !driver.outside.isEmpty(), 10_000);
        Intent dial = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI joins the country code and the mobile with no space.
        assertEquals("tel:+60120000015", dial.getDataString());

        // On an unpaid order the white button opens the cancel dialog.
        details.findViewById(R.id.ck_tv_order_detail_white).performClick();
        dialog(driver, details, "otcOrderCancelDialog").getDialog().findViewById(R.id.ck_tv_to_payment).performClick();
        // Code "4" is the cancelled state on the buyer's page.
        driver.runUntil("the order cancelled", () -> "4".equals(buy.currentState), 15_000);

        assertEquals(OtcState.CANCELLED, o.status);
        assertEquals(OtcState.CANCEL_BY_BUYER, o.cancelType);
        // Cancelling gives the order's 0.01 back to the ad, so 1 BTC is left again.
        assertAmount("1", ad.left);
        List<String> shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("Cancelled") && shown.contains("The buyer cancelled the order"));
    }

    // ---- an order as seller -------------------------------------------------------------

    @Test
    public void sellerConfirmsThePaymentAndReleasesTheCoins() throws Exception {
        // The order is paid before the app opens, so the seller's page starts at waiting to
        // release.
        State.Account seller = trader("120000011");
        State.Account buyer = trader("120000012");
        OtcState.Ad ad = sellAd(seller);
        OtcState.Order o = order(buyer, ad, "0.01");
        synchronized (server) {
            otc.pay(buyer.uid, o.id, "3");
        }
        // The seller's held coins are read after payment and before the release, as the base for
        // the check after it.
        BigDecimal held = funds.otc.frozen(seller.uid, "btc");

        OtcOrderDetailsActivity details = openFirstOrder(driver, openOrders(driver, seller));
        List<String> shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("Sell BTC") && shown.contains("Waiting for the seller to release the coins"));
        // The note gives the payment kind and the order's amount in USD, the same amount the chat
        // test shows.
        assertTrue(shown.toString(), shown.contains("The buyer paid by Bank transfer - 621.15 USD. Check that the money has arrived before you release the coins."));
        details.findViewById(R.id.ck_tv_order_detail_blue).performClick();
        // On the seller's paid order the blue button asks for the trade password.
        OtcOrderInputPasswordDialog confirm = (OtcOrderInputPasswordDialog) dialog(driver, details, "otcOrderInputPasswordDialog");
        ((EditText) confirm.getDialog().findViewById(R.id.ed_pwd)).setText("trade123");
        confirm.getDialog().findViewById(R.id.ck_tv_to_payment).performClick();
        driver.runUntil("the coins released", () -> "3".equals(details.sellFragment.currentState), 15_000);

        assertEquals(OtcState.DONE, o.status);
        assertAmount("0.01", funds.otc.available(buyer.uid, "btc"));
        // Releasing takes the order's coins and its fee out of the held balance. If h was held, h
        // − 0.01 − fee is left.
        assertAmount(held.subtract(o.number).subtract(o.fee).toPlainString(), funds.otc.frozen(seller.uid, "btc"));
        shown = AppDriver.texts(details);
        assertTrue(shown.toString(), shown.contains("Completed"));
    }

    // ---- chat ---------------------------------------------------------------------------

    @Test
    public void chatWithTheBuyerAboutTheOrder() throws Exception {
        // The buyer pays and writes first, so the chat already has history when the seller opens
        // it.
        State.Account seller = trader("120000017");
        State.Account buyer = trader("120000018");
        OtcState.Order o = order(buyer, sellAd(seller), "0.01");
        synchronized (server) {
            otc.pay(buyer.uid, o.id, "3");
            // say records the buyer's message under this order in the server's chat.
            otc.say(buyer.uid, o.id, "Paid by bank transfer, please check");
        }

        OtcOrderDetailsActivity details = openFirstOrder(driver, openOrders(driver, seller));
        // The floating message button on the seller's order page opens the order's chat.
        details.sellFragment.msgFloatViewProxy.buttonView.performClick();
        OTCIMActivity im = driver.runUntil(OTCIMActivity.class, 10_000);
        // The chat shows each message from another user as the sender's id, a colon, then the
        // text.
        driver.runUntil("the order's chat history", () -> AppDriver.texts(im).contains(buyer.uid + ": Paid by bank transfer, please check"), 15_000);
        List<String> shown = AppDriver.texts(im);
        // The order, and the history the server keeps: the system's note to the seller, the buyer's message.
        assertTrue(shown.toString(), shown.contains("621.15 USD") && shown.contains("Sell"));
        // The system note is shown under the sender id -100.
        assertTrue(shown.toString(), shown.contains("-100: The buyer marked the order paid by Bank transfer (BTC). Check that the money has arrived before you release the coins."));
        assertTrue(shown.toString(), shown.contains(buyer.uid + ": Paid by bank transfer, please check"));

        // The chat's text box is the first shown EditText in the window.
        EditText input = (EditText) find(im.getWindow().getDecorView(), EditText.class);
        input.setText("Received, releasing now");
        AccountJobsTest.withText(im.getWindow().getDecorView(), "Send").performClick();
        // Sent messages are read back from the IM SDK's record of the conversation with the buyer.
        List<Message> sent = RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, buyer.uid);
        Message last = sent.get(sent.size() - 1);
        assertEquals("Received, releasing now", ((TextMessage) last.getContent()).getContent());
        // Tagged with the order it is about.
        assertEquals(o.id, new JSONObject(((TextMessage) last.getContent()).getExtra()).getString("value"));

        // The buyer answers on their own phone, and the server records the reply.
        OtcState.ChatMessage reply;
        synchronized (server) {
            reply = otc.say(buyer.uid, o.id, "Thanks!");
        }
        // The reply reaches the open chat only when it is delivered.
        deliver(reply);
        driver.runUntil("the buyer's reply", () -> AppDriver.texts(im).contains(buyer.uid + ": Thanks!"), 15_000);

        // A picture from the gallery, through the chat's image plugin: uploaded, it reaches the buyer.
        AccountJobsTest.withText(im.getWindow().getDecorView(), "+").performClick();
        // The chat's plugin panel opens, and its picture entry starts the gallery, an intent sent
        // outside the app.
        AccountJobsTest.withText(im.getWindow().getDecorView(), "Pictures").performClick();
        driver.runUntil("the gallery", () -> !driver.outside.isEmpty(), 10_000);
        // The gallery's result carries a fresh PNG file.
        shadowOf(im).receiveResult(driver.outside.remove(driver.outside.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("chat"))));
        // Both reads of lastChat are made under one hold of the lock, so they see the same record
        // while the app may still be writing.
        driver.runUntil("the picture at the buyer", () -> {
            synchronized (server) {
                return "RC:ImgMsg".equals(lastChat(o).objectName) && buyer.uid.equals(lastChat(o).to);
            }
        }, 20_000);
        OtcState.ChatMessage image = lastChat(o);
        // An image record's content is the upload URL, and its key from "upload/" onward must be
        // among the server's uploads.
        assertTrue(image.content, AccountState.of(server).uploads.containsKey(image.content.substring(image.content.indexOf("upload/"))));

        // Reopened, the chat's history (the server's) holds what the seller sent.
        im.finish();
        // Closing the chat brings the order page back, where the message button opens a new chat.
        driver.runUntil(OtcOrderDetailsActivity.class, 15_000);
        details.sellFragment.msgFloatViewProxy.buttonView.performClick();
        OTCIMActivity reopened = driver.runUntil(OTCIMActivity.class, 15_000);
        // The user's own messages show as "Me:", and a picture shows as "[Image]". Both come from
        // the server's history.
        driver.runUntil("the history with the sent message and picture", () -> AppDriver.texts(reopened).contains("Me: Received, releasing now")
                && AppDriver.texts(reopened).contains("Me: [Image]"), 15_000);
    }

    /** A picture in the gallery: a 64 x 64 PNG file. */
    static File picture(String prefix) throws java.io.IOException {
        // A new temporary file each call. The prefix only helps tell the files apart.
        File file = File.createTempFile(prefix, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64 x 64 bitmap. PNG is lossless, so the quality argument of 100 has no
            // effect.
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Searches depth first and returns the first shown view of the class. It returns null if there
     * is none, and hidden matches are skipped.
     */
    static View find(View root, Class<? extends View> cls) {
        if (cls.isInstance(root) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    // ---- the OTC account's page (joined at FundsActivity page 1) ---------------------------------

    @Test
    public void otcAccountPageOpensFromTheAccountTab() throws Exception {
        // Credits 250 USDT before the app starts, so the OTC page has a balance to show.
        State.Account a = trader("120000010");
        synchronized (server) {
            funds.otc.credit(a.uid, "usdt", bd("250"));
        }
        loggedInBefore(a);
        NMainActivity main = openAccountTab(driver);
        // This row opens the funds page, not the hub that al_otc opens.
        main.findViewById(R.id.ll_otc).performClick();
        FundsActivity page = driver.runUntil(FundsActivity.class, 10_000);
        // Page index 1 of FundsActivity is the OTC account.
        OTCFundsFragment otcFunds = (OTCFundsFragment) page.fragments.get(1);
        driver.runUntil("the OTC balances", () -> !otcFunds.mAllBalanceList.isEmpty(), 15_000);

        // The row opens the funds page already on its OTC page.
        assertEquals(1, page.mViewPager.getCurrentItem());
        List<String> shown = AppDriver.texts(otcFunds.getView());
        assertTrue(shown.toString(), shown.contains("USDT") && shown.contains("250.00000000"));

        // The coin's transfer action opens the transfer from the OTC account.
        ExpandableListView list = otcFunds.mExpandLv;
        // Looks for the USDT group among the rows that are laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_coinname);
            if (name != null && "USDT".equals(name.getText().toString())) {
                // Child indexes count from the first visible row. With row 2 as the first visible
                // and USDT at child 1, the position is 3.
                int position = list.getFirstVisiblePosition() + i;
                // Clicking the group row expands it and shows the coin's actions.
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
            }
        }
        // The actions appear only after the list lays out again, so the wait looks for a shown
        // transfer view.
        driver.runUntil("the coin's actions", () -> find(list, R.id.ll_transfer) != null, 10_000);
        find(list, R.id.ll_transfer).performClick();
        TransferActivity transfer = driver.runUntil(TransferActivity.class, 10_000);
        // The transfer page opens from the OTC account and shows its available 250.00000000.
        driver.runUntilEquals("250.00000000", () -> ((TextView) transfer.findViewById(R.id.tv_value1)).getText().toString(), 15_000);
    }

    /** The first shown view with this id under root. */
    static View find(View root, int id) {
        // Searches depth first and returns the first view with the id that is also shown. It
        // returns null if there is none.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}

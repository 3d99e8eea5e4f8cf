/*
 * Drives the app's KYC and in-app message screens under Robolectric and checks the rules behind
 * them against the shared in-process server state, which KycMessagesJobsTest starts once per
 * class. Each test creates its own account on the server and then either logs it in before the app
 * starts or talks to the KYC upload service directly through Messengers. It then taps screens
 * through a fresh AppDriver and asserts both what the screens show (texts, toasts, visibility, the
 * started activity) and what the server recorded (kyc.of(acc), acc.level, Messages). Server fields
 * are written only inside synchronized (server), and published settings changed by a test are put
 * back in a finally block so later tests see the usual values.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.openAccountTab;
import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountJobsTest.text;
import static com.bitmy.exchange.AccountJobsTest.withText;
import static com.bitmy.exchange.AccountRulesTest.showNextError;
import static com.bitmy.exchange.AccountRulesTest.tapForToast;
import static com.bitmy.exchange.AccountRulesTest.toast;
import static com.bitmy.exchange.KycMessagesJobsTest.kyc;
import static com.bitmy.exchange.KycMessagesJobsTest.publish;
import static com.bitmy.exchange.KycMessagesJobsTest.shown;
import static com.bitmy.exchange.KycMessagesJobsTest.verifiedLevel1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.soldavan.android.otc.im.OTCIMActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawDetailActi;
import com.soldavan.bitz.account.kyc.IdentityActivity;
import com.soldavan.bitz.account.kyc.KYCService;
import com.soldavan.bitz.account.kyc.lv1.CertificationLv1Activity;
import com.soldavan.bitz.account.kyc.lv2.SelectWayActivity;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2CheckStatusActivity;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2FaceTipsActivity;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2TipsActivity;
import com.soldavan.bitz.account.kyc.lv2.video.CertificationLv2ScanActivity;
import com.soldavan.bitz.account.kyc.lv2.video.PictureAct;
import com.soldavan.bitz.account.other.activity.AboutActivity;
import com.soldavan.bitz.account.other.activity.DistriHisActivity;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.other.activity.StationMsgActivity;
import com.soldavan.bitz.account.other.activity.VersionActivity;
import com.soldavan.bitz.model.Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.AccountState;
import server.KycState;
import server.Messages;
import server.State;

/**
 * The rules the KYC and message jobs rest on: what level 1 refuses (in the app and on the
 * server), the order of the levels, the big customer application and its review, the ID photos
 * taken together when the face scan is off, the face path past the licence (the upload service
 * alone) and the liveness licence's refusal, the returned face check, and the message list's
 * pages, order and links.
 */
@RunWith(RobolectricTestRunner.class)
public class KycMessagesRulesTest {

    /**
     * Runs once before the class, reusing the jobs test's start-up so both classes work against
     * the same server and its helpers.
     */
    @BeforeClass
    public static void startServer() {
        KycMessagesJobsTest.startServer();
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver, which
     * closeApp closes afterwards.
     */
    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        // Closes the app after every test so the next one starts with no screens left over.
        driver.close();
    }

    /** Back from the overview, then into it again: returns it once it shows the levels. */
    IdentityActivity reopen(IdentityActivity identity) {
        // Waiting until the overview is destroyed makes driver.top() the screen below it, which
        // holds the all_verify entry that is tapped next.
        identity.onBackPressed();
        driver.runUntil("the overview closed", identity::isDestroyed, 10_000);
        driver.top().findViewById(R.id.all_verify).performClick();
        IdentityActivity again = driver.runUntil(IdentityActivity.class, 10_000);
        // authentication stays null until the levels arrive from the server, so the caller's text
        // assertions never read the previous state.
        driver.runUntil("the levels", () -> again.authentication != null, 10_000);
        return again;
    }

    IdentityActivity openIdentity() {
        return KycMessagesJobsTest.openIdentity(driver);
    }

    @Test
    public void level1IsCheckedBeforeSendingAndOneDocumentServesOneAccount() throws Exception {
        // Another account already passed level 1 with a number that differs from the one typed
        // later only in the case of its last letter, which the server must still refuse.
        State.Account other = verifiedLevel1("123470001", "CN", "1", "44030019900101123X", "Li Na");
        State.Account acc = account("60", "123470002", null, "abc12345");
        loggedInBefore(acc);
        IdentityActivity identity = openIdentity();
        identity.findViewById(R.id.tv_lv1_btn).performClick();
        CertificationLv1Activity lv1 = driver.runUntil(CertificationLv1Activity.class, 10_000);
        lv1.findViewById(R.id.ck_al_country).performClick();
        SelectAreaActivity areas = driver.runUntil(SelectAreaActivity.class, 10_000);
        // The country list fills in asynchronously, so it is polled for the China row before the
        // parent of that row's text view is clicked.
        driver.runUntil("the countries", () -> withText(areas.findViewById(R.id.search_recycler), "China") != null, 10_000);
        ((View) withText(areas.findViewById(R.id.search_recycler), "China").getParent()).performClick();
        // The picker closes once a country is chosen; waiting for that lets the result reach the
        // level 1 form before cardType is read.
        driver.runUntil("the country chosen", areas::isDestroyed, 10_000);
        // China takes the ID card, whose number has 18 characters.
        assertEquals(1, lv1.cardType);
        ((EditText) lv1.findViewById(R.id.ed_name)).setText("Li Na");
        ((EditText) lv1.findViewById(R.id.ed_card_id)).setText("44030019900101123");
        // 17 characters where the ID card needs 18, so the form refuses before anything is sent.
        tapForToast(driver, lv1.findViewById(R.id.vis_ck_bt_ok)::performClick);
        assertEquals("A Chinese ID number has 18 characters", toast());
        // A name is needed too.
        ((EditText) lv1.findViewById(R.id.ed_name)).setText("  ");
        ((EditText) lv1.findViewById(R.id.ed_card_id)).setText("44030019900101123x");
        tapForToast(driver, lv1.findViewById(R.id.vis_ck_bt_ok)::performClick);
        assertEquals("Enter your name", toast());
        // Both refusals happened in the app: the server level is still 0.
        assertEquals(0, acc.level);

        // The server refuses a document another account verified with.
        ((EditText) lv1.findViewById(R.id.ed_name)).setText("Li Na");
        showNextError();
        tapForToast(driver, lv1.findViewById(R.id.vis_ck_bt_ok)::performClick);
        assertEquals("This document is already used by another account", toast());
        assertEquals(0, acc.level);
        // After the server refusal the form stays open with its fields intact, and the other
        // account keeps its level 1.
        assertEquals(lv1, driver.top());
        assertEquals(1, other.level);

        ((EditText) lv1.findViewById(R.id.ed_card_id)).setText("440300199001011248");
        lv1.findViewById(R.id.vis_ck_bt_ok).performClick();
        driver.runUntilEquals(1, () -> acc.level, 10_000);
        assertEquals("CN", kyc.of(acc).country);
        assertEquals("1", kyc.of(acc).cardType);
        assertEquals("440300199001011248", kyc.of(acc).passport);
    }

    @Test
    public void levelsOpenOnlyInOrder() throws Exception {
        State.Account acc = account("60", "123470003", null, "abc12345");
        loggedInBefore(acc);
        IdentityActivity identity = openIdentity();
        // At level 0, both level 2 and level 3 give the same level 1 message and open nothing.
        tapForToast(driver, identity.findViewById(R.id.tv_lv2_btn)::performClick);
        assertEquals("Complete level 1 verification first", toast());
        tapForToast(driver, identity.findViewById(R.id.tv_lv3_btn)::performClick);
        assertEquals("Complete level 1 verification first", toast());
        assertEquals(identity, driver.top());

        // Level 1 done (the row shows it): level 3 still needs level 2.
        synchronized (server) {
            acc.level = 1;
            kyc.of(acc).country = "MY";
        }
        // The overview reads the levels only when it opens, so it is reopened to pick up the new
        // level.
        identity = reopen(identity);
        assertEquals("Verified", text(identity, R.id.tv_lv1_btn));
        tapForToast(driver, identity.findViewById(R.id.tv_lv3_btn)::performClick);
        assertEquals("Complete level 2 verification first", toast());
        assertEquals(identity, driver.top());
        // The refused level 3 tap sent no application.
        assertEquals(KycState.NONE, kyc.of(acc).apply);
    }

    @Test
    public void bigCustomerApplicationIsReviewed() throws Exception {
        // A passed status and level 2 make the overview show level 2 as verified and level 3 as
        // open to apply.
        State.Account acc = verifiedLevel1("123470004", "MY", "2", "B3333333", "Nur Aisyah");
        synchronized (server) {
            kyc.of(acc).status = KycState.PASSED;
            acc.level = 2;
        }
        loggedInBefore(acc);
        IdentityActivity identity = openIdentity();
        assertEquals("Verified", text(identity, R.id.tv_lv2_btn));
        assertEquals("Verify", text(identity, R.id.tv_lv3_btn));
        // One tap sends the application: the button turns to "Under review" and stops taking
        // clicks, and the server marks it APPLIED.
        tapForToast(driver, identity.findViewById(R.id.tv_lv3_btn)::performClick);
        assertEquals("Level 3 application sent", toast());
        assertEquals("Under review", text(identity, R.id.tv_lv3_btn));
        assertFalse(identity.findViewById(R.id.tv_lv3_btn).isClickable());
        assertEquals(KycState.APPLIED, kyc.of(acc).apply);

        // Refused with remarks: shown as given, and the user may apply again.
        kyc.refuseBigCustomer(acc, "Trading volume too low");
        identity = reopen(identity);
        assertEquals("Try again", text(identity, R.id.tv_lv3_btn));
        assertEquals("Trading volume too low", text(identity, R.id.tv_lv3_error));
        tapForToast(driver, identity.findViewById(R.id.tv_lv3_btn)::performClick);
        assertEquals(KycState.APPLIED, kyc.of(acc).apply);

        kyc.grantBigCustomer(acc);
        identity = reopen(identity);
        assertEquals("Verified", text(identity, R.id.tv_lv3_btn));
        List<String> kinds = new ArrayList<>();
        // Only the two review outcomes produced notices, in the order they were made: the refusal
        // first, then the grant. Sending applications produced none.
        for (Messages.Notice n : Messages.of(server).of(acc)) {
            kinds.add(n.subType);
        }
        assertEquals(List.of("ka_auth_fail", "ka_auth_success"), kinds);
    }

    @Test
    public void withoutTheFaceScanBothSidesArePhotographedAndUploadedTogether() throws Exception {
        // With the face scan switched off, the liveness choice leads to the two-sided photo flow.
        // The finally block switches it back on for the other tests.
        publish("isOpenFacePP", "0");
        try {
            State.Account acc = verifiedLevel1("123470005", "CN", "1", "11010119800101001X", "Zhao Lei");
            loggedInBefore(acc);
            KycMessagesJobsTest.cameraPhone(driver);
            IdentityActivity identity = openIdentity();
            identity.findViewById(R.id.tv_lv2_btn).performClick();
            driver.runUntil(SelectWayActivity.class, 10_000).findViewById(R.id.bt_select_liveness).performClick();
            CertificationLv2TipsActivity tips = driver.runUntil(CertificationLv2TipsActivity.class, 10_000);
            // The upload count before the scan, so that exactly the two new uploads are counted.
            int uploads = AccountState.of(server).uploads.size();
            tips.findViewById(R.id.btn_scan).performClick();
            CertificationLv2ScanActivity scan = driver.runUntil(CertificationLv2ScanActivity.class, 10_000);
            // One screen takes the front, then the back.
            KycMessagesJobsTest.shoot(driver, scan);
            assertEquals(scan, driver.top());
            assertFalse(scan.frontImagePath.isEmpty());
            KycMessagesJobsTest.shoot(driver, scan);
            driver.runUntil(PictureAct.class, 10_000);
            // No verification way was recorded, and both sides are uploaded only after the second
            // shot.
            assertTrue(kyc.of(acc).ways.isEmpty());
            driver.runUntilEquals(uploads + 2, KycMessagesJobsTest::uploads, 10_000);
        } finally {
            publish("isOpenFacePP", "1");
        }
    }

    @Test
    public void theLivenessScanIsRefusedWithoutItsLicence() throws Exception {
        State.Account acc = verifiedLevel1("123470006", "CN", "1", "11010119800101002X", "Sun Li");
        loggedInBefore(acc);
        // The account tab is opened first so that the face screen, started directly below, sits on
        // the app's usual stack.
        openAccountTab(driver);
        // As the ID-card scan opens it once both sides are read.
        CertificationLv2FaceTipsActivity face = (CertificationLv2FaceTipsActivity) driver.start(
                new Intent(driver.app, CertificationLv2FaceTipsActivity.class)
                        .putExtra("name", "Sun Li").putExtra("id_card", "11010119800101002X"));
        // The screen names the person to be checked.
        assertEquals("We will check that you are Sun Li: hold the phone in front of your face.", text(face, R.id.tv_tips));
        // The licence check fails at once, so the tap ends with a toast and the same screen on
        // top.
        tapForToast(driver, face.findViewById(R.id.btn_scan)::performClick);
        // The scan ends at once with its licence refusal, which the screen shows; nothing is sent.
        assertEquals(face, driver.top());
        assertEquals("Liveness licence is not valid", toast());
        // The server records the way the screen reports, a list with the single entry 3, while the
        // status stays NONE and no face images are stored.
        driver.runUntilEquals(List.of(3), () -> KycMessagesJobsTest.wayOf(acc), 10_000);
        assertEquals(KycState.NONE, kyc.of(acc).status);
        assertTrue(kyc.of(acc).faceImages.isEmpty());
    }

    /** Sends one request to the upload service and waits for its answer. */
    static Message ask(Messenger service, List<Message> replies, int what, Bundle bundle) throws Exception {
        // Only a reply added after this size counts as the answer to this request.
        int before = replies.size();
        Message m = Message.obtain(null, what);
        m.obj = bundle;
        service.send(m);
        long end = System.currentTimeMillis() + 10_000;
        // Replies reach a handler on the main looper, so the loop keeps idling that looper until
        // an answer comes or 10 seconds pass.
        while (replies.size() == before && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the service answered", replies.size() > before);
        // The newest reply is the answer, since requests are sent one at a time.
        return replies.get(replies.size() - 1);
    }

    @Test
    public void pastTheLicenceTheIdCardAndFaceAreSentForTheDeclaredIdentity() throws Exception {
        State.Account acc = verifiedLevel1("123470007", "CN", "1", "11010119800101003X", "Zhou Jie");
        String token;
        synchronized (server) {
            // The login token is taken under the lock and carried in every request bundle.
            token = server.state.login(acc);
        }
        // The service is built by Robolectric and bound through onBind, so requests go to it
        // without any screen.
        KYCService service = Robolectric.buildService(KYCService.class).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent()));
        List<Message> replies = new ArrayList<>();
        Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Android recycles a Message once handleMessage returns, so a copy is kept instead
                // of the message itself.
                Message copy = Message.obtain(msg);
                replies.add(copy);
            }
        });
        // A message with what 0 gives the service the messenger for its answers; idling the main
        // looper makes sure it is handled before the first request.
        Message hello = Message.obtain(null, 0);
        hello.replyTo = replyTo;
        messenger.send(hello);
        ShadowLooper.idleMainLooper();

        // The two sides of the card: the front reads the name and number.
        Bundle front = new Bundle();
        front.putString("token", token);
        front.putInt("side", 0);
        front.putByteArray("idcardImg", new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        Message read = ask(messenger, replies, 1, front);
        assertEquals(0, read.what);
        assertTrue(((Bundle) read.obj).getBoolean("isSuccess"));
        assertEquals("Zhou Jie", ((Bundle) read.obj).getString("name"));
        assertEquals("11010119800101003X", ((Bundle) read.obj).getString("idCard"));
        // The back of the card is the same request with side 1.
        Bundle back = new Bundle();
        back.putString("token", token);
        back.putInt("side", 1);
        back.putByteArray("idcardImg", new byte[]{(byte) 0xff, (byte) 0xd8, 4, 5, 6});
        assertTrue(((Bundle) ask(messenger, replies, 1, back).obj).getBoolean("isSuccess"));

        // A face scan for another name is refused with the server's reason.
        Bundle face = new Bundle();
        face.putString("token", token);
        face.putString("delta", "scan-data");
        face.putString("idcard_name", "Someone Else");
        face.putString("idcard_number", "11010119800101003X");
        HashMap<String, byte[]> images = new HashMap<>();
        for (String part : new String[]{"image_best", "image_env", "image_action1", "image_action2", "image_action3"}) {
            images.put(part, new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) part.length()});
        }
        face.putSerializable("images", images);
        // A declared name that does not match the verified identity is refused with the server's
        // reason, and the status stays NONE.
        Message refused = ask(messenger, replies, 2, face);
        assertEquals(2, refused.what);
        assertFalse(((Bundle) refused.obj).getBoolean("isSuccess"));
        assertEquals("The ID card does not match your verified identity", ((Bundle) refused.obj).getString("reason"));
        assertEquals(KycState.NONE, kyc.of(acc).status);

        // The same bundle with the verified name passes. It raises the account to level 2 and
        // stores all five face images.
        face.putString("idcard_name", "Zhou Jie");
        Message passed = ask(messenger, replies, 2, face);
        assertTrue(((Bundle) passed.obj).getBoolean("isSuccess"));
        assertEquals(KycState.PASSED, kyc.of(acc).status);
        assertEquals(2, acc.level);
        assertEquals(5, kyc.of(acc).faceImages.size());
    }

    @Test
    public void aFaceCheckReturnedWithAReasonOffersAnotherScanOrAReviewByHand() throws Exception {
        State.Account acc = verifiedLevel1("123470008", "CN", "1", "11010119800101004X", "Wu Fang");
        loggedInBefore(acc);
        openAccountTab(driver);
        // As the face scan screen opens it when the server refuses the scan.
        CertificationLv2CheckStatusActivity status = (CertificationLv2CheckStatusActivity) driver.start(
                new Intent(driver.app, CertificationLv2CheckStatusActivity.class).putExtra("status", 1).putExtra("reason", "Face not matched"));
        // The reason is shown followed by advice, and the bottom bar offers two choices instead of
        // the back button.
        assertEquals("Not recognised", text(status, R.id.tv_status));
        assertEquals("Face not matched。Try again with a sharp picture in good light", text(status, R.id.tv_tips));
        assertEquals(View.GONE, status.findViewById(R.id.btn_back).getVisibility());
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_bottom).getVisibility());
        // Another scan: back to the screen below.
        status.findViewById(R.id.btn_check_again).performClick();
        driver.runUntil("the status closed", status::isFinishing, 10_000);

        status = (CertificationLv2CheckStatusActivity) driver.start(
                new Intent(driver.app, CertificationLv2CheckStatusActivity.class).putExtra("status", 1).putExtra("reason", "Face not matched"));
        // A review by hand opens PictureAct and finishes this screen.
        status.findViewById(R.id.btn_manpower).performClick();
        driver.runUntil(PictureAct.class, 10_000);
        assertTrue(status.isFinishing());
    }

    @Test
    public void messagesComeInPagesUnreadFirst() throws Exception {
        State.Account acc = account("60", "123470009", null, "abc12345");
        Messages messages = Messages.of(server);
        List<Messages.Notice> sent = new ArrayList<>();
        synchronized (server) {
            // Twenty notices: list index i-1 holds "Distribution i".
            for (int i = 1; i <= 20; i++) {
                sent.add(messages.send(acc, "distribute_list", "Distribution " + i, "{}"));
            }
            // Indexes 18 and 17 are Distributions 19 and 18. They are read, which leaves 18
            // unread, the count the badge must show.
            sent.get(18).read = true;
            sent.get(17).read = true;
        }
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        driver.runUntilEquals("18", () -> text(main, R.id.tv_dot), 10_000);
        main.findViewById(R.id.rl_chatlist).performClick();
        StationMsgActivity inbox = driver.runUntil(StationMsgActivity.class, 10_000);
        driver.runUntil("the first page", () -> !shown(inbox).isEmpty(), 10_000);
        // Page 1: the 15 newest, the unread ones first.
        List<String> first = new ArrayList<>();
        for (Notice n : shown(inbox)) {
            first.add(n.getContent());
        }
        // The first page is the 15 newest, Distributions 20 to 6. The 13 unread come first (20,
        // then 17 down to 6), and the read 19 and 18 come last.
        assertEquals(15, first.size());
        assertEquals("Distribution 20", first.get(0));
        assertEquals("Distribution 17", first.get(1));
        assertEquals(List.of("Distribution 19", "Distribution 18"), first.subList(13, 15));

        // Scrolled to the end, page 2 joins in the same order.
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // Scrolling to the last row asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.runUntil("the second page", () -> shown(inbox).size() > 15, 10_000);
        List<String> all = new ArrayList<>();
        for (Notice n : shown(inbox)) {
            all.add(n.getContent());
        }
        // The 5 older notices are merged in, not appended: the unread ones run 20, 17, 16 and so
        // on down to 1 (18 rows, so Distribution 1 is at index 17), and the read 19 and 18 fill
        // indexes 18 and 19.
        assertEquals(20, all.size());
        assertEquals("Distribution 1", all.get(17));
        assertEquals(List.of("Distribution 19", "Distribution 18"), all.subList(18, 20));
    }

    /** The row showing the message with this text, scrolled into view. */
    View row(StationMsgActivity inbox, String content) {
        // RecyclerView binds only rows near the visible area, so the matching index is scrolled to
        // and bound before its text view is looked up.
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        for (int i = 0; i < shown(inbox).size(); i++) {
            if (content.equals(shown(inbox).get(i).getContent())) {
                list.scrollToPosition(i);
                driver.runUntil("the row of " + content, () -> withText(list, content) != null, 10_000);
            }
        }
        // Returns the row: the parent of the view holding the text.
        return (View) withText(list, content).getParent();
    }

    /** Taps the detail of the shown message with this text; returns what it opens (not started). */
    Intent detail(StationMsgActivity inbox, String content) {
        View row = row(inbox, content);
        row.findViewById(R.id.tv_detail).performClick();
        // Robolectric records the started intent without opening the activity; nothing started
        // gives null.
        return shadowOf(driver.app).getNextStartedActivity();
    }

    @Test
    public void eachMessageOpensWhatItNames() throws Exception {
        State.Account acc = account("60", "123470010", null, "abc12345");
        Messages messages = Messages.of(server);
        synchronized (server) {
            // Six kinds of notice, each carrying the ids its link needs in its JSON extra.
            messages.send(acc, "new_message", "New chat message in order 9001", "{\"order_id\":\"9001\"}");
            messages.send(acc, "buyer_pay_ok", "The buyer paid order 9002", "{\"order_id\":\"9002\"}");
            messages.send(acc, "coin_out", "Your withdrawal of 2 ETH was sent", "{\"recharge_id\":\"55\",\"coin\":\"ETH\"}");
            messages.send(acc, "distribute_list", "You received a distribution", "{}");
            messages.send(acc, "coin_in", "A deposit arrived", "{\"coin\":\"BTC\"}");
            messages.send(acc, "login_notice", "New log-in from another device", "{}");
        }
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.rl_chatlist).performClick();
        StationMsgActivity inbox = driver.runUntil(StationMsgActivity.class, 10_000);
        // All six must be listed before rows are looked up.
        driver.runUntil("the messages", () -> shown(inbox).size() == 6, 10_000);

        Intent chat = detail(inbox, "New chat message in order 9001");
        assertEquals(OTCIMActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getExtras().toString().contains("9001"));
        Intent order = detail(inbox, "The buyer paid order 9002");
        assertEquals(OtcOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getExtras().toString().contains("9002"));
        Intent withdrawal = detail(inbox, "Your withdrawal of 2 ETH was sent");
        assertEquals(WithDrawDetailActi.class.getName(), withdrawal.getComponent().getClassName());
        // The withdrawal link carries the coin in lower case and the record id 55.
        assertTrue(withdrawal.getExtras().toString().contains("eth"));
        assertTrue(withdrawal.getExtras().toString().contains("55"));
        Intent distribution = detail(inbox, "You received a distribution");
        assertEquals(DistriHisActivity.class.getName(), distribution.getComponent().getClassName());
        // A deposit message without its record id opens nothing; a kind without detail has no link.
        assertNull(detail(inbox, "A deposit arrived"));
        View plain = row(inbox, "New log-in from another device");
        assertEquals(View.GONE, plain.findViewById(R.id.tv_detail).getVisibility());
        // Each opened message was marked read on the way.
        driver.runUntilEquals(2, () -> messages.unread(acc), 10_000);
    }

    @Test
    public void noUpdateIsOfferedWhenThePublishedVersionIsNotNewer() throws Exception {
        // Older than the 1.0.2 the version screen shows.
        publish("android_version_company_bitmy", "1.0.1");
        State.Account acc = account("60", "123470011", null, "abc12345");
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_about).performClick();
        // The app's background work runs on one thread here: the test can tell when the version
        // was looked up.
        ExecutorService io = Executors.newSingleThreadExecutor();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            driver.runUntil(AboutActivity.class, 10_000).findViewById(R.id.ll_version).performClick();
            VersionActivity version = driver.runUntil(VersionActivity.class, 10_000);
            // An empty task submitted after the lookup finishes only once the lookup has run;
            // idling the main looper then applies any result it posted.
            Future<?> lookedUp = io.submit(() -> { });
            driver.runUntil("the version looked up", lookedUp::isDone, 10_000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(version);
            // With no newer version, the update button stays hidden and no download address is
            // kept.
            assertEquals(View.GONE, version.findViewById(R.id.btn_update).getVisibility());
            assertNull(version.downloadUrl);
        } finally {
            // Resets the io scheduler and stops the thread so later tests use the default
            // scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
            io.shutdown();
        }
    }
}

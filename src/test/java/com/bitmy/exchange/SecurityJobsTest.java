/*
 * Drives the app's security screens end to end under Robolectric, one test per job. Most tests
 * create an account with account(...), open the security page through openSecurity, tap one of its
 * rows and fill the screen that opens. They then check both the account's server-side state and
 * the text the page shows afterwards. Verification codes come from getCode, which taps a field's
 * get-code button and reads the newest code for that address from the shared mail outbox.
 * SecurityRulesTest reuses the static helpers here. The server is started once per class through
 * AccountJobsTest.startServer.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.input;
import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.mail;
import static com.bitmy.exchange.AccountJobsTest.md5;
import static com.bitmy.exchange.AccountJobsTest.openAccountTab;
import static com.bitmy.exchange.AccountJobsTest.openLogin;
import static com.bitmy.exchange.AccountJobsTest.text;
import static com.bitmy.exchange.AccountJobsTest.type;
import static com.bitmy.exchange.AccountJobsTest.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.other.activity.StartQuickLoginActivity;
import com.soldavan.bitz.account.personalCenter.activity.BindEmailVerifyActivity;
import com.soldavan.bitz.account.personalCenter.activity.BindPhoneVerifyActivity;
import com.soldavan.bitz.account.personalCenter.activity.FingerVerifActivity;
import com.soldavan.bitz.account.personalCenter.activity.GestureVerifyActivity;
import com.soldavan.bitz.account.personalCenter.activity.LockPatternActivity;
import com.soldavan.bitz.account.personalCenter.activity.ModifyLoginPwdActivity;
import com.soldavan.bitz.account.personalCenter.activity.ModifyPhoneVerify1Activity;
import com.soldavan.bitz.account.personalCenter.activity.ModifyPhoneVerify2Activity;
import com.soldavan.bitz.account.personalCenter.activity.ModifyTradePwdActivity;
import com.soldavan.bitz.account.personalCenter.activity.OpenGoogleAuth1Activity;
import com.soldavan.bitz.account.personalCenter.activity.OpenGoogleAuth2Activity;
import com.soldavan.bitz.account.personalCenter.activity.OpenGoogleAuth3Activity;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;
import com.soldavan.bitz.widget.LockPattern.LockPatternUtil;
import com.soldavan.bitz.widget.LockPattern.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.util.GesturePatternStore;
import server.AccountState;
import server.State;

/**
 * The security jobs, each from the program's start (Account tab -> PersonInfoActivity) against the
 * server stand-in with a logged-in user: bind an e-mail address or a phone number, change the phone
 * number, the login and trade passwords, bind Google Authenticator, set and verify the gesture
 * lock, turn fingerprint unlock on, and the quick-login offer after a log-in. Codes are read from
 * the stand-in as the user reads them on the phone or in the mailbox.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server through AccountJobsTest, whose static server and mail objects the
        // helpers below read and lock.
        AccountJobsTest.startServer();
    }

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * driver.
     */
    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        // Runs after every test, including failed ones, so an app left open by one test does not
        // carry into the next.
        driver.close();
    }

    /** The gesture the tests draw (cells row * 3 + column): the top row, then down the right. */
    static final int[] GESTURE = {0, 1, 2, 5, 8};

    /** Opens the security page (Account tab -> profile) of a user logged in earlier. */
    static PersonInfoActivity openSecurity(AppDriver driver, State.Account acc) {
        // Called before openAccountTab opens the app, so the account must be set up first; the UID
        // check below confirms the page belongs to this account.
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_personInfo).performClick();
        // Each wait in these tests gives up after 10,000 ms and fails the test.
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 10_000);
        // The UID row fills in only once the profile has loaded, so waiting for it keeps later
        // taps from acting on an empty page.
        driver.runUntilEquals("UID:" + acc.uid, () -> text(info, R.id.tv_uid), 10_000);
        return info;
    }

    /** Asks for a code with the field's get-code button and returns the code the server sent there. */
    static String getCode(AppDriver driver, Activity a, int field, String to) {
        // Counts before the tap so that a code sent earlier to the same address, such as a first
        // code before a resend, is not taken as the answer to this tap.
        int before = sent(to);
        input(a, field).getTvGetCodeView().performClick();
        // Sent, and the button counts down once the app has the server's answer.
        driver.runUntil("a code sent to " + to, () -> sent(to) > before && !input(a, field).getTvGetCodeView().isClickable(), 10_000);
        // lastCode gives the newest code for the address; the assertion turns a missing code into
        // a failure with a readable message.
        String code = mail.lastCode(to);
        assertNotNull("a code was sent to " + to, code);
        return code;
    }

    /** How many codes the server has sent to the address. */
    static int sent(String to) {
        // Reads the outbox while holding the lock on AccountJobsTest.server, so no other code that
        // holds the same lock can change the list during the count.
        synchronized (AccountJobsTest.server) {
            // Counts messages, not distinct codes, so a resend to the same address raises the
            // count by one; the stream's long count is cast to int.
            return (int) mail.outbox.stream().filter(m -> m.to.equals(to)).count();
        }
    }

    static void enter(Activity a, int field, String text) {
        // Sets the text straight on the field's EditText, with no key events.
        input(a, field).getEtTextView().setText(text);
    }

    /** The right-hand text of a row of the security page. */
    static String row(Activity a, int id) {
        // Looks up tv_varify inside the given row, because each row of the page has a child with
        // that same id.
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_varify)).getText().toString();
    }

    /** Draws the cells on the pattern view with one finger, as the user does. */
    static void draw(LockPatternView view, int... cells) {
        // Splits the view into a 3 by 3 grid; w and h are the width and height of one cell.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        // A view with no size would put every point at the padding corner, so the test fails here
        // instead of drawing nothing.
        assertTrue("the pattern view is laid out", w > 0 && h > 0);
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        // x and y are declared outside the loop so the closing UP event can reuse the last cell's
        // point.
        for (int i = 0; i < cells.length; i++) {
            // Cell index c gives column c % 3 and row c / 3, and the finger goes to the cell's
            // centre. For example, cell 5 is column 2 and row 1, so x = paddingLeft + 2w + w/2 and
            // y = paddingTop + h + h/2.
            x = view.getPaddingLeft() + (cells[i] % 3) * w + w / 2;
            y = view.getPaddingTop() + (cells[i] / 3) * h + h / 2;
            // All events share the down time t; the first is ACTION_DOWN and the rest are
            // ACTION_MOVE, each 20 ms after the one before.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifts the finger at the last cell, 20 ms after the last move. For the five-cell GESTURE
        // that is t + 100, and this event ends the drawing.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length * 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    static List<LockPatternView.Cell> cells(int... cells) {
        // Uses the same numbering as draw, with Cell.of taking row then column. For example, 5
        // becomes (1, 2), so a list built here matches what draw puts on the view.
        List<LockPatternView.Cell> out = new ArrayList<>();
        for (int c : cells) {
            out.add(LockPatternView.Cell.of(c / 3, c % 3));
        }
        return out;
    }

    /** Draws the gesture twice on the set-gesture screen. */
    static void setGesture(AppDriver driver, int... cells) {
        // The first drawing sets the gesture and the second confirms it.
        LockPatternActivity lock = driver.runUntil(LockPatternActivity.class, 10_000);
        // draw needs the view's size, which is known only after layout.
        driver.runUntil("the pattern view laid out", () -> lock.lockPatternView.getWidth() > 0, 10_000);
        draw(lock.lockPatternView, cells);
        draw(lock.lockPatternView, cells);
        // Checked without running the looper again, so the screen must start finishing while it
        // handles the second drawing's touch events.
        assertTrue(lock.isFinishing());
    }

    /** The fingerprint hardware of the phone, with the given number of enrolled fingers. */
    static ShadowFingerprintManager fingerprints(AppDriver driver, boolean hardware, int enrolled) {
        // Robolectric's package manager reports the fingerprint feature as present or absent.
        shadowOf(driver.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, hardware);
        // The shadow of the app's FingerprintManager lets a test set the hardware and the enrolled
        // count, and later fire a successful or failed scan.
        ShadowFingerprintManager shadow = Shadow.extract(driver.app.getSystemService(FingerprintManager.class));
        shadow.setIsHardwareDetected(hardware);
        // The enrolled count can be changed later on the returned shadow, as SecurityRulesTest
        // does.
        shadow.setDefaultFingerprints(enrolled);
        return shadow;
    }

    @Test
    public void bindEmail() throws Exception {
        // The arguments are area code, phone number, e-mail and login password; this account has a
        // phone and no e-mail.
        State.Account acc = account("60", "123470001", null, "abc12345");
        // With the phone verified, the bind screen asks for an SMS code as its second factor.
        acc.validateMobile = true;
        PersonInfoActivity info = openSecurity(driver, acc);
        // Checks the row's starting text, so the masked address at the end shows a change.
        assertEquals("Not linked", row(info, R.id.all_emailVerify));
        info.findViewById(R.id.all_emailVerify).performClick();
        BindEmailVerifyActivity bind = driver.runUntil(BindEmailVerifyActivity.class, 10_000);
        enter(bind, R.id.vil_loginPwd, "abc12345");
        enter(bind, R.id.vil_email, "bea@example.org");
        // The e-mail code goes to the address being bound, and AccountState.mail turns that
        // address into the outbox key.
        enter(bind, R.id.vil_emailCode, getCode(driver, bind, R.id.vil_emailCode, AccountState.mail("bea@example.org")));
        // The second factor: an SMS to the account's number.
        assertEquals("123****001", input(bind, R.id.vil_phone).getText());
        enter(bind, R.id.vil_phoneCode, getCode(driver, bind, R.id.vil_phoneCode, AccountState.phone("60", "123470001")));
        bind.findViewById(R.id.btn_sure).performClick();
        driver.runUntil("the e-mail bound", bind::isFinishing, 10_000);
        // Finishing the bind screen returns to the same security page instance.
        assertEquals(info, driver.top());
        assertEquals("bea@example.org", acc.email);
        // Waits because the row refreshes after the screen closes; for this address the mask keeps
        // the first two characters of the name and the top-level domain.
        driver.runUntilEquals("be****@**.org", () -> row(info, R.id.all_emailVerify), 10_000);
    }

    @Test
    public void bindPhone() throws Exception {
        // An account with an e-mail only, so the phone row opens the bind screen.
        State.Account acc = account(null, null, "pat@example.org", "abc12345");
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_phoneVerify).performClick();
        BindPhoneVerifyActivity bind = driver.runUntil(BindPhoneVerifyActivity.class, 10_000);
        enter(bind, R.id.vil_loginPwd, "abc12345");
        // Tapping the area code opens the country list.
        input(bind, R.id.vil_phone).tvPhoneArea.performClick();
        SelectAreaActivity areas = driver.runUntil(SelectAreaActivity.class, 10_000);
        RecyclerView list = areas.findViewById(R.id.search_recycler);
        // The list fills in asynchronously, so the test waits for the row before tapping it.
        driver.runUntil("the countries", () -> withText(list, "Singapore") != null, 10_000);
        ((View) withText(list, "Singapore").getParent()).performClick();
        // Choosing Singapore sets the area code "65" on the bind screen.
        driver.runUntil("the area chosen", () -> "65".equals(input(bind, R.id.vil_phone).getPhoneArea()), 10_000);
        assertEquals(bind, driver.top());
        enter(bind, R.id.vil_phone, "81230002");
        // The first code goes to the new number, built from the chosen area code.
        enter(bind, R.id.vil_phoneCode, getCode(driver, bind, R.id.vil_phoneCode, AccountState.phone("65", "81230002")));
        // Without Google on, the second code goes to the account's e-mail.
        assertEquals(View.GONE, bind.findViewById(R.id.vil_googleCode).getVisibility());
        enter(bind, R.id.vil_emailCode, getCode(driver, bind, R.id.vil_emailCode, AccountState.mail("pat@example.org")));
        bind.findViewById(R.id.btn_sure).performClick();
        driver.runUntil("the phone bound", bind::isFinishing, 10_000);
        assertEquals("65", acc.areacode);
        assertEquals("81230002", acc.mobile);
        // The row shows the new number masked, keeping three digits at each end.
        driver.runUntilEquals("812****002", () -> row(info, R.id.all_phoneVerify), 10_000);
    }

    @Test
    public void changePhoneNumber() throws Exception {
        // This account already has a phone, and the phone row leads here to the two-step change
        // screens.
        State.Account acc = account("60", "123470003", "cam@example.org", "abc12345");
        acc.signupType = "1";
        // The verified e-mail makes step two ask for an e-mail code as well as the SMS.
        acc.validateEmail = true;
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_phoneVerify).performClick();
        ModifyPhoneVerify1Activity step1 = driver.runUntil(ModifyPhoneVerify1Activity.class, 10_000);
        enter(step1, R.id.vil_loginPwd, "abc12345");
        // Step one proves the old number with a code sent to it.
        enter(step1, R.id.vil_phoneCode, getCode(driver, step1, R.id.vil_phoneCode, AccountState.phone("60", "123470003")));
        step1.findViewById(R.id.btn_sure).performClick();
        ModifyPhoneVerify2Activity step2 = driver.runUntil(ModifyPhoneVerify2Activity.class, 10_000);
        // The app opens in English: the new number's area code starts at +1.
        enter(step2, R.id.vil_phone, "2025550103");
        // The key is built with area code "1", the default noted above.
        enter(step2, R.id.vil_phoneCode, getCode(driver, step2, R.id.vil_phoneCode, AccountState.phone("1", "2025550103")));
        enter(step2, R.id.vil_emailCode, getCode(driver, step2, R.id.vil_emailCode, AccountState.mail("cam@example.org")));
        step2.findViewById(R.id.btn_sure).performClick();
        // Finishing step two leaves a PersonInfoActivity on top, which is the page checked below.
        PersonInfoActivity again = driver.runUntil(PersonInfoActivity.class, 10_000);
        assertEquals("1", acc.areacode);
        assertEquals("2025550103", acc.mobile);
        driver.runUntilEquals("202****103", () -> row(again, R.id.all_phoneVerify), 10_000);
    }

    @Test
    public void changeLoginPassword() throws Exception {
        State.Account acc = account("60", "123470004", null, "abc12345");
        acc.validateMobile = true;
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_loginPwd).performClick();
        ModifyLoginPwdActivity modify = driver.runUntil(ModifyLoginPwdActivity.class, 10_000);
        enter(modify, R.id.vil_oldPwd, "abc12345");
        enter(modify, R.id.vil_newPwd, "newpass88");
        enter(modify, R.id.vil_surePwd, "newpass88");
        enter(modify, R.id.vil_phoneCode, getCode(driver, modify, R.id.vil_phoneCode, AccountState.phone("60", "123470004")));
        modify.findViewById(R.id.btn_sure).performClick();
        driver.runUntil("the password changed", modify::isFinishing, 10_000);
        assertEquals(info, driver.top());
        // The server keeps the MD5 of the password, so the test compares hashes.
        assertEquals(md5("newpass88"), acc.password);
        // Reads the toast the app showed after the change.
        assertEquals("Changed", AccountRulesTest.toast());
    }

    @Test
    public void setThenChangeTheTradePassword() throws Exception {
        State.Account acc = account("60", "123470005", null, "abc12345");
        acc.validateMobile = true;
        PersonInfoActivity info = openSecurity(driver, acc);
        // The row starts as "Not set", which makes this screen set a trade password rather than
        // change it.
        assertEquals("Not set", row(info, R.id.all_tradePwd));
        info.findViewById(R.id.all_tradePwd).performClick();
        ModifyTradePwdActivity set = driver.runUntil(ModifyTradePwdActivity.class, 10_000);
        // The first time, the login password confirms it.
        assertEquals("Login password", ((TextView) input(set, R.id.vil_oldPwd).findViewById(R.id.tv_title)).getText().toString());
        enter(set, R.id.vil_oldPwd, "abc12345");
        enter(set, R.id.vil_newPwd, "trade111");
        enter(set, R.id.vil_surePwd, "trade111");
        // Each trade-password step needs its own fresh SMS code.
        enter(set, R.id.vil_phoneCode, getCode(driver, set, R.id.vil_phoneCode, AccountState.phone("60", "123470005")));
        set.findViewById(R.id.btn_sure).performClick();
        driver.runUntil("the trade password set", set::isFinishing, 10_000);
        assertEquals(md5("trade111"), acc.tradePassword);
        // Once set, the row reads "Set", and the next tap opens the change mode.
        driver.runUntilEquals("Set", () -> row(info, R.id.all_tradePwd), 10_000);

        info.findViewById(R.id.all_tradePwd).performClick();
        ModifyTradePwdActivity change = driver.runUntil(ModifyTradePwdActivity.class, 10_000);
        // In change mode the first field asks for the old trade password instead of the login
        // password.
        assertEquals("Old trade password", ((TextView) input(change, R.id.vil_oldPwd).findViewById(R.id.tv_title)).getText().toString());
        enter(change, R.id.vil_oldPwd, "trade111");
        enter(change, R.id.vil_newPwd, "trade222");
        enter(change, R.id.vil_surePwd, "trade222");
        enter(change, R.id.vil_phoneCode, getCode(driver, change, R.id.vil_phoneCode, AccountState.phone("60", "123470005")));
        change.findViewById(R.id.btn_sure).performClick();
        driver.runUntil("the trade password changed", change::isFinishing, 10_000);
        // The stored hash now matches the second password.
        assertEquals(md5("trade222"), acc.tradePassword);
    }

    @Test
    public void enableGoogleAuthenticator() throws Exception {
        State.Account acc = account("60", "123470006", null, "abc12345");
        acc.validateMobile = true;
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_googleVerify).performClick();
        OpenGoogleAuth1Activity step1 = driver.runUntil(OpenGoogleAuth1Activity.class, 10_000);
        step1.findViewById(R.id.btn_next).performClick();
        OpenGoogleAuth2Activity step2 = driver.runUntil(OpenGoogleAuth2Activity.class, 10_000);
        // The secret shows only after the server's answer fills tv_key.
        driver.runUntil("the secret", () -> !text(step2, R.id.tv_key).isEmpty(), 10_000);
        // The user copies the secret the server issued into the authenticator app.
        String secret = text(step2, R.id.tv_key);
        // The secret is expected to be 16 characters from A to Z and 2 to 7; the secret itself is
        // the assertion message.
        assertTrue(secret, secret.matches("[A-Z2-7]{16}"));
        // Waits 1.1 s of real time, not looper time, before going on to step three.
        Thread.sleep(1100);
        step2.findViewById(R.id.btn_next).performClick();
        OpenGoogleAuth3Activity step3 = driver.runUntil(OpenGoogleAuth3Activity.class, 10_000);
        enter(step3, R.id.vil_loginPwd, "abc12345");
        // Computes the current one-time code from the secret and the wall-clock time, as the
        // authenticator app would.
        enter(step3, R.id.vil_googleCode, AccountState.totp(secret, System.currentTimeMillis()));
        enter(step3, R.id.vil_phoneCode, getCode(driver, step3, R.id.vil_phoneCode, AccountState.phone("60", "123470006")));
        // Step three submits with its own btn_googleauth button.
        step3.findViewById(R.id.btn_googleauth).performClick();
        PersonInfoActivity again = driver.runUntil(PersonInfoActivity.class, 10_000);
        assertEquals(secret, acc.googleSecret);
        // Both the stored secret and the enabled flag are checked.
        assertTrue(acc.validateGoogle);
        // Step three returns to a PersonInfoActivity, whose Google row then reads "On".
        driver.runUntilEquals("On", () -> row(again, R.id.all_googleVerify), 10_000);
    }

    @Test
    public void setTheGestureLockThenUnlockWithItAtTheNextStart() throws Exception {
        State.Account acc = account("60", "123470007", null, "abc12345");
        PersonInfoActivity info = openSecurity(driver, acc);
        // The switch sits inside the row, so the tap goes to the row's switch_gesture child.
        info.findViewById(R.id.all_gustureUnLock).findViewById(R.id.switch_gesture).performClick();
        setGesture(driver, GESTURE);
        // The setting is kept per uid in AppConfig, and the test waits until it is set.
        driver.runUntil("the gesture on", () -> AppConfig.getInstance().isGesture(acc.uid), 10_000);
        assertEquals(info, driver.top());
        assertEquals("Pattern unlock turned on", AccountRulesTest.toast());
        assertTrue(AppConfig.getInstance().isGesture(acc.uid));
        // The stored pattern is the hash of the same cells, kept per uid, so the next start can
        // check a drawing against it.
        assertArrayEquals(LockPatternUtil.patternToHash(cells(GESTURE)), GesturePatternStore.get(driver.app).getPattern(acc.uid));

        // The next start asks for the gesture before the main screen can be used.
        AppDriver next = new AppDriver();
        // A second driver starts the app again while keeping the saved settings and session.
        next.launch();
        // With the gesture on, the start screen is the gesture check.
        GestureVerifyActivity verify = next.runUntil(GestureVerifyActivity.class, 10_000);
        next.runUntil("the pattern view laid out", () -> verify.lockPatternView.getWidth() > 0, 10_000);
        draw(verify.lockPatternView, GESTURE);
        // Drawing the right gesture leads on to the main screen.
        next.runUntil(NMainActivity.class, 10_000);
        assertTrue(verify.isFinishing());
        // The session still holds the account's token, so unlocking did not log the user out.
        assertEquals(acc.token, UserSession.getInstance().getToken());
    }

    @Test
    public void enableFingerprintUnlock() throws Exception {
        State.Account acc = account("60", "123470008", null, "abc12345");
        // Set before the page opens, with hardware present and one enrolled finger, so the switch
        // goes straight to the check.
        ShadowFingerprintManager finger = fingerprints(driver, true, 1);
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_fingerUnLock).findViewById(R.id.switch_gesture).performClick();
        FingerVerifActivity verify = driver.runUntil(FingerVerifActivity.class, 10_000);
        // The test waits until the activity's verifyDialog exists and is visible, since a scan
        // before that would have nobody listening.
        driver.runUntil("the fingerprint dialog", () -> verify.verifyDialog != null && verify.verifyDialog.isVisible(), 10_000);
        // Fires a successful scan through the shadow.
        finger.authenticationSucceeds();
        driver.runUntil("fingerprint unlock on", () -> AppConfig.getInstance().isFinger(acc.uid), 10_000);
        assertEquals(info, driver.top());
        assertEquals("Fingerprint unlock is on.", AccountRulesTest.toast());
        assertTrue(AppConfig.getInstance().isFinger(acc.uid));
    }

    @Test
    public void afterALogInTheAppOffersQuickLoginAndSetsTheGesture() throws Exception {
        State.Account acc = account("60", "123470009", null, "abc12345");
        // Logs in through the login screen, not through loggedInBefore, which is the path where
        // the offer shows.
        LoginActivity login = openLogin(driver);
        type(login, R.id.et_phone, "123470009");
        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // For an account with no unlock method set, a successful log-in opens the quick-login
        // offer before the main screen.
        StartQuickLoginActivity offer = driver.runUntil(StartQuickLoginActivity.class, 10_000);
        assertEquals(acc.token, UserSession.getInstance().getToken());
        // Chooses the gesture option, which opens the same set-gesture screen as the security page
        // does.
        offer.findViewById(R.id.ll_gesture).performClick();
        setGesture(driver, GESTURE);
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        assertTrue(offer.isFinishing());
        assertTrue(AppConfig.getInstance().isGesture(acc.uid));
        // The main screen's UID label has spaces around the colon, unlike the "UID:" on the
        // security page.
        driver.runUntilEquals("UID : " + acc.uid, () -> text(main, R.id.tv_uid), 10_000);
        // Choosing the gesture does not turn fingerprint unlock on.
        assertFalse(AppConfig.getInstance().isFinger(acc.uid));
    }
}

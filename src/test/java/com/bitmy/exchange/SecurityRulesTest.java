/*
 * Checks the rules behind the security screens that SecurityJobsTest drives: checks made on the
 * phone before any request, refusals from the server that leave the account unchanged, the
 * get-code countdown, gesture drawing and lockout, and fingerprint hardware. Server refusals
 * follow one pattern: showNextError, then a tap wrapped in tapForToast, then the toast read with
 * toast(). gestureSet writes a gesture straight into storage so a test can start with one already
 * set. Each test gets its own driver, closed after the test, and the shared server is started
 * through AccountJobsTest.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.input;
import static com.bitmy.exchange.AccountJobsTest.mail;
import static com.bitmy.exchange.AccountJobsTest.md5;
import static com.bitmy.exchange.AccountJobsTest.openLogin;
import static com.bitmy.exchange.AccountJobsTest.text;
import static com.bitmy.exchange.AccountJobsTest.type;
import static com.bitmy.exchange.AccountRulesTest.showNextError;
import static com.bitmy.exchange.AccountRulesTest.tapForToast;
import static com.bitmy.exchange.AccountRulesTest.toast;
import static com.bitmy.exchange.SecurityJobsTest.GESTURE;
import static com.bitmy.exchange.SecurityJobsTest.cells;
import static com.bitmy.exchange.SecurityJobsTest.draw;
import static com.bitmy.exchange.SecurityJobsTest.enter;
import static com.bitmy.exchange.SecurityJobsTest.fingerprints;
import static com.bitmy.exchange.SecurityJobsTest.getCode;
import static com.bitmy.exchange.SecurityJobsTest.openSecurity;
import static com.bitmy.exchange.SecurityJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.account.personalCenter.activity.BindEmailVerifyActivity;
import com.soldavan.bitz.account.personalCenter.activity.FingerVerifActivity;
import com.soldavan.bitz.account.personalCenter.activity.GestureVerifyActivity;
import com.soldavan.bitz.account.personalCenter.activity.LockPatternActivity;
import com.soldavan.bitz.account.personalCenter.activity.ModifyLoginPwdActivity;
import com.soldavan.bitz.account.personalCenter.activity.ModifyTradePwdActivity;
import com.soldavan.bitz.account.personalCenter.activity.OpenGoogleAuth1Activity;
import com.soldavan.bitz.account.personalCenter.activity.OpenGoogleAuth2Activity;
import com.soldavan.bitz.account.personalCenter.activity.OpenGoogleAuth3Activity;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;
import com.soldavan.bitz.widget.LockPattern.LockPatternUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.util.GesturePatternStore;
import server.AccountState;
import server.State;

/**
 * The rules the security jobs rest on: the get-code buttons and their countdown, the passwords and
 * codes that are refused (nothing changes then), the checks of the new passwords, a Google code of
 * another secret, the gesture drawn (four cells, the same twice, in order), five wrong gestures, the
 * gesture kept per user, fingerprint hardware, and when the quick-login offer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityRulesTest {

    /**
     * The shared server start, so this class reads the same outbox and accounts as the job tests.
     */
    @BeforeClass
    public static void startServer() {
        AccountJobsTest.startServer();
    }

    /**
     * A fresh driver for each test method, as in SecurityJobsTest.
     */
    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        driver.close();
    }

    /** Runs until a dialog shows that is not closed yet. */
    void awaitDialog() {
        // Requires the latest dialog to be showing, so a dialog that dialogMessage already
        // dismissed does not satisfy a later wait.
        driver.runUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
    }

    static String wrong(String code) {
        // Gives a six-digit code different from the real one: "000000" becomes "111111", and
        // anything else becomes "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    static String error(Activity a, int field) {
        TextView error = input(a, field).findViewById(R.id.tv_error);
        // A hidden error view reads as "", so a field with no error compares equal to the empty
        // string.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    /** The message of the dialog shown last (a MessageDialog or an AlertDialog); it is closed. */
    static String dialogMessage() {
        // Looks first for the app's own message view, then for the platform's standard AlertDialog
        // message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.tv_dialogmessage);
        if (message == null) {
            message = dialog.findViewById(android.R.id.message);
        }
        // Dismisses the dialog before returning, so the next awaitDialog waits for a new dialog;
        // the text view can still be read afterwards.
        dialog.dismiss();
        return message.getText().toString();
    }

    static void tapSwitch(Activity a, int row) {
        // Taps the switch inside the given row, the same way SecurityJobsTest taps it.
        a.findViewById(row).findViewById(R.id.switch_gesture).performClick();
    }

    static boolean switchOn(Activity a, int row) {
        // Reads the switch state the page shows, not the stored setting.
        return ((CompoundButton) a.findViewById(row).findViewById(R.id.switch_gesture)).isChecked();
    }

    /** The gesture as the app keeps it once the user set it (LockPatternActivity and PersonInfoActivity). */
    void gestureSet(State.Account acc, int... cells) {
        // Stores the hash of the cells and turns the flag on for the uid without drawing anything,
        // so the next start asks for this gesture.
        GesturePatternStore.get(driver.app).savePattern(acc.uid, LockPatternUtil.patternToHash(cells(cells)));
        AppConfig.getInstance().setGesture(acc.uid, true);
    }

    @Test
    public void theGetCodeButtonCountsDownOnlyAfterTheServerSent() throws Exception {
        // Registers another account with this address first, so the server refuses to send a code
        // to it.
        account(null, null, "taken@example.org", "abc12345");
        State.Account acc = account("60", "123480001", null, "abc12345");
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_emailVerify).performClick();
        BindEmailVerifyActivity bind = driver.runUntil(BindEmailVerifyActivity.class, 10_000);
        TextView button = input(bind, R.id.vil_emailCode).getTvGetCodeView();
        // Keeps the button's first label to show that a refusal leaves the button unchanged.
        String label = button.getText().toString();

        // Checked on the phone: nothing is asked of the server.
        enter(bind, R.id.vil_email, "Ann@example.org");
        // The capital letter is refused on the phone, so the error appears without running the
        // looper.
        button.performClick();
        assertEquals("Use lower-case letters in the e-mail address", error(bind, R.id.vil_email));
        // Refused by the server: no code, no countdown.
        enter(bind, R.id.vil_email, "taken@example.org");
        showNextError();
        tapForToast(driver, button::performClick);
        assertEquals("This e-mail address is already registered", toast());
        // No code reached the taken address.
        assertNull(mail.lastCode(AccountState.mail("taken@example.org")));
        assertEquals(label, button.getText().toString());
        assertTrue(button.isClickable());

        enter(bind, R.id.vil_email, "ann@example.org");
        String code = getCode(driver, bind, R.id.vil_emailCode, AccountState.mail("ann@example.org"));
        // Allows 60 down to 58, since a second or two may pass before the check.
        assertTrue(button.getText().toString(), button.getText().toString().matches("(60|59|58)s"));
        assertFalse(button.isClickable());
        // idleFor moves the main looper's clock on 30 s and runs the tasks due in that time, which
        // ticks the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.getText().toString(), button.getText().toString().matches("(30|29|28)s"));
        // A further 31 s makes 61 s in all, past the 60 s count, so the button resets and can be
        // tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Resend code", button.getText().toString());
        assertTrue(button.isClickable());
        // A new code replaces the first one.
        String second = getCode(driver, bind, R.id.vil_emailCode, AccountState.mail("ann@example.org"));
        enter(bind, R.id.vil_loginPwd, "abc12345");
        enter(bind, R.id.vil_phoneCode, getCode(driver, bind, R.id.vil_phoneCode, AccountState.phone("60", "123480001")));
        // Checks the old code only when the two codes differ, because if the server sent the same
        // code twice the old one would still be valid.
        if (!code.equals(second)) {
            enter(bind, R.id.vil_emailCode, code);
            showNextError();
            tapForToast(driver, bind.findViewById(R.id.btn_sure)::performClick);
            assertEquals("Wrong verification code", toast());
            // The refused bind leaves the account's e-mail unset.
            assertNull(acc.email);
        }
        enter(bind, R.id.vil_emailCode, second);
        bind.findViewById(R.id.btn_sure).performClick();
        // The newer code is accepted; the test waits until the server stores the address.
        driver.runUntilEquals("ann@example.org", () -> acc.email, 10_000);
    }

    @Test
    public void aWrongPasswordOrCodeChangesNoPasswordAndWeakNewOnesAreNotSent() throws Exception {
        State.Account acc = account("60", "123480002", null, "abc12345");
        acc.validateMobile = true;
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_loginPwd).performClick();
        ModifyLoginPwdActivity modify = driver.runUntil(ModifyLoginPwdActivity.class, 10_000);
        enter(modify, R.id.vil_oldPwd, "abc12345");
        // Pairs of new password and expected error: too short, no digit, no letter, and a
        // character outside the allowed set.
        String[][] refused = {{"abc12", "Use 6 to 20 characters."}, {"abcdefgh", "Include at least one digit."},
                {"12345678", "Include at least one letter."}, {"abc12345é", "Use only letters, digits and symbols, without spaces."}};
        for (String[] r : refused) {
            // Both fields get the same value, so only the strength rule can fail.
            enter(modify, R.id.vil_newPwd, r[0]);
            enter(modify, R.id.vil_surePwd, r[0]);
            modify.findViewById(R.id.btn_sure).performClick();
            // The button takes one tap per turn of the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // The refused password is the assertion message, so a failure names the case.
            assertEquals(r[0], r[1], error(modify, R.id.vil_newPwd));
        }
        enter(modify, R.id.vil_newPwd, "newpass88");
        enter(modify, R.id.vil_surePwd, "newpass89");
        modify.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mismatch error shows on the confirmation field, not on the new-password field.
        assertEquals("The two passwords differ.", error(modify, R.id.vil_surePwd));
        enter(modify, R.id.vil_surePwd, "newpass88");
        enter(modify, R.id.vil_phoneCode, "12345");
        modify.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A five-digit code is refused on the phone, before any request to the server.
        assertEquals("The code has 6 digits.", error(modify, R.id.vil_phoneCode));

        // A real code is needed so that the server, not the phone, refuses the next two attempts.
        String code = getCode(driver, modify, R.id.vil_phoneCode, AccountState.phone("60", "123480002"));
        // The old password differs by its last character; the code is right.
        enter(modify, R.id.vil_oldPwd, "abc12346");
        enter(modify, R.id.vil_phoneCode, code);
        showNextError();
        tapForToast(driver, modify.findViewById(R.id.btn_sure)::performClick);
        assertEquals("Wrong password", toast());
        enter(modify, R.id.vil_oldPwd, "abc12345");
        // The password is right now, and the code is wrong.
        enter(modify, R.id.vil_phoneCode, wrong(code));
        showNextError();
        tapForToast(driver, modify.findViewById(R.id.btn_sure)::performClick);
        assertEquals("Wrong verification code", toast());
        // After both refusals the screen is still open and the stored hash is still that of the
        // first password.
        assertEquals(modify, driver.top());
        assertEquals(md5("abc12345"), acc.password);
    }

    @Test
    public void theTradePasswordIsSetWithTheLoginPasswordAndChangedOnlyWithTheOldOne() throws Exception {
        // An account with an e-mail only, so codes go to the e-mail.
        State.Account acc = account(null, null, "tia@example.org", "abc12345");
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_tradePwd).performClick();
        ModifyTradePwdActivity set = driver.runUntil(ModifyTradePwdActivity.class, 10_000);
        // Neither Google nor SMS is on: the code goes to the e-mail, with no tabs.
        assertEquals(View.GONE, set.findViewById(R.id.enhance_tab_layout).getVisibility());
        // The first field asks for the login password here, so a new trade password typed there is
        // refused.
        enter(set, R.id.vil_oldPwd, "trade111");
        enter(set, R.id.vil_newPwd, "trade111");
        enter(set, R.id.vil_surePwd, "trade111");
        enter(set, R.id.vil_emailCode, getCode(driver, set, R.id.vil_emailCode, AccountState.mail("tia@example.org")));
        showNextError();
        tapForToast(driver, set.findViewById(R.id.btn_sure)::performClick);
        assertEquals("Wrong password", toast());
        assertNull(acc.tradePassword);
        enter(set, R.id.vil_oldPwd, "abc12345");
        // The same e-mail code is sent again after the refusal and is now accepted.
        set.findViewById(R.id.btn_sure).performClick();
        // Waits for the screen to be destroyed, not just finishing.
        driver.runUntil("the trade password set", set::isDestroyed, 10_000);
        assertEquals(md5("trade111"), acc.tradePassword);
        driver.runUntilEquals("Set", () -> row(info, R.id.all_tradePwd), 10_000);

        info.findViewById(R.id.all_tradePwd).performClick();
        ModifyTradePwdActivity change = driver.runUntil(ModifyTradePwdActivity.class, 10_000);
        // The login password is not the old trade password.
        enter(change, R.id.vil_oldPwd, "abc12345");
        enter(change, R.id.vil_newPwd, "trade222");
        enter(change, R.id.vil_surePwd, "trade222");
        enter(change, R.id.vil_emailCode, getCode(driver, change, R.id.vil_emailCode, AccountState.mail("tia@example.org")));
        showNextError();
        tapForToast(driver, change.findViewById(R.id.btn_sure)::performClick);
        // The refusal names the trade password, and the trade password stays the first one.
        assertEquals("Wrong trade password", toast());
        assertEquals(change, driver.top());
        assertEquals(md5("trade111"), acc.tradePassword);
    }

    @Test
    public void aGoogleCodeOfAnotherSecretIsRefused() throws Exception {
        State.Account acc = account(null, null, "gus@example.org", "abc12345");
        PersonInfoActivity info = openSecurity(driver, acc);
        info.findViewById(R.id.all_googleVerify).performClick();
        driver.runUntil(OpenGoogleAuth1Activity.class, 10_000).findViewById(R.id.btn_next).performClick();
        OpenGoogleAuth2Activity step2 = driver.runUntil(OpenGoogleAuth2Activity.class, 10_000);
        driver.runUntil("the secret", () -> !text(step2, R.id.tv_key).isEmpty(), 10_000);
        String secret = text(step2, R.id.tv_key);
        // The same 1.1 s real-time wait as in the enabling job test.
        Thread.sleep(1100);
        step2.findViewById(R.id.btn_next).performClick();
        OpenGoogleAuth3Activity step3 = driver.runUntil(OpenGoogleAuth3Activity.class, 10_000);
        // SMS is off for the account: the code goes to its e-mail.
        assertEquals(View.GONE, step3.findViewById(R.id.vil_phoneCode).getVisibility());
        enter(step3, R.id.vil_loginPwd, "abc12345");
        enter(step3, R.id.vil_emailCode, getCode(driver, step3, R.id.vil_emailCode, AccountState.mail("gus@example.org")));
        // Picks whichever of two fixed secrets differs from the issued one, so the code always
        // belongs to another secret.
        String other = secret.equals("JBFHX9CSUMMI2IFV") ? "KRSXG5CTMVRXEZLU" : "JBFHX9CSUMMI2IFV";
        enter(step3, R.id.vil_googleCode, AccountState.totp(other, System.currentTimeMillis()));
        showNextError();
        tapForToast(driver, step3.findViewById(R.id.btn_googleauth)::performClick);
        // The refused code leaves the screen open, no secret stored, and the row still reads "Not
        // linked".
        assertEquals("Wrong Google verification code", toast());
        assertEquals(step3, driver.top());
        assertNull(acc.googleSecret);
        assertEquals("Not linked", row(info, R.id.all_googleVerify));
    }

    @Test
    public void aGestureNeedsFourCellsAndTheSameDrawingTwiceAndBackLeavesItOff() throws Exception {
        State.Account acc = account("60", "123480005", null, "abc12345");
        PersonInfoActivity info = openSecurity(driver, acc);
        tapSwitch(info, R.id.all_gustureUnLock);
        LockPatternActivity lock = driver.runUntil(LockPatternActivity.class, 10_000);
        driver.runUntil("the pattern view laid out", () -> lock.lockPatternView.getWidth() > 0, 10_000);
        // Three cells is one fewer than the minimum.
        draw(lock.lockPatternView, 0, 1, 2);
        awaitDialog();
        // The short drawing is not kept as the first pattern.
        assertNull(lock.pattern);
        assertEquals("Connect at least 4 points.", dialogMessage());
        // A valid first drawing moves the screen on to confirmation.
        draw(lock.lockPatternView, GESTURE);
        assertEquals("Draw the pattern again to confirm it", text(lock, R.id.messageTv));
        // The same cells in another order are another gesture.
        draw(lock.lockPatternView, 8, 5, 2, 1, 0);
        awaitDialog();
        assertEquals("The two patterns differ. Draw the second one again.", dialogMessage());
        // After the mismatch the first drawing is still kept, so only the second has to be drawn
        // again.
        assertEquals(cells(GESTURE), lock.pattern);
        assertFalse(lock.isFinishing());

        // Leaving with back sets nothing: the switch, the flag and the stored pattern stay off or
        // empty.
        lock.onBackPressed();
        driver.runUntil("the gesture screen closed", lock::isDestroyed, 10_000);
        assertEquals(info, driver.top());
        assertFalse(switchOn(info, R.id.all_gustureUnLock));
        assertFalse(AppConfig.getInstance().isGesture(acc.uid));
        assertNull(GesturePatternStore.get(driver.app).getPattern(acc.uid));
    }

    @Test
    public void closingTheGestureLockAsksForTheGestureAndForgetsIt() throws Exception {
        State.Account acc = account("60", "123480006", null, "abc12345");
        // The gesture is stored before launch, so the start asks for it.
        gestureSet(acc, GESTURE);
        // Opened from the Account tab: the start's own gesture check is passed first.
        AccountJobsTest.loggedInBefore(acc);
        driver.launch();
        GestureVerifyActivity unlock = driver.runUntil(GestureVerifyActivity.class, 10_000);
        driver.runUntil("the pattern view laid out", () -> unlock.lockPatternView.getWidth() > 0, 10_000);
        // Passes the start's check to reach the main screen.
        draw(unlock.lockPatternView, GESTURE);
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        // The last tab of the main screen's tab group is the Account tab.
        android.widget.RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // getFragment takes the same index as the tab, and the test waits until that fragment is
        // visible.
        driver.runUntil("the Account tab", main.getFragment(tabs.getChildCount() - 1)::isVisible, 10_000);
        main.findViewById(R.id.al_personInfo).performClick();
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 10_000);
        driver.runUntilEquals("UID:" + acc.uid, () -> text(info, R.id.tv_uid), 10_000);
        // The page shows the stored setting as on.
        assertTrue(switchOn(info, R.id.all_gustureUnLock));

        tapSwitch(info, R.id.all_gustureUnLock);
        // Turning the switch off opens the gesture check first.
        GestureVerifyActivity close = driver.runUntil(GestureVerifyActivity.class, 10_000);
        driver.runUntil("the pattern view laid out", () -> close.lockPatternView.getWidth() > 0, 10_000);
        // The forget button is invisible in this mode.
        assertEquals(View.INVISIBLE, close.forgetGestureBtn.getVisibility());
        // A wrong drawing shows a toast counting down the tries left, and the screen stays open.
        tapForToast(driver, () -> draw(close.lockPatternView, 0, 3, 6, 7, 8));
        assertEquals("Wrong pattern, 4 tries left", toast());
        assertFalse(close.isFinishing());
        // The right gesture closes the check, turns the setting off and removes the stored
        // pattern.
        draw(close.lockPatternView, GESTURE);
        driver.runUntil("the gesture screen closed", close::isDestroyed, 10_000);
        assertEquals(info, driver.top());
        assertEquals("Pattern unlock turned off", toast());
        assertFalse(switchOn(info, R.id.all_gustureUnLock));
        assertFalse(AppConfig.getInstance().isGesture(acc.uid));
        assertNull(GesturePatternStore.get(driver.app).getPattern(acc.uid));
    }

    @Test
    public void fiveWrongGesturesAtTheStartLogOutAndForgetTheGesture() throws Exception {
        State.Account acc = account("60", "123480007", null, "abc12345");
        gestureSet(acc, GESTURE);
        AccountJobsTest.loggedInBefore(acc);
        driver.launch();
        GestureVerifyActivity unlock = driver.runUntil(GestureVerifyActivity.class, 10_000);
        driver.runUntil("the pattern view laid out", () -> unlock.lockPatternView.getWidth() > 0, 10_000);
        // Back does not skip the check.
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());
        // Four wrong drawings leave the screen open and the server token in place.
        for (int i = 0; i < 4; i++) {
            draw(unlock.lockPatternView, 0, 3, 6, 7, 8);
            assertFalse(unlock.isFinishing());
        }
        assertNotNull(acc.token);
        // The fifth wrong drawing goes to the login screen, clears the server token and the
        // session token, and forgets the gesture.
        draw(unlock.lockPatternView, 0, 3, 6, 7, 8);
        driver.runUntil(LoginActivity.class, 10_000);
        assertNull(acc.token);
        assertEquals("", UserSession.getInstance().getToken());
        assertFalse(AppConfig.getInstance().isGesture(acc.uid));
        assertNull(GesturePatternStore.get(driver.app).getPattern(acc.uid));
    }

    @Test
    public void aPatternHashTellsRowFromColumnAndNothingMatchesAMissingOne() {
        // (0,1) then (1,1) down the middle column, against (1,0) then (1,1) along the middle row.
        byte[] column = LockPatternUtil.patternToHash(cells(0, 1, 4, 7));
        // The two patterns share the first cell and the third cell but differ in the second, so
        // their hashes must differ.
        assertFalse(LockPatternUtil.checkPattern(cells(0, 3, 4, 5), column));
        assertTrue(LockPatternUtil.checkPattern(cells(0, 1, 4, 7), column));
        // The hash of this pattern is 20 bytes long.
        assertEquals(20, column.length);
        // A missing stored hash matches nothing, a missing drawing matches nothing, and no pattern
        // gives no hash.
        assertFalse(LockPatternUtil.checkPattern(cells(GESTURE), null));
        assertFalse(LockPatternUtil.checkPattern(null, column));
        assertNull(LockPatternUtil.patternToHash(null));
    }

    @Test
    public void fingerprintNeedsAnEnrolledFingerAndAFailedOrCancelledCheckLeavesItOff() throws Exception {
        State.Account acc = account("60", "123480009", null, "abc12345");
        // Fingerprint hardware is present but no finger is enrolled.
        ShadowFingerprintManager finger = fingerprints(driver, true, 0);
        PersonInfoActivity info = openSecurity(driver, acc);
        tapSwitch(info, R.id.all_fingerUnLock);
        awaitDialog();
        // The switch stays off and a dialog says why; dialogMessage closes that dialog.
        assertEquals("No fingerprint is enrolled on this device. Add one in the system settings first.", dialogMessage());
        assertFalse(switchOn(info, R.id.all_fingerUnLock));

        // Enrols one finger on the same shadow, so the next tap opens the check.
        finger.setDefaultFingerprints(1);
        tapSwitch(info, R.id.all_fingerUnLock);
        FingerVerifActivity verify = driver.runUntil(FingerVerifActivity.class, 10_000);
        driver.runUntil("the fingerprint dialog", () -> verify.verifyDialog != null && verify.verifyDialog.isVisible(), 10_000);
        // A failed scan shows a toast and leaves the check open.
        tapForToast(driver, finger::authenticationFails);
        assertEquals("Fingerprint not recognised", toast());
        assertFalse(verify.isFinishing());
        // Leaving with back keeps fingerprint unlock off, both on the page and in AppConfig.
        verify.onBackPressed();
        driver.runUntil("the fingerprint screen closed", verify::isDestroyed, 10_000);
        assertEquals(info, driver.top());
        assertFalse(switchOn(info, R.id.all_fingerUnLock));
        assertFalse(AppConfig.getInstance().isFinger(acc.uid));
    }

    @Test
    public void noQuickLoginOfferForAUserWhoHasAnUnlockMethod() throws Exception {
        State.Account acc = account("60", "123480010", null, "abc12345");
        // Sets a gesture before logging in, which is the case where no offer shows.
        gestureSet(acc, GESTURE);
        LoginActivity login = openLogin(driver);
        type(login, R.id.et_phone, "123480010");
        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // The log-in goes straight to the main screen, skipping StartQuickLoginActivity.
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        // Compared by reference: the main screen itself is the top activity.
        assertTrue(main == driver.top());
        assertEquals(acc.token, UserSession.getInstance().getToken());
    }
}

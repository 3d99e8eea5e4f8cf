/*
 * Checks the rules behind the account jobs: which verify screen a log-in opens, how wrong codes,
 * passwords and short inputs are refused, the input and password validators, the MD5 form of
 * passwords, and how UserSession is stored. It reuses AccountJobsTest's static helpers and shares
 * its server, so an account created here looks the same as one created there. Checks that read an
 * error toast first reset the error throttle, because the app suppresses a second error toast
 * shown soon after another. The last four tests call PwdValidator, Md5Utils and UserSession
 * directly; emailAndPasswordChecks and passwordsAreSentAsLowerCaseHexMd5OfTheirUtf8Bytes do not
 * launch the app.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.afterLogIn;
import static com.bitmy.exchange.AccountJobsTest.input;
import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.mail;
import static com.bitmy.exchange.AccountJobsTest.md5;
import static com.bitmy.exchange.AccountJobsTest.openAccountTab;
import static com.bitmy.exchange.AccountJobsTest.openLogin;
import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountJobsTest.tapTab;
import static com.bitmy.exchange.AccountJobsTest.text;
import static com.bitmy.exchange.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.loginReg.activity.BothVerifyActivity;
import com.soldavan.bitz.account.loginReg.activity.EmailVerifyActivity;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.account.loginReg.activity.RegisterActivity;
import com.soldavan.bitz.account.loginReg.activity.SetPwdActivity;
import com.soldavan.bitz.account.newequip.activity.NewEquipmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.net.rx.ErrorHandler;
import app.util.Md5Utils;
import app.util2.PwdValidator;
import server.AccountState;
import server.State;

/**
 * The rules the account jobs rest on: which second factor and new-device step a log-in takes, the
 * codes and passwords that are refused, the input checks, the password hashing and the session the
 * app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void startServer() {
        // Sets AccountJobsTest.server and mail, which account, loggedInBefore and the code lookups
        // read; without it they would be null if this class ran first.
        AccountJobsTest.startServer();
    }

    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        driver.close();
    }

    /**
     * The app shows at most one error toast in two seconds (other screens' errors included): the
     * next error is shown whatever came before.
     */
    static void showNextError() {
        // With the last error time at zero, the next error is far more than two seconds after it,
        // so it is shown. Call this before the action whose toast is checked.
        ErrorHandler.lastErrorTime = 0;
    }

    /** The text of the newest toast, or null before the first. */
    static String toast() {
        // The app's toasts use their own layout, so the message comes from tv_message_toast, not
        // from the toast's default text.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast)).getText().toString();
    }

    /** Does what the user does, then runs until the app shows a toast for it. */
    static void tapForToast(AppDriver driver, Runnable tap) {
        // Counting toasts before the tap means any toast already shown does not end the wait.
        int shown = ShadowToast.shownToastCount();
        tap.run();
        // The turn of the main thread that handles the tap ends, as before the user's next one.
        shadowOf(Looper.getMainLooper()).idle();
        driver.runUntil("a toast", () -> ShadowToast.shownToastCount() > shown, 10_000);
    }

    /**
     * Types into the phone tab and taps log-in without waiting, so each test waits for the screen
     * or toast it expects.
     */
    LoginActivity logIn(String phone, String password) {
        LoginActivity login = openLogin(driver);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        showNextError();
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void bothFactorsOnTakesEitherCodeTheSmsOneFromItsTab() throws Exception {
        State.Account acc = account("60", "123460001", null, "abc12345");
        acc.googleSecret = "JBFHX9CSUMMI2IFV";
        acc.validateGoogle = true;
        acc.validateMobile = true;
        logIn("123460001", "abc12345");
        // With both second factors on, the log-in opens BothVerifyActivity instead of the
        // single-factor screens.
        BothVerifyActivity both = driver.runUntil(BothVerifyActivity.class, 10_000);
        // The Google code is asked first; the second tab asks for an SMS code instead.
        assertEquals(View.VISIBLE, both.findViewById(R.id.verifyInput_google).getVisibility());
        tapTab(both, R.id.enhance_tab_layout, 1);
        assertEquals(View.VISIBLE, both.findViewById(R.id.verifyInput_sms).getVisibility());
        // On this screen the SMS is not sent on opening; the get-code button has to be tapped.
        input(both, R.id.verifyInput_sms).getTvGetCodeView().performClick();
        driver.runUntil("the SMS", () -> mail.lastCode(AccountState.phone("60", "123460001")) != null, 10_000);
        input(both, R.id.verifyInput_sms).getEtTextView().setText(mail.lastCode(AccountState.phone("60", "123460001")));
        afterLogIn(driver);
        assertEquals(acc.token, UserSession.getInstance().getToken());
    }

    @Test
    public void emailCheckRefusesAWrongCodeAndTakesTheSentOne() throws Exception {
        State.Account acc = account("60", "123460002", "eve@example.org", "abc12345");
        acc.validateEmail = true;
        logIn("123460002", "abc12345");
        EmailVerifyActivity verify = driver.runUntil(EmailVerifyActivity.class, 10_000);
        driver.runUntil("the e-mail", () -> mail.lastCode(AccountState.mail("eve@example.org")) != null, 10_000);
        String sent = mail.lastCode(AccountState.mail("eve@example.org"));
        assertNotNull("the e-mail code was sent on opening", sent);
        // The wrong code only has to differ from the sent one: a sent 000000 makes it 111111,
        // anything else makes it 000000.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        showNextError();
        input(verify, R.id.verifyInput_email).getEtTextView().setText(wrong);
        driver.runUntilEquals("Wrong verification code", AccountRulesTest::toast, 10_000);
        assertFalse(verify.isFinishing());
        // A refused code leaves the app without a token, and the screen stays open for another
        // try.
        assertEquals("", UserSession.getInstance().getToken());
        input(verify, R.id.verifyInput_email).getEtTextView().setText(sent);
        afterLogIn(driver);
        assertEquals(acc.token, UserSession.getInstance().getToken());
    }

    @Test
    public void aNewDeviceWaitsForTheLinkInTheEmailThenTakesTheSecondFactor() throws Exception {
        State.Account acc = account("60", "123460003", "dev@example.org", "abc12345");
        // The account already has a device on record, and this log-in comes from another, so the
        // server asks to confirm the new device. The count of two at the end shows this device was
        // added.
        acc.devices.add("b3RoZXI=/cGhvbmU=");
        logIn("123460003", "abc12345");
        NewEquipmentActivity device = driver.runUntil(NewEquipmentActivity.class, 10_000);
        assertTrue(text(device, R.id.tv_content).contains("de****@**.org"));
        // The e-mail sent when the screen opened; it is compared with the next one to tell them
        // apart.
        String first = mail.lastCode(AccountState.mail("dev@example.org"));
        // Asking again sends a new e-mail; only its link counts.
        device.findViewById(R.id.ck_bt_ok).performClick();
        driver.runUntil("a new e-mail", () -> !first.equals(mail.lastCode(AccountState.mail("dev@example.org"))), 10_000);
        String link = mail.lastCode(AccountState.mail("dev@example.org"));
        assertNotEquals(first, link);
        // Until the link is confirmed the log-in has no token.
        assertEquals("", UserSession.getInstance().getToken());
        // Taken before confirming, so the wait below catches the e-mail code sent after the device
        // step, not the earlier link e-mails.
        int sent = mail.outbox.size();
        synchronized (server) {
            // Confirms the newest link, as if the user opened it from the mailbox.
            mail.confirmDevice(link);
        }
        // The screen asks the server every five seconds; with no second factor on, the e-mail
        // code is the one the log-in then takes.
        EmailVerifyActivity verify = driver.runUntil(EmailVerifyActivity.class, 20_000);
        driver.runUntil("the e-mail code", () -> mail.outbox.size() > sent, 10_000);
        input(verify, R.id.verifyInput_email).getEtTextView().setText(mail.lastCode(AccountState.mail("dev@example.org")));
        afterLogIn(driver);
        assertEquals(acc.token, UserSession.getInstance().getToken());
        // The confirmed device joins the one already on record.
        assertTrue(acc.devices.size() == 2);
    }

    @Test
    public void aWrongPasswordIsRefusedAndShortInputsAreNotSent() throws Exception {
        account("60", "123460004", null, "abc12345");
        LoginActivity login = logIn("123460004", "abc99999");
        // A wrong password is refused with a toast, and the log-in screen stays on top.
        driver.runUntilEquals("Wrong account or password", AccountRulesTest::toast, 10_000);
        assertEquals(login, driver.top());
        assertEquals("", UserSession.getInstance().getToken());

        // Counted now so the end of the test can show the refused inputs created no account.
        int sent = server.state.accounts.size();
        type(login, R.id.et_phone, "12345");
        login.findViewById(R.id.btn_login).performClick();
        // The button takes one tap per turn of the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_phoneError).getVisibility());
        // Five digits count as an invalid phone number, and the error shows under the field
        // without a request.
        assertEquals("Enter a valid phone number.", text(login, R.id.tv_phoneError));
        type(login, R.id.et_phone, "123460004");
        type(login, R.id.et_pwd, "abc12");
        login.findViewById(R.id.btn_login).performClick();
        // Five characters are below the six-character minimum, so the check fails before anything
        // is sent.
        assertEquals("A password has 6 to 20 characters", text(login, R.id.tv_pwdError));
        assertEquals(login, driver.top());
        assertEquals(sent, server.state.accounts.size());
    }

    @Test
    public void registrationRefusesAKnownNumberAWrongCodeAndWeakPasswords() throws Exception {
        // Registered under area code 86, so only the same number with +86 counts as already known.
        account("86", "139000001", null, "abc12345");
        LoginActivity login = openLogin(driver);
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = driver.runUntil(RegisterActivity.class, 10_000);
        // "en" opens with +1; the number is registered under +86.
        input(register, R.id.verifyInput_phone).setPhoneArea("+86");
        input(register, R.id.verifyInput_phone).getEtTextView().setText("139000001");
        showNextError();
        input(register, R.id.verifyInput_phoneCode).getTvGetCodeView().performClick();
        // The server refuses a known number when the code is asked for, and no SMS goes out.
        driver.runUntilEquals("This mobile number is already registered", AccountRulesTest::toast, 10_000);
        assertNull(mail.lastCode(AccountState.phone("86", "139000001")));

        input(register, R.id.verifyInput_phone).getEtTextView().setText("139000002");
        input(register, R.id.verifyInput_phoneCode).getTvGetCodeView().performClick();
        driver.runUntil("the SMS", () -> mail.lastCode(AccountState.phone("86", "139000002")) != null, 10_000);
        String sent = mail.lastCode(AccountState.phone("86", "139000002"));
        // Any six digits other than the sent code: 654321 if the sent one is 123456, otherwise
        // 123456.
        input(register, R.id.verifyInput_phoneCode).getEtTextView().setText(sent.equals("123456") ? "654321" : "123456");
        ((android.widget.Switch) register.findViewById(R.id.agrement_switch)).setChecked(true);
        showNextError();
        register.findViewById(R.id.btn_next).performClick();
        driver.runUntilEquals("Wrong verification code", AccountRulesTest::toast, 10_000);
        // A refused code keeps the register screen on top.
        assertEquals(register, driver.top());

        // The code sent earlier is still accepted after a wrong try, without asking for a new one.
        input(register, R.id.verifyInput_phoneCode).getEtTextView().setText(sent);
        register.findViewById(R.id.btn_next).performClick();
        SetPwdActivity setPwd = driver.runUntil(SetPwdActivity.class, 10_000);
        // Each pair is a password and the error it must show: too short, no digit, no letter, and
        // a space.
        String[][] refused = {{"abc12", "Use 6 to 20 characters."}, {"abcdefgh", "Include at least one digit."},
                {"12345678", "Include at least one letter."}, {"abc 12345", "Use only letters, digits and symbols, without spaces."}};
        for (String[] r : refused) {
            input(setPwd, R.id.verifyInput_pwd).getEtTextView().setText(r[0]);
            input(setPwd, R.id.verifyInput_pwdCheck).getEtTextView().setText(r[0]);
            setPwd.findViewById(R.id.btn_register).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The password itself is the assertion message, so a failure names the row that broke.
            assertEquals(r[0], r[1], ((TextView) input(setPwd, R.id.verifyInput_pwd).findViewById(R.id.tv_error)).getText().toString());
        }
        input(setPwd, R.id.verifyInput_pwd).getEtTextView().setText("abc12345");
        // Both passwords pass the rules but differ in their last character.
        input(setPwd, R.id.verifyInput_pwdCheck).getEtTextView().setText("abc12346");
        setPwd.findViewById(R.id.btn_register).performClick();
        // The mismatch error shows on the second field, not the first.
        assertEquals("The passwords do not match", ((TextView) input(setPwd, R.id.verifyInput_pwdCheck).findViewById(R.id.tv_error)).getText().toString());
        assertEquals(setPwd, driver.top());
        // No account may exist for the number, since every attempt in this test was refused.
        for (State.Account a : server.state.accounts.values()) {
            assertNotEquals("139000002", a.mobile);
        }
    }

    @Test
    public void aSessionTheServerEndedShowsLoggedOut() throws Exception {
        State.Account acc = account("60", "123460006", null, "abc12345");
        loggedInBefore(acc);
        synchronized (server) {
            // Ends the session on the server after the app stored it, so the launched app holds a
            // token the server no longer accepts.
            server.state.logout(acc);
        }
        NMainActivity main = openAccountTab(driver);
        driver.runUntilEquals(View.VISIBLE, () -> main.findViewById(R.id.ll_unlogin).getVisibility(), 10_000);
        // The parts shown only to a logged-in user are hidden again, and the stored token is
        // cleared.
        assertEquals(View.GONE, main.findViewById(R.id.unlogin_hide1).getVisibility());
        assertEquals("", UserSession.getInstance().getToken());
    }

    @Test
    public void emailAndPasswordChecks() {
        // An address needs an @ and a dot before a top-level part of at least two characters, and
        // no spaces; the local part may hold dot, hyphen, underscore, percent and plus.
        assertTrue(PwdValidator.isEmail("a.b-c_d%e+f@mail-host.example.org"));
        assertFalse(PwdValidator.isEmail("no-at-sign.org"));
        assertFalse(PwdValidator.isEmail("x@host"));
        assertFalse(PwdValidator.isEmail("x@host.c"));
        assertFalse(PwdValidator.isEmail("x y@host.org"));
        assertFalse(PwdValidator.isEmail(null));
        assertTrue(PwdValidator.containsUpperCase("Ab@x.org"));
        assertFalse(PwdValidator.containsUpperCase("ab@x.org"));
        assertTrue(PwdValidator.containsNumber("abc1"));
        assertFalse(PwdValidator.containsNumber("abcd"));
        assertTrue(PwdValidator.containsLetter("123z"));
        assertFalse(PwdValidator.containsLetter("1234"));
        // Every printable ASCII symbol is allowed; a space, a non-ASCII letter, an empty string
        // and null are all refused.
        assertTrue(PwdValidator.hasOnlyValidSymbols("a1!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~"));
        assertFalse(PwdValidator.hasOnlyValidSymbols("abc 123"));
        assertFalse(PwdValidator.hasOnlyValidSymbols("abc123é"));
        assertFalse(PwdValidator.hasOnlyValidSymbols(""));
        assertFalse(PwdValidator.hasOnlyValidSymbols(null));
    }

    @Test
    public void passwordsAreSentAsLowerCaseHexMd5OfTheirUtf8Bytes() throws Exception {
        // A fixed known digest pins the lowercase hex form.
        assertEquals("e99a18c428cb38d5f260853678922e03", Md5Utils.md5("abc123"));
        // Non-ASCII text must hash the same as the test's md5, which uses UTF-8 bytes.
        assertEquals(md5("pässwörd1"), Md5Utils.md5("pässwörd1"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
        // null gives an empty string, while an empty string gets its real digest.
        assertEquals("", Md5Utils.md5(null));
    }

    @Test
    public void theSessionIsKeptInThePreferencesAndLogOutClearsItAndQuickLogin() {
        UserSession session = UserSession.getInstance();
        AppConfig config = AppConfig.getInstance();
        assertFalse(session.isLoggedIn());
        // Quick login is asked for by default, before any log-in.
        assertTrue(config.isNeedQuickLogin());
        // LoginVo takes the uid first and the token second.
        session.onLoginSuccess(driver.launch(), new LoginVo("100900", "tok123"));
        assertTrue(session.isLoggedIn());
        // Another run of the app reads the same session.
        UserSession again = new UserSession(PreferenceManager.getDefaultSharedPreferences(driver.app));
        assertEquals("tok123", again.getToken());
        assertEquals("100900", again.getUid());
        assertTrue(config.isNeedQuickLogin());
        // Log-out clears the token, read back through the second instance, and turns off the
        // quick-login prompt.
        session.logout();
        assertFalse(session.isLoggedIn());
        assertEquals("", again.getToken());
        assertFalse(config.isNeedQuickLogin());
        // The uid stays, so the gesture and fingerprint settings kept per uid find their user again.
        assertEquals("100900", session.getUid());
    }
}

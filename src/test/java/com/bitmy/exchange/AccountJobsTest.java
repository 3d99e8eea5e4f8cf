/*
 * Drives the app through each account job on Robolectric, from launch through the screens a user
 * would tap, against the ExchangeServer that tests and app share. Every test starts at the main
 * screen's last tab, then moves screen to screen with AppDriver, which runs the app until an
 * activity is on top or a condition holds, within a timeout in milliseconds. Tests that need an
 * account create it on the server before launch, with its password stored as a lowercase hex MD5.
 * Tests that need a logged-in app write the server's uid and token into UserSession, as an earlier
 * run would. SMS and e-mail codes are read back from AccountState after the app asks for them.
 */
package com.bitmy.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.loginReg.activity.GoogleVerifyActivity;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.account.loginReg.activity.MobileVerifyActivity;
import com.soldavan.bitz.account.loginReg.activity.RegisterActivity;
import com.soldavan.bitz.account.loginReg.activity.SetPwdActivity;
import com.soldavan.bitz.account.other.activity.LanguageSettingActivity;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.other.activity.SettingActivity;
import com.soldavan.bitz.account.other.activity.StartQuickLoginActivity;
import com.soldavan.bitz.account.personalCenter.activity.ModifyTradePwdActivity;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.VerifyInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.session.UserSession;
import app.locale.LocaleManager;
import server.AccountState;
import server.ExchangeServer;
import server.Messages;
import server.State;

/**
 * The account jobs, each from the program's start (the Account tab of NMainActivity) against the
 * server stand-in: log in (phone, e-mail) with the second factor the account asks for, register
 * (phone, e-mail), log out, change the language, view and edit the profile. Codes sent by SMS or
 * e-mail are read from the stand-in, as the user reads them on their phone or in their mailbox.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set once per class by startServer. Every test adds its accounts to the same server state, so
     * each test uses a phone number or e-mail no other test uses.
     */
    static ExchangeServer server;
    /** What the server sent by SMS and e-mail. */
    static AccountState mail;

    /**
     * AccountRulesTest calls this too, so both classes read the same static server and mail fields
     * that the helpers below use.
     */
    @BeforeClass
    public static void startServer() {
        server = ExchangeServer.get();
        mail = AccountState.of(server);
    }

    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver.
     */
    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        driver.close();
    }

    /**
     * BigInteger(1, d) reads the 16 digest bytes as a positive number and drops leading zero
     * bytes; %032x pads back to 32 lowercase hex digits, so a digest starting with byte 0x0a still
     * gives a string starting with 0a. This matches Md5Utils.md5, as
     * passwordsAreSentAsLowerCaseHexMd5OfTheirUtf8Bytes checks.
     */
    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** An account the server already holds (registered earlier). */
    static State.Account account(String areacode, String mobile, String email, String password) throws Exception {
        // Test-side changes to the server's accounts and sessions are made while holding the
        // server's lock.
        synchronized (server) {
            State.Account a = server.state.newAccount();
            a.areacode = areacode;
            a.mobile = mobile;
            a.email = email;
            // The server keeps the hash, not the password, so later checks compare against md5 of
            // the expected text.
            a.password = md5(password);
            // "2" marks a phone sign-up and "1" an e-mail one; registerWithEmail expects "1" for
            // an account the app created from an e-mail.
            a.signupType = mobile != null ? "2" : "1";
            return a;
        }
    }

    /** The app as left by an earlier run in which the user logged in to this account. */
    static void loggedInBefore(State.Account a) {
        synchronized (server) {
            // Gives the account a session on the server; the token read below comes from this
            // call.
            server.state.login(a);
        }
        // Must run before openAccountTab, so the launched app finds this uid and token and shows
        // the account as logged in.
        UserSession.getInstance().saveUid(a.uid);
        UserSession.getInstance().saveToken(a.token);
    }

    /** Starts the program and opens the Account tab (the last tab). */
    static NMainActivity openAccountTab(AppDriver driver) {
        driver.launch();
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        // The fragment index is taken to equal the tab button's index, so the last button shows
        // the last fragment.
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        driver.runUntil("the Account tab", main.getFragment(tabs.getChildCount() - 1)::isVisible, 10_000);
        return main;
    }

    static LoginActivity openLogin(AppDriver driver) {
        NMainActivity main = openAccountTab(driver);
        // ll_unlogin is only tappable while logged out; logInWithPhoneAndSmsCode shows it GONE
        // once a session exists.
        main.findViewById(R.id.ll_unlogin).performClick();
        return driver.runUntil(LoginActivity.class, 10_000);
    }

    /** After a log-in the app offers quick login; the user leaves it for later. */
    static NMainActivity afterLogIn(AppDriver driver) {
        // Every successful log-in in these tests passes through StartQuickLoginActivity;
        // tv_laterset skips it and returns to the main screen.
        driver.runUntil(StartQuickLoginActivity.class, 10_000).findViewById(R.id.tv_laterset).performClick();
        return driver.runUntil(NMainActivity.class, 10_000);
    }

    /**
     * Sets the text in one step without key events, so any listener on text changes fires once
     * with the full value.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static VerifyInputLayout input(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Taps a tab of an EnhanceTabLayout. */
    static void tapTab(Activity a, int id, int position) {
        // Child 0 of a TabLayout is the strip that holds one view per tab, so position 1 is the
        // second tab; in the log-in and register screens that is e-mail.
        TabLayout tabs = ((EnhanceTabLayout) a.findViewById(id)).getTabLayout();
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    /** The shown view with exactly this text under root, or null. */
    static View withText(View root, String text) {
        // Depth-first and children in order, returning the first match. Only the view's own
        // visibility is checked, so a visible TextView inside a GONE group still matches. Matching
        // is exact and case-sensitive.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Confirms the dialog the screen shows. */
    static void confirm(AppDriver driver) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        State.Account acc = account("60", "123450001", null, "abc12345");
        acc.validateMobile = true;
        synchronized (server) {
            // Queued before launch as an unread message, so polling after the log-in finds it and
            // the badge check at the end can pass.
            Messages.of(server).send(acc, "coin_in", "Your deposit of 1 BTC has arrived", "BTC,1");
        }
        LoginActivity login = openLogin(driver);
        type(login, R.id.et_phone, "123450001");
        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // The log-in screen opens on its phone tab, so et_phone and et_pwd are the fields the tap
        // sends.
        MobileVerifyActivity verify = driver.runUntil(MobileVerifyActivity.class, 10_000);
        // The SMS was sent when the screen opened.
        driver.runUntil("the SMS", () -> mail.lastCode(AccountState.phone("60", "123450001")) != null, 10_000);
        String code = mail.lastCode(AccountState.phone("60", "123450001"));
        assertNotNull(code);
        // No submit button is tapped: filling in the whole code is what sends it, and afterLogIn
        // then waits for the next screen.
        input(verify, R.id.verifyInput_sms).getEtTextView().setText(code);
        NMainActivity main = afterLogIn(driver);
        // The log-in screen closes itself once the log-in succeeds.
        assertTrue(login.isFinishing());
        assertEquals(acc.token, UserSession.getInstance().getToken());
        // The main screen writes the uid as "UID : " with spaces; the profile screen in
        // viewProfileChangeNicknameAndAvatar uses "UID:" without them.
        driver.runUntilEquals("UID : " + acc.uid, () -> text(main, R.id.tv_uid), 10_000);
        assertEquals(View.GONE, main.findViewById(R.id.ll_unlogin).getVisibility());
        // The messages are polled from the log-in on: the unread one badges the Account tab.
        driver.runUntil("the unread badge", () -> main.tabButtons.get(main.tabButtons.size() - 1).redDotVisible, 10_000);
    }

    @Test
    public void logInWithEmailAndGoogleCode() throws Exception {
        State.Account acc = account(null, null, "gina@example.org", "pass1234");
        // With validateGoogle on and validateMobile off, the log-in goes to GoogleVerifyActivity
        // rather than the SMS screen.
        acc.googleSecret = "JBFHX9CSUMMI2IFV";
        acc.validateGoogle = true;
        LoginActivity login = openLogin(driver);
        tapTab(login, R.id.enhance_tab_layout, 1);
        type(login, R.id.et_email, "gina@example.org");
        type(login, R.id.et_pwd, "pass1234");
        login.findViewById(R.id.btn_login).performClick();
        GoogleVerifyActivity verify = driver.runUntil(GoogleVerifyActivity.class, 10_000);
        // The user reads the code their authenticator shows for the account's secret.
        input(verify, R.id.verifyInput_google).getEtTextView().setText(AccountState.totp(acc.googleSecret, System.currentTimeMillis()));
        NMainActivity main = afterLogIn(driver);
        assertEquals(acc.token, UserSession.getInstance().getToken());
        // An e-mail log-in is stored with login type 1.
        assertEquals(1, UserSession.getInstance().getLoginType());
        driver.runUntilEquals("UID : " + acc.uid, () -> text(main, R.id.tv_uid), 10_000);
    }

    @Test
    public void registerWithPhone() throws Exception {
        LoginActivity login = openLogin(driver);
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = driver.runUntil(RegisterActivity.class, 10_000);
        // The area code is chosen from the list of countries.
        input(register, R.id.verifyInput_phone).tvPhoneArea.performClick();
        SelectAreaActivity areas = driver.runUntil(SelectAreaActivity.class, 10_000);
        RecyclerView list = areas.findViewById(R.id.search_recycler);
        // The country list loads after the screen opens, so the test waits for the row before
        // tapping it.
        driver.runUntil("the countries", () -> withText(list, "Malaysia") != null, 10_000);
        ((View) withText(list, "Malaysia").getParent()).performClick();
        driver.runUntil("the area chosen", areas::isFinishing, 10_000);
        assertEquals(register, driver.top());
        // The chosen country fills the area field with the digits only, here 60 for Malaysia.
        driver.runUntilEquals("60", () -> input(register, R.id.verifyInput_phone).getPhoneArea(), 10_000);
        input(register, R.id.verifyInput_phone).getEtTextView().setText("176000111");
        input(register, R.id.verifyInput_phoneCode).getTvGetCodeView().performClick();
        driver.runUntil("the SMS", () -> mail.lastCode(AccountState.phone("60", "176000111")) != null, 10_000);
        String code = mail.lastCode(AccountState.phone("60", "176000111"));
        assertNotNull("the SMS code was sent", code);
        input(register, R.id.verifyInput_phoneCode).getEtTextView().setText(code);
        ((android.widget.Switch) register.findViewById(R.id.agrement_switch)).setChecked(true);
        register.findViewById(R.id.btn_next).performClick();
        SetPwdActivity setPwd = driver.runUntil(SetPwdActivity.class, 10_000);
        input(setPwd, R.id.verifyInput_pwd).getEtTextView().setText("secret99");
        input(setPwd, R.id.verifyInput_pwdCheck).getEtTextView().setText("secret99");
        setPwd.findViewById(R.id.btn_register).performClick();
        // After registering, the app returns to the log-in screen, and the password screen then
        // finishes.
        LoginActivity again = driver.runUntil(LoginActivity.class, 10_000);
        driver.runUntil("the password screen closed", setPwd::isFinishing, 10_000);
        State.Account created = null;
        // Scans every account; the number is unique to this test, so at most one matches.
        for (State.Account a : server.state.accounts.values()) {
            if ("176000111".equals(a.mobile)) {
                created = a;
            }
        }
        assertNotNull(created);
        assertEquals("60", created.areacode);
        assertEquals(md5("secret99"), created.password);
        // The log-in screen comes back on its phone tab after a phone sign-up.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_phone).getVisibility());

        // The number was verified by the sign-up: the log-in asks its SMS code, and so does setting
        // the trade password.
        int sent = mail.outbox.size();
        type(again, R.id.et_phone, "176000111");
        type(again, R.id.et_pwd, "secret99");
        again.findViewById(R.id.btn_login).performClick();
        MobileVerifyActivity verify = driver.runUntil(MobileVerifyActivity.class, 10_000);
        // lastCode for this number already holds the sign-up code, so the test waits for the
        // outbox to grow past the count taken before the tap rather than for a non-null code.
        driver.runUntil("the log-in SMS", () -> mail.outbox.size() > sent, 10_000);
        input(verify, R.id.verifyInput_sms).getEtTextView().setText(mail.lastCode(AccountState.phone("60", "176000111")));
        afterLogIn(driver).findViewById(R.id.al_personInfo).performClick();
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 10_000);
        // The trade-password row reading "Not set" shows the profile has loaded from the server.
        driver.runUntil("the security page", () -> "Not set".equals(SecurityJobsTest.row(info, R.id.all_tradePwd)), 10_000);
        info.findViewById(R.id.all_tradePwd).performClick();
        ModifyTradePwdActivity trade = driver.runUntil(ModifyTradePwdActivity.class, 10_000);
        // The old password asked for here is the log-in password set at sign-up.
        SecurityJobsTest.enter(trade, R.id.vil_oldPwd, "secret99");
        SecurityJobsTest.enter(trade, R.id.vil_newPwd, "trade111");
        SecurityJobsTest.enter(trade, R.id.vil_surePwd, "trade111");
        SecurityJobsTest.enter(trade, R.id.vil_phoneCode, SecurityJobsTest.getCode(driver, trade, R.id.vil_phoneCode, AccountState.phone("60", "176000111")));
        trade.findViewById(R.id.btn_sure).performClick();
        // created is reassigned in the loop, so the lambda below needs an effectively final copy.
        State.Account account = created;
        String hash = md5("trade111");
        // The server stores the trade password as the same MD5 hex form as the log-in password.
        driver.runUntil("the trade password", () -> hash.equals(account.tradePassword), 10_000);
    }

    @Test
    public void registerWithEmail() throws Exception {
        LoginActivity login = openLogin(driver);
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = driver.runUntil(RegisterActivity.class, 10_000);
        // Tab 1 switches the register screen to its e-mail fields.
        tapTab(register, R.id.enhance_tab_layout, 1);
        input(register, R.id.verifyInput_email).getEtTextView().setText("erin@example.org");
        input(register, R.id.verifyInput_emailCode).getTvGetCodeView().performClick();
        driver.runUntil("the e-mail", () -> mail.lastCode(AccountState.mail("erin@example.org")) != null, 10_000);
        String code = mail.lastCode(AccountState.mail("erin@example.org"));
        assertNotNull("the e-mail code was sent", code);
        input(register, R.id.verifyInput_emailCode).getEtTextView().setText(code);
        ((android.widget.Switch) register.findViewById(R.id.agrement_switch)).setChecked(true);
        register.findViewById(R.id.btn_next).performClick();
        SetPwdActivity setPwd = driver.runUntil(SetPwdActivity.class, 10_000);
        input(setPwd, R.id.verifyInput_pwd).getEtTextView().setText("letmein7");
        input(setPwd, R.id.verifyInput_pwdCheck).getEtTextView().setText("letmein7");
        setPwd.findViewById(R.id.btn_register).performClick();
        // The account is looked up by e-mail in the same way as in registerWithPhone.
        LoginActivity again = driver.runUntil(LoginActivity.class, 10_000);
        State.Account created = null;
        for (State.Account a : server.state.accounts.values()) {
            if ("erin@example.org".equals(a.email)) {
                created = a;
            }
        }
        assertNotNull(created);
        assertEquals("1", created.signupType);
        assertEquals(md5("letmein7"), created.password);
        // The log-in screen opens on its e-mail tab.
        driver.runUntilEquals(View.VISIBLE, () -> again.findViewById(R.id.et_email).getVisibility(), 10_000);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        State.Account acc = account("60", "123450009", null, "abc12345");
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        // Waiting for the uid proves the session written by loggedInBefore was accepted before the
        // log-out starts.
        driver.runUntilEquals("UID : " + acc.uid, () -> text(main, R.id.tv_uid), 10_000);
        main.findViewById(R.id.al_setting).performClick();
        SettingActivity setting = driver.runUntil(SettingActivity.class, 10_000);
        setting.findViewById(R.id.btn_logout).performClick();
        // The log-out asks for confirmation in an AlertDialog; its positive button goes ahead.
        confirm(driver);
        driver.runUntil("the log-out", setting::isFinishing, 10_000);
        // The server's session is gone, and the app keeps an empty string, not null, as its token.
        assertNull(acc.token);
        assertEquals("", UserSession.getInstance().getToken());
        driver.runUntilEquals(View.VISIBLE, () -> main.findViewById(R.id.ll_unlogin).getVisibility(), 10_000);
    }

    @Test
    public void logOutFromProfile() throws Exception {
        State.Account acc = account("60", "123450010", null, "abc12345");
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_personInfo).performClick();
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 10_000);
        // On the profile screen the log-out is the title bar's right-hand action.
        info.findViewById(R.id.tv_title_right).performClick();
        confirm(driver);
        driver.runUntil("the log-out", info::isFinishing, 10_000);
        assertNull(acc.token);
        assertEquals("", UserSession.getInstance().getToken());
        driver.runUntilEquals(View.VISIBLE, () -> main.findViewById(R.id.ll_unlogin).getVisibility(), 10_000);
    }

    @Test
    public void changeLanguageRestartsWithTheNewTexts() {
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_setting).performClick();
        SettingActivity setting = driver.runUntil(SettingActivity.class, 10_000);
        setting.findViewById(R.id.ll_language).performClick();
        LanguageSettingActivity language = driver.runUntil(LanguageSettingActivity.class, 10_000);
        // The app starts in English in these tests.
        assertTrue(((RadioButton) language.findViewById(R.id.rb_english)).isChecked());
        language.findViewById(R.id.rb_chinese).performClick();
        // Choosing a language finishes the old main screen and starts a new one, so the texts are
        // loaded again in that language.
        driver.runUntil("the old main screen closed", main::isFinishing, 10_000);
        NMainActivity restarted = driver.runUntil(NMainActivity.class, 10_000);
        assertEquals("zh", LocaleManager.getInstance().getLanguage());
        RadioGroup tabs = restarted.findViewById(R.id.rg_main_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("首页", "行情", "交易", "OTC", "我的"), titles);
    }

    @Test
    public void viewProfileChangeNicknameAndAvatar() throws Exception {
        State.Account acc = account("60", "123450020", null, "abc12345");
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_personInfo).performClick();
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 10_000);
        // The profile screen shows the uid once its data has loaded.
        driver.runUntilEquals("UID:" + acc.uid, () -> text(info, R.id.tv_uid), 10_000);

        info.findViewById(R.id.tv_name).performClick();
        // The nickname editor opens as a dialog; the test waits until its et_name field is shown.
        driver.runUntil("the nickname dialog", () -> AppDriver.shownView(R.id.et_name) != null, 10_000);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_name)).setText("Kim");
        nick.findViewById(R.id.btn_submit).performClick();
        driver.runUntilEquals("Kim", () -> text(info, R.id.tv_name), 10_000);
        // Submitting sends the nickname to the server as well as showing it.
        assertEquals("Kim", acc.nickname);

        // The avatar: a picture from the gallery (the user allowed the app to read pictures).
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        info.findViewById(R.id.fl_userIcon).performClick();
        // The picture dialog lists its sources as text rows; the test waits for the one labelled
        // Album.
        driver.runUntil("the picture dialog", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Album") != null, 10_000);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Album").performClick();
        PictureSelectorActivity picker = driver.runUntil(PictureSelectorActivity.class, 10_000);
        // A real 64 by 48 PNG is written, so the app has a picture file it can decode and upload.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last intent in driver.outside is the one the picker started for the gallery; it is
        // removed and answered below as if the gallery returned the photo.
        Intent request = driver.outside.remove(driver.outside.size() - 1);
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Allowed 20 seconds, longer than other waits: the picture is handled, uploaded, and the
        // picker closes back to the profile.
        driver.runUntil("the avatar uploaded", () -> acc.avatar != null && driver.top() == info, 20_000);
        assertEquals(info, driver.top());
        assertNotNull("the avatar was set", acc.avatar);
        // The server keeps uploaded files keyed by the value it stores as the avatar.
        assertTrue(mail.uploads.containsKey(acc.avatar));
    }
}

/*
 * Robolectric tests that drive the funds screens against a fake server: withdrawal limits and
 * refusals, the security checks before a withdrawal, hiding small balances with search, and
 * transfers above the balance. The server and its funds books are shared statics from the other
 * test classes. Tests change them directly, always inside synchronized (server), and then wait on
 * the screen until the app shows the new state. Each test makes its own account under a different
 * phone number, so the tests do not read each other's balances. The helpers open the BTC
 * withdrawal screen, submit a withdrawal and wait for a toast or the code dialog, find that
 * dialog, and reopen the funds list from the Account tab.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountRulesTest.showNextError;
import static com.bitmy.exchange.AccountRulesTest.toast;
import static com.bitmy.exchange.FundsJobsTest.assertAmount;
import static com.bitmy.exchange.FundsJobsTest.bd;
import static com.bitmy.exchange.FundsJobsTest.btcText;
import static com.bitmy.exchange.FundsJobsTest.btcValue;
import static com.bitmy.exchange.FundsJobsTest.expand;
import static com.bitmy.exchange.FundsJobsTest.funds;
import static com.bitmy.exchange.FundsJobsTest.openAsOtcFundsDoes;
import static com.bitmy.exchange.FundsJobsTest.openFunds;
import static com.bitmy.exchange.FundsJobsTest.shownCoins;
import static com.bitmy.exchange.FundsJobsTest.tapRow;
import static com.bitmy.exchange.FundsJobsTest.text;
import static com.bitmy.exchange.FundsJobsTest.type;
import static com.bitmy.exchange.FundsJobsTest.withdrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.funds.ui.activity.AddWithDrawAddressActivity;
import com.soldavan.bitz.account.funds.ui.activity.FundsActivity;
import com.soldavan.bitz.account.funds.ui.activity.SelectCoinActivity;
import com.soldavan.bitz.account.funds.ui.activity.TransferActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawAddressListActivity;
import com.soldavan.bitz.account.funds.ui.dialog.OutCoinCheckDialog;
import com.soldavan.bitz.account.funds.ui.fragment.FundsFragment;
import com.soldavan.bitz.account.personalCenter.activity.ModifyLoginPwdActivity;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import java.util.List;

import app.account.session.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountState;
import server.Funds;
import server.State;

/**
 * The rules the funds jobs rest on: what a withdrawal needs of the account and what is refused
 * (amount range, fees, trade password, balance, the 24-hour allowance, the second factor's code, a
 * security change in the last 24 hours), the amount that arrives, small-balance hiding with
 * search, and transfers above the balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FundsRulesTest {

    @BeforeClass
    public static void startServer() {
        // Starts the shared server through FundsJobsTest once for the class, so the statically
        // imported server and funds objects are live before the first test.
        FundsJobsTest.startServer();
    }

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets a fresh driver.
     */
    final AppDriver driver = new AppDriver();

    /** The withdrawal screen of BTC, from the funds list. */
    WithDrawActivity openBtcWithdrawal(State.Account acc) {
        // Opens the funds list logged in as this account, expands the BTC row and taps its
        // withdraw button.
        FundsFragment ff = openFunds(driver, acc);
        expand(driver, ff.mExpandLv, "BTC").findViewById(R.id.ll_withdraw).performClick();
        WithDrawActivity withdraw = driver.runUntil(WithDrawActivity.class, 10_000);
        // The fee field is filled only when the server's answer arrives, so without this wait the
        // callers would read empty limits.
        driver.runUntil("the balance and fees", () -> !text(withdraw, R.id.tv_entrust_charge_nubmer).isEmpty(), 10_000);
        return withdraw;
    }

    /** Taps withdraw with this amount and trade password, and waits for the answer: a toast or the code dialog. */
    void submit(WithDrawActivity withdraw, String amount, String tradePassword) {
        // Fills both fields before the tap because the screen reads them when the tap is handled.
        type(withdraw, R.id.ed_whitdraw_number, amount);
        type(withdraw, R.id.ed_tradepwd, tradePassword);
        showNextError();
        // Clears the last toast so the wait below stops on this tap's answer, not on one left from
        // an earlier submit.
        ShadowToast.reset();
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // The tap's posted work (ButterKnife takes one tap per frame).
        shadowOf(Looper.getMainLooper()).idle();
        // Either answer ends the wait: a refusal shows a toast, and a request that passes every
        // check opens the code dialog.
        driver.runUntil("an answer", () -> ShadowToast.getLatestToast() != null || codeDialog(withdraw) != null, 10_000);
    }

    OutCoinCheckDialog codeDialog(WithDrawActivity withdraw) {
        // Returns null while the dialog is not shown; casting null is allowed, so callers can
        // assertNull on it.
        return (OutCoinCheckDialog) withdraw.getSupportFragmentManager().findFragmentByTag("deleteAddressDialog");
    }

    @Test
    public void withdrawalAmountsFeesAndRefusals() throws Exception {
        // Books are set inside the server lock, as the app's requests read them on other threads.
        State.Account acc = withdrawer("129100001", "ned@example.org");
        synchronized (server) {
            // 21 BTC credited less the 19.8 withdrawn leaves 1.2 available and 19.8 frozen, the
            // figures checked further down.
            funds.exchange.credit(acc.uid, "btc", bd("21"));
            // Withdrawn earlier today: 19.8 of the 20 BTC a level-1 account may withdraw in 24 hours.
            funds.withdrawal(acc.uid, "btc", bd("19.8"), "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq");
        }
        WithDrawActivity withdraw = openBtcWithdrawal(acc);
        // The screen tells the day's allowance and what is used of it, the coin's range and fee,
        // and the value above which a withdrawal is checked by hand.
        driver.runUntil("the withdrawal's limits", () -> text(withdraw, R.id.tv_prompt).startsWith("Today"), 10_000);
        // The prompt is filled from the server's answer, so the test waits for its first word
        // before comparing the whole text.
        assertEquals("Today you may withdraw 20 BTC and have used 19.8 BTC. Each withdrawal is at least 0.002 BTC and "
                + "at most 100 BTC; the fee is 0.0005 BTC. Withdrawals worth more than 100 BTC are checked by hand.",
                text(withdraw, R.id.tv_prompt));

        // An address is added to the book only with the right trade password.
        withdraw.findViewById(R.id.ck_rl_selectcoinaddress).performClick();
        // The address book opens from the address field, and its title button opens the form for a
        // new address.
        WithDrawAddressListActivity book = driver.runUntil(WithDrawAddressListActivity.class, 10_000);
        book.findViewById(R.id.iv_title_right).performClick();
        AddWithDrawAddressActivity add = driver.runUntil(AddWithDrawAddressActivity.class, 10_000);
        type(add, R.id.et_note, "cold");
        type(add, R.id.et_address, "bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4");
        type(add, R.id.ed_tradepwd, "trade124");
        showNextError();
        ShadowToast.reset();
        add.findViewById(R.id.ck_btn_add).performClick();
        driver.runUntil("the refusal", () -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals("Wrong trade password", toast());
        // The wrong password keeps the form on top, so the second try below uses the same screen
        // with the same note and address.
        assertEquals(add, driver.top());
        type(add, R.id.ed_tradepwd, "trade123");
        add.findViewById(R.id.ck_btn_add).performClick();
        // A correct password closes the form and the new row appears in the book; tapping it sends
        // the address back to the withdrawal screen.
        driver.runUntil("the address in the book", () -> AccountJobsTest.withText(book.getWindow().getDecorView(), "cold") != null, 10_000);
        tapRow(book.getWindow().getDecorView(), "cold");
        driver.runUntil("the address chosen", () -> "bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4".equals(text(withdraw, R.id.tv_withdraw_address_num)), 10_000);

        // What arrives: the amount less the 0.0005 fee and the 0.0005 network fee; nothing when
        // the amount is above the balance (1.2) or does not cover the fees; "all" takes the balance.
        type(withdraw, R.id.ed_whitdraw_number, "2");
        // 2 is above the 1.2 balance, so nothing arrives; 0.0008 is below the two fees of 0.0005
        // each (0.001 together), so nothing arrives either.
        assertEquals("0 BTC", text(withdraw, R.id.tv_recive_nubmer));
        type(withdraw, R.id.ed_whitdraw_number, "0.0008");
        assertEquals("0 BTC", text(withdraw, R.id.tv_recive_nubmer));
        withdraw.findViewById(R.id.ck_tv_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "All" fills in the available 1.2, and 1.2 - 0.0005 - 0.0005 = 1.199 arrives.
        assertEquals("1.2", ((EditText) withdraw.findViewById(R.id.ed_whitdraw_number)).getText().toString());
        assertEquals("1.199 BTC", text(withdraw, R.id.tv_recive_nubmer));

        // Refused on the screen: below the coin's minimum of 0.002; by the server: the trade
        // password, more than the balance, more than the day's allowance.
        submit(withdraw, "0.001", "trade123");
        // Checked on the screen, so no request reaches the server; the calls below each fail one
        // server check in turn.
        assertEquals("Withdraw at least 0.002 BTC and at most 100 BTC.", toast());
        submit(withdraw, "0.5", "trade124");
        assertEquals("Wrong trade password", toast());
        // 1.5 is above the 1.2 balance. Next, 0.5 is within the balance, but 19.8 + 0.5 = 20.3 is
        // above the 20 BTC allowance.
        submit(withdraw, "1.5", "trade123");
        assertEquals("Insufficient balance", toast());
        submit(withdraw, "0.5", "trade123");
        assertEquals("Over the account's 24-hour withdrawal allowance", toast());
        assertNull(codeDialog(withdraw));

        // Within all of them the code is asked for; a wrong one is refused and the dialog stays.
        submit(withdraw, "0.1", "trade123");
        // 0.1 passes every check (19.8 + 0.1 = 19.9 stays within 20), so the code dialog opens
        // instead of a toast.
        OutCoinCheckDialog check = codeDialog(withdraw);
        assertNotNull(check);
        check.mEtSmsCode.getTvGetCodeView().performClick();
        // The get-code button stops taking taps once the code has gone out, so this wait means the
        // code has been sent to the account's phone.
        driver.runUntil("the code sent", () -> !check.mEtSmsCode.getTvGetCodeView().isClickable(), 10_000);
        String code = AccountJobsTest.mail.lastCode(AccountState.phone("60", "129100001"));
        showNextError();
        ShadowToast.reset();
        // Picks whichever of two fixed codes differs from the one sent, so the entry is always
        // wrong. Entering the code is enough to start the check; no further tap is made.
        check.mEtSmsCode.getEtTextView().setText(code.equals("000000") ? "111111" : "000000");
        driver.runUntil("the refusal", () -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals("Wrong verification code", toast());
        assertTrue(check.isAdded());
        synchronized (server) {
            // The refusals and the wrong code moved nothing: still 1.2 available and only the
            // earlier 19.8 frozen.
            assertAmount("1.2", funds.exchange.available(acc.uid, "btc"));
            assertAmount("19.8", funds.exchange.frozen(acc.uid, "btc"));
        }

        // Another coin chosen: the BTC address is not kept for it; the address is asked for.
        check.dismiss();
        // Waits for the dialog to close before choosing a coin, so the check below sees no dialog
        // left from BTC.
        driver.runUntil("the dialog closed", () -> codeDialog(withdraw) == null, 10_000);
        withdraw.findViewById(R.id.choosecoin).performClick();
        SelectCoinActivity picker = driver.runUntil(SelectCoinActivity.class, 10_000);
        driver.runUntil("the coins", () -> AccountJobsTest.withText(picker.getWindow().getDecorView(), "ETH") != null, 10_000);
        tapRow(picker.getWindow().getDecorView(), "ETH");
        // The fees ending in " ETH" show that the screen has reloaded for the new coin.
        driver.runUntil("the ETH fees", () -> text(withdraw, R.id.tv_entrust_charge_nubmer).endsWith(" ETH"), 10_000);
        submit(withdraw, "0.1", "trade123");
        assertEquals("Choose a withdrawal address", toast());
        assertNull(codeDialog(withdraw));
    }

    @Test
    public void withdrawalNeedsTheAccountsSecurityAndAllowance() throws Exception {
        // A plain account with no withdrawal setup, credited 30 BTC so the balance never causes a
        // refusal in this test.
        State.Account acc = AccountJobsTest.account("60", "129100002", "ora@example.org", "abc12345");
        synchronized (server) {
            funds.exchange.credit(acc.uid, "btc", bd("30"));
        }
        // E-mail bound, but no second factor, no verified identity, no trade password.
        FundsFragment ff = openFunds(driver, acc);
        // The tap opens a tip dialog listing what the account lacks instead of opening the
        // withdrawal screen.
        expand(driver, ff.mExpandLv, "BTC").findViewById(R.id.ll_withdraw).performClick();
        driver.runUntil("the tip", () -> AppDriver.shownView(R.id.tv_msg2) != null, 10_000);
        Dialog tip = ShadowDialog.getLatestDialog();
        // The first line is hidden because the e-mail is already bound; the other three lines list
        // what is still missing.
        assertEquals(View.GONE, tip.findViewById(R.id.tv_msg1).getVisibility());
        assertEquals(List.of("1.Two-factor verification (Google or SMS)", "2. Verify your identity", "3.Set the trade password"),
                List.of(text(tip.getWindow().getDecorView(), R.id.tv_msg2), text(tip.getWindow().getDecorView(), R.id.tv_msg3),
                        text(tip.getWindow().getDecorView(), R.id.tv_msg4)));
        assertTrue(driver.top() instanceof FundsActivity);

        // All set, but today's allowance (20 BTC at level 1) used up.
        synchronized (server) {
            // Sets the missing security fields on the server. Withdrawing 20 of the 30 BTC uses
            // the whole 20 BTC level-1 allowance and still leaves 10 available.
            acc.validateMobile = true;
            acc.level = 1;
            acc.tradePassword = AccountJobsTest.md5("trade123");
            funds.withdrawal(acc.uid, "btc", bd("20"), "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq");
        }
        // Closing the tip and the funds screen returns to the Account tab. The app refreshes the
        // user info there, and the wait shows that the new level has reached the session.
        tip.findViewById(R.id.btn_ok).performClick();
        driver.top().finish();
        driver.runUntil("the account's new settings", () -> "1".equals(UserSession.getInstance().getUserInfo().getLevel()), 10_000);
        FundsFragment again = openFundsAgain();
        expand(driver, again.mExpandLv, "BTC").findViewById(R.id.ll_withdraw).performClick();
        // No wait comes before this assert, so the toast is already there once the tap has been
        // handled.
        assertEquals("You have used up today's withdrawal limit.", toast());
        assertTrue(driver.top() instanceof FundsActivity);

        // The login password changed a moment ago: withdrawals are held for 24 hours.
        driver.top().finish();
        // Changes the login password through the personal info screens, using the code sent to the
        // account's phone, to start the 24-hour hold.
        driver.runUntil(NMainActivity.class, 10_000).findViewById(R.id.al_personInfo).performClick();
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 10_000);
        info.findViewById(R.id.all_loginPwd).performClick();
        ModifyLoginPwdActivity modify = driver.runUntil(ModifyLoginPwdActivity.class, 10_000);
        SecurityJobsTest.enter(modify, R.id.vil_oldPwd, "abc12345");
        SecurityJobsTest.enter(modify, R.id.vil_newPwd, "newpass88");
        SecurityJobsTest.enter(modify, R.id.vil_surePwd, "newpass88");
        SecurityJobsTest.enter(modify, R.id.vil_phoneCode,
                SecurityJobsTest.getCode(driver, modify, R.id.vil_phoneCode, AccountState.phone("60", "129100002")));
        modify.findViewById(R.id.btn_sure).performClick();
        // The change screen finishes only when the server accepts the new password.
        driver.runUntil("the new password set", modify::isFinishing, 10_000);
        info.finish();
        driver.runUntil(NMainActivity.class, 10_000);
        FundsFragment held = openFundsAgain();
        expand(driver, held.mExpandLv, "BTC").findViewById(R.id.ll_withdraw).performClick();
        // Unlike the allowance refusal, this toast is waited for, as the answer comes from the
        // server.
        driver.runUntil("the refusal", () -> "Your security settings changed recently, so withdrawals are paused for 24 hours.".equals(toast()), 10_000);
        assertTrue(driver.top() instanceof FundsActivity);
    }

    /** Opens the exchange funds again from the Account tab on top. */
    FundsFragment openFundsAgain() {
        // Assumes the top screen is the main screen with the Account tab showing. The first
        // fragment of the funds screen is the exchange list, which is waited on until loaded.
        driver.top().findViewById(R.id.ll_coin).performClick();
        FundsActivity activity = driver.runUntil(FundsActivity.class, 10_000);
        return FundsJobsTest.loaded(driver, (FundsFragment) activity.fragments.get(0));
    }

    @Test
    public void smallBalancesThresholdZeroOrEqualAndSearch() throws Exception {
        State.Account acc = withdrawer("129100003", "pia@example.org");
        synchronized (server) {
            // LTC's 0.001 is worth less than 1 ETH in BTC, so it falls below the second threshold
            // set further down while ETH does not.
            funds.exchange.credit(acc.uid, "btc", bd("1"));
            funds.exchange.credit(acc.uid, "eth", bd("1"));
            funds.exchange.credit(acc.uid, "ltc", bd("0.001"));
        }
        FundsFragment ff = openFunds(driver, acc);
        View header = ff.mHeader;
        header.findViewById(R.id.tv_setting).performClick();
        driver.runUntil("the small-balance setting", () -> AppDriver.shownView(R.id.et_smallnum) != null, 10_000);
        Dialog setting = ShadowDialog.getLatestDialog();
        ((EditText) setting.findViewById(R.id.et_smallnum)).setText("0");
        // Idling lets the dialog apply the threshold before the hide toggle is tapped.
        setting.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hide toggle uses the threshold just set; tapping it again further down shows the
        // hidden coins again.
        header.findViewById(R.id.ll_hideshowsmallbalance).performClick();
        // Threshold 0 hides only empty balances.
        driver.runUntilEquals(List.of("BTC", "ETH", "LTC"), () -> shownCoins(ff.mExpandLv), 10_000);
        // A balance worth exactly the threshold (here 1 ETH) stays.
        header.findViewById(R.id.tv_setting).performClick();
        driver.runUntil("the small-balance setting", () -> AppDriver.shownView(R.id.et_smallnum) != null, 10_000);
        setting = ShadowDialog.getLatestDialog();
        ((EditText) setting.findViewById(R.id.et_smallnum)).setText(btcText(btcValue("eth", "1")));
        // The threshold is set to the BTC value of 1 ETH, written the way the app writes BTC
        // amounts. LTC drops out, while BTC and ETH, each worth at least that much, stay.
        setting.findViewById(R.id.btn_sure).performClick();
        driver.runUntilEquals(List.of("BTC", "ETH"), () -> shownCoins(ff.mExpandLv), 10_000);
        // A search looks among the shown coins; shown again, among all.
        ((EditText) header.findViewById(R.id.et_searchcoin)).setText("E");
        // Of the shown BTC and ETH, only ETH contains "E".
        driver.runUntilEquals(List.of("ETH"), () -> shownCoins(ff.mExpandLv), 10_000);
        header.findViewById(R.id.ll_hideshowsmallbalance).performClick();
        // With hidden coins shown again, the search also matches EOS, which the threshold had
        // hidden.
        driver.runUntilEquals(List.of("ETH", "EOS"), () -> shownCoins(ff.mExpandLv), 10_000);
    }

    @Test
    public void transferAboveTheSourceBalanceOrOfNothingIsRefused() throws Exception {
        State.Account acc = withdrawer("129100004", "quin@example.org");
        synchronized (server) {
            funds.otc.credit(acc.uid, "usdt", bd("20"));
        }
        // The intent carries the coin and the transfer type, as the OTC funds screen passes them;
        // the action is built from the app's package name.
        Intent intent = new Intent(driver.app.getPackageName() + ".funds.ui.activity.TransferActivity")
                .putExtra("coinName", "usdt").putExtra("coinId", "3").putExtra("transType", 1);
        TransferActivity transfer = openAsOtcFundsDoes(driver, acc, intent, TransferActivity.class);
        // The source balance is shown with eight decimals, and the other balance must load as well
        // before the amount is typed.
        driver.runUntil("the balances", () -> "20.00000000".equals(text(transfer, R.id.tv_value1)) && !text(transfer, R.id.tv_value2).isEmpty(), 10_000);
        type(transfer, R.id.et_num, "25");
        transfer.findViewById(R.id.btn_confirm).performClick();
        // Refused on the screen with no request made, so the toast is there at once; 25 is above
        // the 20 shown.
        assertEquals("Not enough balance.", toast());
        // Drains the tap's posted work before the next tap, as in the withdrawal submit helper.
        shadowOf(Looper.getMainLooper()).idle();
        type(transfer, R.id.et_num, "0");
        transfer.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Enter the amount to transfer.", toast());
        shadowOf(Looper.getMainLooper()).idle();
        // Spent elsewhere meanwhile: the server refuses what the screen still shows.
        synchronized (server) {
            // The server's balance drops to 5 while the screen still shows 20, so 10 passes the
            // screen's check and only the server refuses it.
            funds.otc.debit(acc.uid, "usdt", bd("15"));
        }
        type(transfer, R.id.et_num, "10");
        showNextError();
        ShadowToast.reset();
        transfer.findViewById(R.id.btn_confirm).performClick();
        driver.runUntil("the refusal", () -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals("Insufficient balance", toast());
        synchronized (server) {
            // The refused transfer moved nothing: 20 - 15 = 5 is left in OTC, and the exchange
            // book holds no USDT.
            assertAmount("5", funds.otc.available(acc.uid, "usdt"));
            assertAmount("0", funds.exchange.available(acc.uid, "usdt"));
        }
    }
}

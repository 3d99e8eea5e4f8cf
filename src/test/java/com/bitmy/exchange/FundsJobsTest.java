/*
 * Funds screens are tested from the program's start, each test on its own account, against a
 * server whose state is seeded before the screens open and read again after they act. Each test
 * follows the same path. It makes an account with withdrawer, credits or records what it needs
 * while holding the server's lock, and opens a screen through openFunds, openCoinManage or
 * openAsOtcFundsDoes. It then taps views and waits with the driver's runUntil calls until the
 * screen shows what the server holds. startServer must run before any test, since funds and the
 * shared server come from it. The static helpers read texts, rows and QR codes off views so tests
 * compare plain strings.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.md5;
import static com.bitmy.exchange.AccountJobsTest.openAccountTab;
import static com.bitmy.exchange.AccountJobsTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.soldavan.bitz.NMainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.soldavan.bitz.account.funds.ui.activity.ChargeRecordActivity;
import com.soldavan.bitz.account.funds.ui.activity.DepositDetailActi;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawDetailActi;
import com.soldavan.bitz.account.funds.ui.activity.FundsActivity;
import com.soldavan.bitz.account.funds.ui.activity.RechargeActivity;
import com.soldavan.bitz.account.funds.ui.activity.AddWithDrawAddressActivity;
import com.soldavan.bitz.account.funds.ui.activity.ScActivity;
import com.soldavan.bitz.account.funds.ui.activity.SelectCoinActivity;
import com.soldavan.bitz.account.funds.ui.activity.SelectOtcCoinActivity;
import com.soldavan.bitz.account.funds.ui.activity.TransRecordActivity;
import com.soldavan.bitz.account.funds.ui.activity.TransferActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawAllAddressListActivity;
import com.soldavan.bitz.account.other.activity.CoinManageActivity;
import com.soldavan.bitz.account.other.activity.DistriHisActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawAddressListActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawEmailConfirmActivity;
import com.soldavan.bitz.account.funds.ui.dialog.OutCoinCheckDialog;
import com.luck.picture.lib.PictureSelectorActivity;
import com.soldavan.bitz.account.funds.ui.fragment.FundsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.QrCodeUtils;
import app.util2.ClickThrottle;
import server.AccountState;
import server.Funds;
import server.State;

/**
 * The funds jobs, each from the program's start (the Account tab of NMainActivity: the exchange
 * account row opens FundsActivity, "exchange_manage" opens CoinManageActivity) against the
 * server stand-in, whose state plays the chain (deposits), the operator (paying withdrawals out,
 * distributions) and what the user did before (balances). A tall screen shows every coin's row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FundsJobsTest {

    /**
     * Built once in startServer from the shared server and shared by every test. Each read or
     * write of it in this class holds the server's lock, because the app's requests are answered
     * on other threads while a test runs.
     */
    static Funds funds;

    @BeforeClass
    public static void startServer() {
        // Must come first: Funds.of below reads the server this sets up.
        AccountJobsTest.startServer();
        funds = Funds.of(server);
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with its own driver and its
     * own empty list of started activities.
     */
    final AppDriver driver = new AppDriver();

    static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "1.0" matches 1.00000000, which equals would reject. The
        // message shows both values when they differ.
        assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    /** What an amount of a coin is worth in BTC at the stand-in's prices. */
    static BigDecimal btcValue(String coin, String amount) {
        // The prices are server state, so they are read under the same lock as every other access
        // to funds.
        synchronized (server) {
            return funds.btcValue(coin, bd(amount));
        }
    }

    /** A BTC value as the funds screens show it. */
    static String btcText(BigDecimal btc) {
        // Cuts to 8 places without rounding, so 0.123456789 becomes "0.12345678". toPlainString
        // keeps tiny values such as 0.00000001 out of exponent form.
        return btc.setScale(8, java.math.RoundingMode.DOWN).toPlainString();
    }

    static BigDecimal bd(String v) {
        // A string that is not a decimal number throws NumberFormatException, which fails the test
        // at once.
        return new BigDecimal(v);
    }

    /** An account that may withdraw: e-mail and phone bound, SMS check on, level 1, trade password "trade123". */
    static State.Account withdrawer(String mobile, String email) throws Exception {
        // The same "60" is later passed with the mobile to AccountState.phone to find the SMS code
        // sent to this account.
        State.Account a = account("60", mobile, email, "abc12345");
        // The fields are changed under the lock because the server reads them while answering the
        // app.
        synchronized (server) {
            a.level = 1;
            // Stored as an MD5 hash, so that "trade123" typed on the screens matches it.
            a.tradePassword = md5("trade123");
            a.validateMobile = true;
        }
        return a;
    }

    /** Starts the program logged in to the account and opens its exchange funds from the Account tab. */
    static FundsFragment openFunds(AppDriver driver, State.Account a) {
        // Must come before the main activity starts so the program comes up already logged in.
        loggedInBefore(a);
        NMainActivity main = openAccountTab(driver);
        // The exchange row is tapped only once the tab shows this account's uid, so the funds
        // screen opens for the right account.
        driver.runUntil("the account on the Account tab", () -> ("UID : " + a.uid).equals(text(main, R.id.tv_uid)), 10_000);
        main.findViewById(R.id.ll_coin).performClick();
        FundsActivity activity = driver.runUntil(FundsActivity.class, 10_000);
        // The exchange funds list is the activity's first fragment. Only its loaded state is
        // returned, so callers can read rows at once.
        return loaded(driver, (FundsFragment) activity.fragments.get(0));
    }

    /** The funds list once it shows the account's balances and knows its security settings. */
    static FundsFragment loaded(AppDriver driver, FundsFragment ff) {
        // Both conditions are needed: the balances alone appear before mWithDrawStatus leaves 0,
        // and tests that tap deposit or withdraw need both.
        driver.runUntil("the balances", () -> ff.mWithDrawStatus != 0 && !shownCoins(ff.mExpandLv).isEmpty(), 10_000);
        return ff;
    }

    /** The coins the list shows, top to bottom. */
    static List<String> shownCoins(ExpandableListView list) {
        // Only children that are laid out count. That is why the class asks for a tall screen, so
        // that every coin's row is a child.
        List<String> coins = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_coinname);
            // Rows without tv_coinname, such as an opened coin's balance row, are skipped, so the
            // result holds coin names only.
            if (name != null && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                coins.add(name.getText().toString());
            }
        }
        return coins;
    }

    /** Taps a coin's row, which opens its balances and actions below it. */
    static View expand(AppDriver driver, ExpandableListView list, String coin) {
        // Searches the laid-out children for the coin's group row. A coin scrolled out of view is
        // reported as not shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_coinname);
            if (name != null && coin.equals(name.getText().toString())) {
                // performItemClick wants an adapter position, not a child index. The first visible
                // position is added: with position 3 at the top, child 2 is position 5.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                // The expanded row only exists once the list has laid out again, so the children
                // are searched afresh after this wait.
                driver.runUntil("the list laid out", () -> !list.isLayoutRequested(), 10_000);
                // Stops one short of the end so that j + 1 is always a child. The row right below
                // the coin's group row is its opened balance row.
                for (int j = 0; j < list.getChildCount() - 1; j++) {
                    TextView shown = list.getChildAt(j).findViewById(R.id.tv_coinname);
                    if (shown != null && coin.equals(shown.getText().toString())) {
                        View below = list.getChildAt(j + 1);
                        // The opened row must hold the deposit action, which tells a balance row
                        // from the next coin's group row.
                        assertNotNull("the balances of " + coin + " opened", below.findViewById(R.id.ll_deposit));
                        return below;
                    }
                }
            }
        }
        throw new AssertionError(coin + " is not shown: " + shownCoins(list));
    }

    /**
     * The record lists ignore a tap within a second (wall clock) of the previous one; the test's
     * clock runs faster than a user taps, so a tap meant as a later one forgets the earlier.
     */
    static void aWhileLater() {
        // Zero makes the next tap look far later than any earlier one, so a record list accepts it
        // even though the real clock moved little.
        ClickThrottle.lastTime = 0;
    }

    /** Taps the row of a RecyclerView (anywhere under root) that shows this text. */
    static void tapRow(View root, String text) {
        // Precondition: the text must sit inside a RecyclerView row.
        View v = AccountJobsTest.withText(root, text);
        assertNotNull("a row shows " + text, v);
        // Climbs to the direct child of the RecyclerView, the row itself, because the row, not the
        // text view in it, takes the click.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The rows of the RecyclerView under root: the texts of each, joined by spaces. */
    static List<String> rows(View root) {
        // Uses the first shown RecyclerView in depth-first order. With none shown the result is an
        // empty list rather than a failure.
        RecyclerView list = find(root, RecyclerView.class);
        return list == null ? List.of() : listRows(list);
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE, GONE or INVISIBLE, drops its whole subtree, so hidden labels
        // never appear in a row.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Unlike AppDriver.texts, text is kept as it is, untrimmed, and only empty text is
        // dropped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static <T extends View> T find(View root, Class<T> cls) {
        // isShown also asks every ancestor, so a view under a hidden parent is skipped even if it
        // is VISIBLE itself.
        if (cls.isInstance(root) && root.getVisibility() == View.VISIBLE && root.isShown()) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first, children in order, so the first match in layout order wins.
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the QR code an ImageView shows. */
    static String qr(ImageView view) throws Exception {
        // The image view must hold a BitmapDrawable, as the app sets from the bitmap it makes;
        // other drawables throw ClassCastException.
        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        // getPixels fills the array one row after another with a stride of the width. That is the
        // layout RGBLuminanceSource expects.
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // A picture of the code alone, as the app draws it: read as such, whatever its content.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    static String date(long seconds) {
        // The server counts seconds, so they are multiplied by 1000 to get milliseconds. The
        // pattern and the default time zone must match how the record screens print times.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000));
    }

    static String text(Activity a, int id) {
        // The decor view holds the whole window, so views in the title bar are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Assumes the id is present and names a TextView; otherwise the test fails with an
        // exception here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void viewBalancesWithTheirBtcValueAndHideSmallOnes() throws Exception {
        State.Account acc = withdrawer("129000001", "fay@example.org");
        synchronized (server) {
            // Crediting 1.5 then freezing 0.25 leaves 1.25 available and 0.25 frozen, while the
            // total stays 1.5. The BTC row checks all three figures.
            funds.exchange.credit(acc.uid, "btc", bd("1.5"));
            funds.exchange.freeze(acc.uid, "btc", bd("0.25"));
            funds.exchange.credit(acc.uid, "eth", bd("3"));
            funds.exchange.credit(acc.uid, "usdt", bd("50"));
        }
        // 1.5 BTC + 3 ETH + 50 USDT at the stand-in's prices, in BTC and (English) in USD.
        String total = btcText(bd("1.5").add(btcValue("eth", "3")).add(btcValue("usdt", "50")));
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        // The Account tab's exchange-account row shows the total, again after hiding and showing the amounts.
        driver.runUntilEquals(total + " BTC", () -> text(main, R.id.tv_coinbtc), 10_000);
        // The tab's total value and the exchange row's value come from the same figures, so they
        // must match.
        assertEquals(text(main, R.id.tv_total_valua), text(main, R.id.tv_coinvalua));
        main.findViewById(R.id.iv_hideBalance).performClick();
        // One tap masks both the BTC figure and its dollar value.
        assertEquals(List.of("****", "****"), List.of(text(main, R.id.tv_coinbtc), text(main, R.id.tv_coinvalua)));
        // The tap's posted work (ButterKnife takes one tap per frame).
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap shows the amounts again, so both must be back as they were before.
        main.findViewById(R.id.iv_hideBalance).performClick();
        assertEquals(total + " BTC", text(main, R.id.tv_coinbtc));
        assertTrue(text(main, R.id.tv_coinvalua).startsWith("≈ $"));
        assertEquals(text(main, R.id.tv_total_valua), text(main, R.id.tv_coinvalua));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_coin).performClick();
        // The row opens FundsActivity. loaded then waits until its first fragment has balances and
        // security settings.
        FundsFragment ff = loaded(driver, (FundsFragment) driver.runUntil(FundsActivity.class, 10_000).fragments.get(0));
        // The header shows the same total as the tab, without the " BTC" suffix.
        assertEquals(total, text(ff.mHeader, R.id.tv_total_btc));
        assertTrue(text(ff.mHeader, R.id.tv_total_btctousd).startsWith("≈ $"));
        // The trade areas' coins first, then by BTC value.
        assertEquals(List.of("USDT", "BTC", "ETH", "LTC", "EOS"), shownCoins(ff.mExpandLv));
        // BTC's row opens below it. Available is 1.5 − 0.25 = 1.25, frozen is 0.25, and the BTC
        // value of BTC is its whole 1.5.
        View btc = expand(driver, ff.mExpandLv, "BTC");
        assertEquals("1.25000000", text(btc, R.id.tv_avaiablebalance));
        assertEquals("0.25000000", text(btc, R.id.tv_frozenbalance));
        assertEquals("1.50000000", text(btc, R.id.tv_btcvalue));

        // Small balances hidden: below 0.001 BTC by default, then below a chosen 0.1 BTC.
        ff.mHeader.findViewById(R.id.ll_hideshowsmallbalance).performClick();
        // After the toggle only coins at or above the default threshold stay. The check waits,
        // since the list refreshes after the tap.
        driver.runUntilEquals(List.of("BTC", "ETH"), () -> shownCoins(ff.mExpandLv), 10_000);
        ff.mHeader.findViewById(R.id.tv_setting).performClick();
        // The dialog's field is looked for in any window, because the dialog opens after posted
        // work. Only then is the newest dialog taken.
        driver.runUntil("the small-balance setting", () -> AppDriver.shownView(R.id.et_smallnum) != null, 10_000);
        Dialog setting = ShadowDialog.getLatestDialog();
        ((EditText) setting.findViewById(R.id.et_smallnum)).setText("0.2");
        // The 0.2 typed becomes the threshold. Only BTC, at 1.5 BTC, stays above it.
        setting.findViewById(R.id.btn_sure).performClick();
        driver.runUntilEquals(List.of("BTC"), () -> shownCoins(ff.mExpandLv), 10_000);
        // The eye masks every amount.
        ff.getActivity().findViewById(R.id.iv_showhidebalance).performClick();
        // The list's second child is checked, because masking reaches the rows only after the list
        // refreshes.
        driver.runUntil("the amounts masked", () -> "******".equals(text(ff.mExpandLv.getChildAt(1), R.id.tv_num)), 10_000);
        assertEquals(List.of("******", "****"), List.of(text(ff.mHeader, R.id.tv_total_btc), text(ff.mHeader, R.id.tv_total_btctousd)));
        assertEquals("******", text(ff.mExpandLv.getChildAt(1), R.id.tv_num));
        synchronized (server) {
            // Hiding and masking change only the screen; the server still holds 1.25 available.
            assertAmount("1.25", funds.exchange.available(acc.uid, "btc"));
        }
    }

    @Test
    public void depositShowsAddressMemoAndQrAndTheChainsDepositIsCredited() throws Exception {
        State.Account acc = withdrawer("129000002", "gus@example.org");
        FundsFragment ff = openFunds(driver, acc);
        // The deposit action lives in BTC's opened balance row.
        expand(driver, ff.mExpandLv, "BTC").findViewById(R.id.ll_deposit).performClick();
        RechargeActivity recharge = driver.runUntil(RechargeActivity.class, 10_000);
        // The QR bitmap is set once the address has arrived, so a non-null bitmap means the screen
        // is loaded.
        driver.runUntil("the address", () -> recharge.normalQrBitmap != null, 10_000);
        String btcAddress;
        synchronized (server) {
            // Asked under the lock. The server holds one deposit address per account and coin, so
            // the screen must show that one.
            btcAddress = funds.depositAddress(acc.uid, "btc");
        }
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.normal_layout).getVisibility());
        assertEquals(btcAddress, text(recharge.getWindow().getDecorView(), R.id.normal_address_tv));
        // The drawn code is decoded, not only the printed text, so a mismatch between the two
        // would fail.
        assertEquals(btcAddress, qr(recharge.findViewById(R.id.normal_qrcode_iv)));

        // Another coin from the picker: EOS goes to the exchange's one address with the uid as memo.
        recharge.findViewById(R.id.choosecoin).performClick();
        // The picker is started for a result. The driver hands the picked coin back to the deposit
        // screen when the picker finishes.
        SelectCoinActivity picker = driver.runUntil(SelectCoinActivity.class, 10_000);
        driver.runUntil("the coins", () -> AccountJobsTest.withText(picker.getWindow().getDecorView(), "EOS") != null, 10_000);
        tapRow(picker.getWindow().getDecorView(), "EOS");
        // The special layout's bitmap, not the normal one, signals the EOS address, because EOS
        // uses the address and memo layout.
        driver.runUntil("the EOS address", () -> recharge.specialQrBitmap != null, 10_000);
        // The picker has finished and closed, so the deposit screen is on top again.
        assertEquals(recharge, driver.top());
        View screen = recharge.getWindow().getDecorView();
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.special_layout).getVisibility());
        String eosAddress = text(screen, R.id.special_address_tv);
        // The memo is the account's uid. That uid is what routes the chain's deposit below to this
        // account.
        assertEquals(acc.uid, text(screen, R.id.special_memo_tv));
        assertEquals(eosAddress, qr(recharge.findViewById(R.id.special_qrcode_iv)));

        // The chain: 12 EOS to that address and memo, first confirming, then credited.
        Funds.Record deposit;
        synchronized (server) {
            // Records an incoming EOS deposit to that address and memo. It starts unconfirmed, so
            // the records screen shows it as "Confirming".
            deposit = funds.receive("eos", eosAddress, acc.uid, bd("12"));
        }
        recharge.findViewById(R.id.tv_title_right).performClick();
        ChargeRecordActivity records = driver.runUntil(ChargeRecordActivity.class, 10_000);
        // A row reads amount, creation time, then status. The time uses the record's own seconds,
        // so the expected text is exact.
        driver.runUntilEquals(List.of("12.00000000 " + date(deposit.created) + " Confirming"), () -> rows(records.getWindow().getDecorView()), 10_000);
        synchronized (server) {
            funds.confirmDeposit(deposit);
        }
        // Finishing both screens lets the driver close them and resume FundsActivity. Its list
        // then reloads with the credited deposit.
        records.finish();
        recharge.finish();
        // EOS now ranks ahead of ETH and LTC. It is the only coin here holding anything beyond the
        // trade areas' coins.
        driver.runUntilEquals(List.of("USDT", "BTC", "EOS", "ETH", "LTC"), () -> shownCoins(ff.mExpandLv), 10_000);
        View eos = expand(driver, ff.mExpandLv, "EOS");
        assertEquals("12.00000000", text(eos, R.id.tv_avaiablebalance));
        synchronized (server) {
            assertAmount("12", funds.exchange.available(acc.uid, "eos"));
        }
    }

    /** A picture file holding the QR code of a text, as a wallet app shows an address. */
    static File qrPicture(String text) throws Exception {
        // A new temp file for each call. Its path becomes the picture the gallery hands back.
        File file = File.createTempFile("address", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 300 by 300 code at quality 100; PNG is lossless, so the quality does not change
            // the picture.
            QrCodeUtils.createQrCode(text, 300, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Types into an EditText of the activity. */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void withdrawToAScannedAddressWithTradePasswordAndSmsCode() throws Exception {
        State.Account acc = withdrawer("129000003", "hal@example.org");
        synchronized (server) {
            funds.exchange.credit(acc.uid, "btc", bd("1.5"));
        }
        // Granted in advance, so the scan and gallery screens go on without asking the user.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FundsFragment ff = openFunds(driver, acc);
        expand(driver, ff.mExpandLv, "BTC").findViewById(R.id.ll_withdraw).performClick();
        WithDrawActivity withdraw = driver.runUntil(WithDrawActivity.class, 10_000);
        // The fee text fills in once the balance and fees have loaded. The amount entered later
        // depends on them.
        driver.runUntil("the balance and fees", () -> !text(withdraw, R.id.tv_entrust_charge_nubmer).isEmpty(), 10_000);

        // The address: added to the book by scanning a picture of its QR code, then chosen.
        withdraw.findViewById(R.id.ck_rl_selectcoinaddress).performClick();
        WithDrawAddressListActivity book = driver.runUntil(WithDrawAddressListActivity.class, 10_000);
        book.findViewById(R.id.iv_title_right).performClick();
        AddWithDrawAddressActivity add = driver.runUntil(AddWithDrawAddressActivity.class, 10_000);
        add.findViewById(R.id.ck_besom).performClick();
        ScActivity scan = driver.runUntil(ScActivity.class, 10_000);
        // The title button opens the picture picker instead of the camera.
        scan.findViewById(R.id.tv_title_right).performClick();
        PictureSelectorActivity album = driver.runUntil(PictureSelectorActivity.class, 10_000);
        String wallet = "bc1qw508d6qejxtdg4y5r3zarvary0c5xw7kv8f3t4";
        // The picker asks for a gallery outside the app. The driver keeps such intents in outside,
        // and the newest one is that request.
        Intent gallery = driver.outside.remove(driver.outside.size() - 1);
        // The picker receives the result as if the user chose the file. The scan screen then reads
        // the code and returns the address.
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture(wallet))));
        // The address field is filled only after the result passes back through the scan screen.
        driver.runUntil("the scanned address", () -> wallet.equals(((EditText) add.findViewById(R.id.et_address)).getText().toString()), 10_000);
        assertEquals(add, driver.top());
        assertEquals(wallet, ((EditText) add.findViewById(R.id.et_address)).getText().toString());
        type(add, R.id.et_note, "cold wallet");
        type(add, R.id.ed_tradepwd, "trade123");
        add.findViewById(R.id.ck_btn_add).performClick();
        // Adding checks the trade password on the server, then returns to the address book, which
        // lists the new entry by its note.
        driver.runUntil("the address in the book", () -> AccountJobsTest.withText(book.getWindow().getDecorView(), "cold wallet") != null, 10_000);
        assertEquals(book, driver.top());
        tapRow(book.getWindow().getDecorView(), "cold wallet");
        // Tapping the book's row sends the address back to the withdrawal screen, which prints it.
        driver.runUntil("the address chosen", () -> wallet.equals(text(withdraw, R.id.tv_withdraw_address_num)), 10_000);
        assertEquals(withdraw, driver.top());
        assertEquals(wallet, text(withdraw, R.id.tv_withdraw_address_num));

        // 0.5 BTC less the 0.0005 fee and the 0.0005 network fee arrive.
        type(withdraw, R.id.ed_whitdraw_number, "0.5");
        // The received amount updates as the text changes, so no run is needed before reading it.
        assertEquals("0.499 BTC", text(withdraw, R.id.tv_recive_nubmer));
        type(withdraw, R.id.ed_tradepwd, "trade123");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // The withdrawal screen shows its SMS check under the tag "deleteAddressDialog", so the
        // dialog is found by that tag.
        driver.runUntil("the code asked for", () -> withdraw.getSupportFragmentManager().findFragmentByTag("deleteAddressDialog") != null, 10_000);
        OutCoinCheckDialog check = (OutCoinCheckDialog) withdraw.getSupportFragmentManager().findFragmentByTag("deleteAddressDialog");
        assertNotNull("the code is asked for", check);
        check.mEtSmsCode.getTvGetCodeView().performClick();
        // The get-code view stops taking clicks once the code is sent and its countdown starts.
        driver.runUntil("the code sent", () -> !check.mEtSmsCode.getTvGetCodeView().isClickable(), 10_000);
        // The server records each code it sends. The last one for this phone is the one just asked
        // for.
        String code = AccountJobsTest.mail.lastCode(AccountState.phone("60", "129000003"));
        // Entering the code alone submits the withdrawal; no further tap is needed to reach the
        // e-mail confirmation screen.
        check.mEtSmsCode.getEtTextView().setText(code);
        WithDrawEmailConfirmActivity confirm = driver.runUntil(WithDrawEmailConfirmActivity.class, 10_000);

        // Frozen until the e-mail is confirmed and the withdrawal paid out.
        synchronized (server) {
            // Withdrawing 0.5 of 1.5 leaves 1.0 available and freezes 0.5 until the withdrawal is
            // paid out or cancelled.
            assertAmount("1.0", funds.exchange.available(acc.uid, "btc"));
            assertAmount("0.5", funds.exchange.frozen(acc.uid, "btc"));
            // The newest record is this withdrawal, since the test made no other.
            Funds.Record r = funds.records.get(funds.records.size() - 1);
            assertEquals(List.of("btc", wallet, "cold wallet", "0.5", Funds.WITHDRAW_MAIL_PENDING),
                    List.of(r.coin, r.wallet, r.name, r.number.toPlainString(), r.status));
            // The "code" sent to the e-mail address is the confirmation link itself.
            assertEquals(r.link, AccountJobsTest.mail.lastCode(AccountState.mail("hal@example.org")));
            // The confirmation screen is about this withdrawal and the account's address.
            assertEquals(List.of(r.id, "hal@example.org"), List.of(confirm.orderId, confirm.email));
            // The user opens the e-mail's link; the operator pays the withdrawal out.
            funds.send(funds.openWithdrawalLink(r.link));
            // After payout the frozen 0.5 is gone, not returned: available stays 1.0 and frozen is
            // zero.
            assertAmount("1.0", funds.exchange.available(acc.uid, "btc"));
            assertAmount("0", funds.exchange.frozen(acc.uid, "btc"));
        }
        // The second button opens the records screen, where the withdrawal shows as completed.
        confirm.findViewById(R.id.btn_two).performClick();
        ChargeRecordActivity records = driver.runUntil(ChargeRecordActivity.class, 10_000);
        // The list may show other rows first, so the wait looks for a row starting with the
        // amount.
        driver.runUntil("the withdrawal's record", () -> rows(records.recordFragment.getView()).stream().anyMatch(r -> r.startsWith("0.50000000 ")), 10_000);
        List<String> withdrawals = rows(records.recordFragment.getView());
        assertEquals(1, withdrawals.size());
        // The row begins with the amount and ends with the status; the time in between is not
        // checked.
        assertTrue(withdrawals.get(0), withdrawals.get(0).startsWith("0.50000000 ") && withdrawals.get(0).endsWith(" Completed"));
    }

    /** Starts the program logged in to the account and opens "exchange_manage" from the Account tab. */
    static CoinManageActivity openCoinManage(AppDriver driver, State.Account a) {
        loggedInBefore(a);
        NMainActivity main = openAccountTab(driver);
        driver.runUntil("the account on the Account tab", () -> ("UID : " + a.uid).equals(text(main, R.id.tv_uid)), 10_000);
        // This Account tab row opens the management screen. From there the address book, records
        // and distributions are reached.
        main.findViewById(R.id.al_intra_field).performClick();
        return driver.runUntil(CoinManageActivity.class, 10_000);
    }

    /** The texts of each shown row of a list, joined by spaces. */
    static List<String> listRows(ViewGroup list) {
        List<String> out = new ArrayList<>();
        // One string per laid-out child, its shown texts joined by spaces. A child with no shown
        // text gives an empty string.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            out.add(String.join(" ", texts));
        }
        return out;
    }

    @Test
    public void manageWithdrawalAddressesListAddDelete() throws Exception {
        State.Account acc = withdrawer("129000004", "ivy@example.org");
        synchronized (server) {
            // Seeded straight into the server under the lock, so the book shows them without any
            // taps.
            funds.addAddress(acc.uid, "eth", "hot", "0x52908400098527886e0f7030069857d2e4169ee7");
            funds.addAddress(acc.uid, "btc", "cold", "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq");
        }
        CoinManageActivity manage = openCoinManage(driver, acc);
        manage.findViewById(R.id.ll_mention_money_address).performClick();
        WithDrawAllAddressListActivity book = driver.runUntil(WithDrawAllAddressListActivity.class, 10_000);
        ExpandableListView list = book.findViewById(R.id.expandlv);
        // Grouped by coin, the trade areas' coins first.
        driver.runUntilEquals(List.of("BTC Bitcoin", "cold bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq Delete",
                "ETH Ethereum", "hot 0x52908400098527886e0f7030069857d2e4169ee7 Delete"), () -> listRows(list), 10_000);

        // Add an LTC address: the coin from the picker, then name, address and trade password.
        book.findViewById(R.id.iv_title_right).performClick();
        AddWithDrawAddressActivity add = driver.runUntil(AddWithDrawAddressActivity.class, 10_000);
        // The coin picker is started for a result; the chosen coin comes back to the add screen.
        add.findViewById(R.id.ck_cc_choosecoin).performClick();
        SelectCoinActivity picker = driver.runUntil(SelectCoinActivity.class, 10_000);
        driver.runUntil("the coins", () -> AccountJobsTest.withText(picker.getWindow().getDecorView(), "LTC") != null, 10_000);
        tapRow(picker.getWindow().getDecorView(), "LTC");
        // The add screen keeps the coin in lowercase; the picker's row shows "LTC".
        driver.runUntil("LTC chosen", () -> "ltc".equals(add.coinName), 10_000);
        type(add, R.id.et_note, "savings");
        type(add, R.id.et_address, "ltc1qg82tt8fme5k6p0y9kmvfrm6djt0qm8rzelw6y6");
        type(add, R.id.ed_tradepwd, "trade123");
        add.findViewById(R.id.ck_btn_add).performClick();
        // Adding finishes the add screen. The book then reloads and lists the new address under
        // its coin's group.
        driver.runUntil("the address in the book", () -> listRows(list).contains("savings ltc1qg82tt8fme5k6p0y9kmvfrm6djt0qm8rzelw6y6 Delete"), 10_000);
        assertEquals(book, driver.top());
        assertTrue(listRows(list).contains("savings ltc1qg82tt8fme5k6p0y9kmvfrm6djt0qm8rzelw6y6 Delete"));

        // Delete the ETH one after confirming.
        View hot = AccountJobsTest.withText(list, "hot");
        ((View) hot.getParent().getParent()).findViewById(R.id.ck_delete).performClick();
        // The confirmation dialog appears after posted work. It is taken only once its delete
        // button is shown.
        driver.runUntil("the confirmation", () -> AppDriver.shownView(R.id.ck_tv_delete) != null, 10_000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog names the address it will delete, so the wrong row would fail here.
        assertEquals("0x52908400098527886e0f7030069857d2e4169ee7", ((TextView) confirm.findViewById(R.id.tv_address)).getText().toString());
        // Confirming deletes the address on the server. The book then reloads without ETH's group.
        confirm.findViewById(R.id.ck_tv_delete).performClick();
        driver.runUntilEquals(List.of("BTC Bitcoin", "cold bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq Delete",
                "LTC Litecoin", "savings ltc1qg82tt8fme5k6p0y9kmvfrm6djt0qm8rzelw6y6 Delete"), () -> listRows(list), 10_000);
        // The book is read under the lock, keeping only this account's entries in the order the
        // server stores them.
        synchronized (server) {
            List<String> book2 = new ArrayList<>();
            for (Funds.Address a : funds.addresses) {
                if (a.uid.equals(acc.uid)) {
                    book2.add(a.coin + " " + a.name);
                }
            }
            assertEquals(List.of("btc cold", "ltc savings"), book2);
        }
    }

    /** Taps a tab of a TabLayout. */
    static void tapTab(TabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void recordsAndDetailsCancelAWithdrawalAndResendItsEmail() throws Exception {
        State.Account acc = withdrawer("129000005", "joe@example.org");
        Funds.Record withdrawal;
        Funds.Record deposit;
        synchronized (server) {
            // BTC deposits carry no memo, so null is passed. Confirming credits the 2 BTC.
            deposit = funds.receive("btc", funds.depositAddress(acc.uid, "btc"), null, bd("2"));
            funds.confirmDeposit(deposit);
            // A withdrawal of 0.3 freezes that much and waits for e-mail confirmation with a link.
            withdrawal = funds.withdrawal(acc.uid, "btc", bd("0.3"), "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq");
        }
        // Copied now, because resending the e-mail below replaces the record's link.
        String firstLink = withdrawal.link;
        CoinManageActivity manage = openCoinManage(driver, acc);
        manage.findViewById(R.id.ll_mention_money_record).performClick();
        ChargeRecordActivity records = driver.runUntil(ChargeRecordActivity.class, 10_000);
        // Deposits are the first tab and withdrawals the second.
        assertEquals(List.of("Deposit history", "Withdrawal history"),
                List.of(records.mTabLayout.getTabAt(0).getText().toString(), records.mTabLayout.getTabAt(1).getText().toString()));
        View withdrawals = records.recordFragment.getView();
        // Waits for the withdrawals tab to load its single pending row.
        driver.runUntilEquals(List.of("0.30000000 " + date(withdrawal.created) + " Awaiting e-mail confirmation"), () -> rows(withdrawals), 10_000);

        tapRow(withdrawals, "0.30000000");
        WithDrawDetailActi detail = driver.runUntil(WithDrawDetailActi.class, 10_000);
        // A pending withdrawal offers both resending and cancelling.
        driver.runUntilEquals(List.of("0.30000000", "Awaiting e-mail confirmation", "Send the e-mail again", "Cancel withdrawal"),
                () -> List.of(text(detail, R.id.tv_num), text(detail, R.id.tv_status), text(detail, R.id.btn_one), text(detail, R.id.btn_two)), 10_000);
        // The confirmation e-mail again: a new link.
        ShadowToast.reset();
        detail.findViewById(R.id.btn_one).performClick();
        driver.runUntil("the answer", () -> ShadowToast.getLatestToast() != null, 10_000);
        synchronized (server) {
            // The resent mail carries a new link, and that new link is the one stored on the
            // record.
            assertTrue(!firstLink.equals(withdrawal.link));
            assertEquals(withdrawal.link, AccountJobsTest.mail.lastCode(AccountState.mail("joe@example.org")));
        }
        // Cancelled: the frozen amount is available again.
        detail.findViewById(R.id.btn_two).performClick();
        // Cancelling returns the frozen 0.3, so 2 BTC are available again and the buttons are
        // hidden.
        driver.runUntilEquals("Cancelled", () -> text(detail, R.id.tv_status), 10_000);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_button).getVisibility());
        synchronized (server) {
            assertEquals(Funds.WITHDRAW_CANCELLED, withdrawal.status);
            assertAmount("2", funds.exchange.available(acc.uid, "btc"));
            assertEquals(0, funds.exchange.frozen(acc.uid, "btc").signum());
        }
        // Closing the detail screen resumes the records screen, which refreshes the row's status.
        detail.finish();
        driver.runUntilEquals(List.of("0.30000000 " + date(withdrawal.created) + " Cancelled"), () -> rows(withdrawals), 10_000);

        // The deposit and its detail.
        tapTab(records.mTabLayout, 0);
        // The deposits tab's fragment; its rows load after the tab is tapped.
        View deposits = records.chargeFragment.getView();
        driver.runUntilEquals(List.of("2.00000000 " + date(deposit.created) + " Completed"), () -> rows(deposits), 10_000);
        // The earlier tap on the withdrawal row started the one-second throttle. Without this, the
        // tap on the deposit row would be ignored.
        aWhileLater();
        tapRow(deposits, "2.00000000");
        DepositDetailActi depositDetail = driver.runUntil(DepositDetailActi.class, 10_000);
        // A completed deposit shows its confirmations as "3/3" and the chain transaction id the
        // server gave it.
        driver.runUntilEquals(List.of("Deposit details", "2.00000000", "Completed", "3/3", deposit.txid),
                () -> List.of(text(depositDetail, R.id.title_bar_center), text(depositDetail, R.id.tv_num), text(depositDetail, R.id.tv_status),
                        text(depositDetail, R.id.tv_surenum), text(depositDetail, R.id.tv_txid)), 10_000);
    }

    @Test
    public void distributionRecordsAllAndOfOneCoin() throws Exception {
        State.Account acc = withdrawer("129000006", "kai@example.org");
        Funds.Distribution airdrop;
        Funds.Distribution dividend;
        synchronized (server) {
            // Each distribution credits the coin to the account and leaves a record with a
            // creation time in seconds.
            airdrop = funds.distribute(acc.uid, "eos", bd("12.5"), "EOS airdrop");
            dividend = funds.distribute(acc.uid, "usdt", bd("3"), "Dividend");
        }
        CoinManageActivity manage = openCoinManage(driver, acc);
        manage.findViewById(R.id.ll_mention_distribution_records).performClick();
        DistriHisActivity history = driver.runUntil(DistriHisActivity.class, 10_000);
        // The distribution screen prints times with slashes, unlike date(), so its own pattern is
        // used.
        String airdropTime = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(airdrop.created * 1000));
        String dividendTime = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(dividend.created * 1000));
        // The dividend, made second, is listed first.
        driver.runUntilEquals(List.of("3.00000000 USDT Dividend " + dividendTime, "12.50000000 EOS EOS airdrop " + airdropTime),
                () -> rows(history.mRecyclerView), 10_000);

        // Only EOS, from the search drawer.
        history.findViewById(R.id.fl_title_search).performClick();
        ((EditText) history.mSearchLayout.findViewById(R.id.et_coin)).setText("EOS");
        // The search uses the coin typed in the drawer, so only EOS records remain.
        history.mSearchLayout.findViewById(R.id.btn_search).performClick();
        driver.runUntilEquals(List.of("12.50000000 EOS EOS airdrop " + airdropTime), () -> rows(history.mRecyclerView), 10_000);
        synchronized (server) {
            // The airdrop's 12.5 EOS was credited to the exchange account.
            assertAmount("12.5", funds.exchange.available(acc.uid, "eos"));
        }
    }

    /**
     * Starts the program logged in to the account and sends, from the main screen, the implicit
     * intent that the OTC funds page (OTCFundsFragment / OTCFundsHeader) sends (OtcJobsTest opens
     * that page itself).
     */
    static <T extends Activity> T openAsOtcFundsDoes(AppDriver driver, State.Account a, Intent intent, Class<T> cls) {
        loggedInBefore(a);
        NMainActivity main = openAccountTab(driver);
        // An implicit intent sent from the main activity. The driver resolves it through the
        // package manager to the app's own screen.
        main.startActivity(intent);
        return driver.runUntil(cls, 10_000);
    }

    @Test
    public void transferBetweenTheOtcAndExchangeAccounts() throws Exception {
        State.Account acc = withdrawer("129000007", "lea@example.org");
        synchronized (server) {
            funds.exchange.credit(acc.uid, "usdt", bd("100"));
            funds.otc.credit(acc.uid, "usdt", bd("20"));
        }
        // The action is built from the package name. The extras name the coin, its id "3" and
        // transfer type 1.
        Intent intent = new Intent(driver.app.getPackageName() + ".funds.ui.activity.TransferActivity")
                .putExtra("coinName", "usdt").putExtra("coinId", "3").putExtra("transType", 1);
        TransferActivity transfer = openAsOtcFundsDoes(driver, acc, intent, TransferActivity.class);
        // From the OTC account (20) to the exchange account (100); turned round, the other way.
        driver.runUntilEquals(List.of("20.00000000", "100.00000000"), () -> List.of(text(transfer, R.id.tv_value1), text(transfer, R.id.tv_value2)), 10_000);
        // The swap tap turns the direction round, so the exchange account is now the source.
        transfer.findViewById(R.id.fl_trans).performClick();
        // The tap's posted work (ButterKnife takes one tap per frame).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Exchange account", "OTC account"), List.of(text(transfer, R.id.tv_name1), text(transfer, R.id.tv_name2)));
        assertEquals(List.of("100.00000000", "20.00000000"), List.of(text(transfer, R.id.tv_value1), text(transfer, R.id.tv_value2)));
        type(transfer, R.id.et_num, "30");
        transfer.findViewById(R.id.btn_confirm).performClick();
        // 30 moves from exchange to OTC: 100 − 30 = 70 and 20 + 30 = 50. The check waits while the
        // screen reloads.
        driver.runUntilEquals(List.of("70.00000000", "50.00000000"), () -> List.of(text(transfer, R.id.tv_value1), text(transfer, R.id.tv_value2)), 10_000);
        synchronized (server) {
            assertAmount("70", funds.exchange.available(acc.uid, "usdt"));
            assertAmount("50", funds.otc.available(acc.uid, "usdt"));
            // The newest transfer is this one. Its coin id comes from the intent's extras and its
            // type matches the swapped direction.
            Funds.Transfer t = funds.transfers.get(funds.transfers.size() - 1);
            assertEquals(List.of("usdt", "3", String.valueOf(Funds.EXCHANGE_TO_OTC)), List.of(t.coin, t.coinId, String.valueOf(t.type)));
        }
    }

    @Test
    public void transferRecordsInAndOut() throws Exception {
        State.Account acc = withdrawer("129000008", "max@example.org");
        Funds.Transfer out1;
        Funds.Transfer in;
        Funds.Transfer out2;
        synchronized (server) {
            funds.exchange.credit(acc.uid, "usdt", bd("100"));
            funds.exchange.credit(acc.uid, "btc", bd("1"));
            // Two transfers out and one in, seeded under the lock; each gets its own creation
            // time.
            out1 = funds.transfer(acc.uid, "usdt", "3", Funds.EXCHANGE_TO_OTC, bd("30"));
            in = funds.transfer(acc.uid, "usdt", "3", Funds.OTC_TO_EXCHANGE, bd("5"));
            out2 = funds.transfer(acc.uid, "btc", "1", Funds.EXCHANGE_TO_OTC, bd("0.1"));
        }
        Intent intent = new Intent(driver.app.getPackageName() + ".funds.ui.activity.TransRecordActivity");
        TransRecordActivity records = openAsOtcFundsDoes(driver, acc, intent, TransRecordActivity.class);
        // The in tab lists only the transfer from OTC to exchange.
        driver.runUntilEquals(List.of("5.00000000 USDT " + date(in.created)), () -> rows(records.inFragment.getView()), 10_000);
        // The out tab lists both outgoing transfers, newest first.
        driver.runUntilEquals(List.of("0.10000000 BTC " + date(out2.created), "30.00000000 USDT " + date(out1.created)),
                () -> rows(records.outFragment.getView()), 10_000);
        // Recreated, as when the device turns: the tabs it refreshes are the ones it shows.
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = driver.started.stream()
                .filter(c -> c.get() == records).findFirst().get();
        // The driver's own controller recreates the activity, so the driver keeps following the
        // same controller.
        screen.recreate();
        // After recreate the controller holds a new activity instance, and the checks below must
        // use it.
        TransRecordActivity turned = (TransRecordActivity) screen.get();
        driver.runUntilEquals(List.of("5.00000000 USDT " + date(in.created)), () -> rows(turned.inFragment.getView()), 10_000);
        // The coin filter lists the OTC coins of the app's OTC tables.
        turned.findViewById(R.id.choosecoin).performClick();
        // The coin filter opens the OTC coin picker, whose indexed list must be shown.
        SelectOtcCoinActivity picker = driver.runUntil(SelectOtcCoinActivity.class, 10_000);
        assertEquals(View.VISIBLE, picker.indexableLayout.getVisibility());
    }
}

/*
 * Robolectric tests drive the app from a cold start through AppDriver against one ExchangeServer
 * object that every test reads and changes. Each test edits server state while holding the
 * server's monitor, starts the app, and waits with driver.runUntil for an activity or a condition.
 * It then compares what the views show with values rebuilt from the server's tables by helpers
 * such as column, newPairs and ranking. Other helpers do what the app's own screens store (logIn,
 * setGesture) or what the system delivers (draw, openJpush). closeApp shuts the driver and clears
 * sticky events after every test.
 */
package com.bitmy.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.android.common.widget.superView.RedDotRadioButton;
import com.soldavan.bitz.LauncherActivity;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.WebViewActivity;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.account.other.activity.SplashADActivity;
import com.soldavan.bitz.account.personalCenter.activity.FingerVerifActivity;
import com.soldavan.bitz.account.personalCenter.activity.GestureVerifyActivity;
import com.soldavan.bitz.data.remote.ws.MarketDataResponse;
import com.soldavan.bitz.home.frag.HomeFragment;
import com.soldavan.bitz.home.frag.HomeHeader;
import com.soldavan.bitz.home.widget.ScrollTextView;
import com.soldavan.bitz.market.kline.KLineNewActivity;
import com.soldavan.bitz.receiver.JpushReceiver;
import com.soldavan.bitz.service.LoopService;
import com.soldavan.bitz.service.NetworkEnvService;
import com.soldavan.bitz.widget.LockPattern.LockPatternUtil;
import com.soldavan.bitz.widget.LockPattern.LockPatternView;
import com.soldavan.android.otc.im.OTCIMNotificationReceiver;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.setup.storage.ServerUrlStore;
import app.trade.ServerUrls;
import app.util.GesturePatternStore;
import app.util.ImageUtil;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import server.Content;
import server.ExchangeServer;
import server.Market;
import server.Messages;
import server.State;

/**
 * The start-up jobs - launch, keeping the session and the unread badge, unlocking, opening a push
 * notification - and the Home tab, each from the program's start against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    /**
     * Fetched once by startServer before any test runs, so changes one test makes to its tables
     * are seen by the tests after it.
     */
    static ExchangeServer server;
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver.
     */
    final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() {
        // Static because @BeforeClass methods must be static; every test then uses the same server
        // object.
        server = ExchangeServer.get();
    }

    @After
    public void closeApp() {
        // The driver is closed first, then the sticky events are cleared, so no screen of this run
        // can post one after the bus is emptied.
        driver.close();
        // The process ends with the app: its kept events go too.
        app.event.EventBus.getInstance().bus.removeAllStickyEvents();
    }

    // ---- launch ----------------------------------------------------------------------

    @Test
    public void launchPicksAHostSyncsTheStaticTablesAndOpensTheMainScreen() {
        // Since the app last ran, the exchange took a pair off its lists: its pair table has a new version.
        State.Table pairs = server.state.tables.get("coin_pair");
        // Holding the server's monitor makes the row change and the version bump one step for any
        // code that also locks the server.
        synchronized (server) {
            // An is_show of "0" takes ltc_usdt out of column("coin_pair", "name", "1"), which is
            // the list the market lists are later compared with.
            server.state.row("coin_pair", "name", "ltc_usdt").put("is_show", "0");
            // The higher version is what the launch compares against its stored one; the loop at
            // the end checks that the new number was stored.
            pairs.version++;
        }
        NMainActivity main;
        // A slow network: the server answers only once the main screen is up.
        synchronized (server) {
            // Both calls stay inside the lock, so the main screen has to open before any request
            // that locks the server can be answered.
            driver.launch();
            // Once this block exits, the lock is released and the pending sync can finish.
            main = driver.runUntil(NMainActivity.class, 10_000);
        }
        MarketDataResponse markets = MarketDataResponse.getInstance();
        // Waits until showList holds the visible pairs in the same order as the server's pair
        // table.
        driver.runUntil("the synced pairs on the market lists",
                () -> column("coin_pair", "name", "1").equals(names(markets.showList)), 10_000);

        // The titles are keys looked up in the language table the launch synced from the server.
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        List<String> titles = new ArrayList<>();
        // Reads the tab labels in child order, so the expected list also fixes the order of the
        // tabs.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Home", "Markets", "Trade", "OTC", "Account"), titles);
        // The host the launch picked and stored must be one of the fixed candidates in
        // ServerUrls.hosts.
        assertTrue(Arrays.asList(ServerUrls.hosts).contains(ServerUrlStore.getInstance().getServerUrl()));

        BitZDataBase db = BitZDataBase.getInstance();
        List<String> coins = new ArrayList<>();
        // Coin names are compared in DAO order against the server table's row order, so both must
        // keep the same order.
        for (CoinTable c : db.getCoinDao().getAllCoins()) {
            coins.add(c.getName());
        }
        assertEquals(column("coin", "name", null), coins);
        // The tables the launch keeps a version of (app settings are reloaded each time).
        for (String name : List.of("coin", "static_lang_error", "static_lang_client", "coin_pair", "static_trade_area")) {
            // Versions are stored as strings, so the server's number is turned into text before
            // comparing, and the table name serves as the failure message.
            assertEquals(name, String.valueOf(server.state.tables.get(name).version), db.getSettingVersionDao().queryVersion(name));
        }
    }

    @Test
    public void aStoredNoticePictureIsShownAsTheSplashAdWhoseTapOpensTheMainScreenWithItsLink() {
        // What HomePresenter.handleNotices keeps of an image notice: its link and its picture.
        Bitmap picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // A solid blue fill lets one pixel show that the stored picture, not some default image,
        // is on screen.
        picture.eraseColor(Color.BLUE);
        AppConfig.getInstance().setNoticeUrl(Content.SITE + "/activity/launch");
        // The picture is kept as a Base64 string, which is how it is stored in AppConfig.
        AppConfig.getInstance().setNoticeImageBitmap(ImageUtil.bitmapToBase64(new BitmapDrawable(driver.app.getResources(), picture)));

        driver.launch();
        SplashADActivity splash = driver.runUntil(SplashADActivity.class, 10_000);
        ImageView logo = splash.findViewById(R.id.logo);
        Bitmap shown = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        // (16, 16) is the centre of the 32 by 32 bitmap.
        assertEquals(Color.BLUE, shown.getPixel(16, 16));

        // Tapping the ad image is what moves the app on to the main screen.
        logo.performClick();
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        // The ad's link reaches the main screen as the "splash" extra.
        assertEquals(Content.SITE + "/activity/launch", main.getIntent().getStringExtra("splash"));
    }

    // ---- the session and the unread badge ----------------------------------------------

    @Test
    public void whileLoggedInTheMainScreenPollsTheMessagesAndBadgesTheAccountTab() {
        State.Account account = logIn();
        synchronized (server) {
            // Two unread messages of different kinds; the deposit carries a "BTC,1" payload and
            // the distribution an empty one.
            Messages.of(server).send(account, "coin_in", "Your deposit of 1 BTC has arrived", "BTC,1");
            Messages.of(server).send(account, "distribute", "A distribution was paid", "");
        }

        NMainActivity main = launchMain(driver);
        // The Account tab is the last button, as the tab-title order in the launch test shows.
        RedDotRadioButton accountTab = main.tabButtons.get(main.tabButtons.size() - 1);
        driver.runUntil("the unread badge", () -> accountTab.redDotVisible, 10_000);
        // The app's global count must match the server's unread count for this account, not just
        // be non-zero.
        assertEquals(Messages.of(server).unread(account), LoopService.globalUnreadCount);
    }

    @Test
    public void loggingOutTakesTheBadgeOffAndStopsThePolling() {
        // Same setup as the polling test, with a single message.
        State.Account account = logIn();
        synchronized (server) {
            Messages.of(server).send(account, "coin_in", "Your deposit of 1 BTC has arrived", "BTC,1");
        }
        NMainActivity main = launchMain(driver);
        RedDotRadioButton accountTab = main.tabButtons.get(main.tabButtons.size() - 1);
        driver.runUntil("the unread badge", () -> accountTab.redDotVisible, 10_000);

        // What the logout screens do once the server has ended the session.
        UserSession.getInstance().logout();
        // The badge has to clear on its own after logout; nothing else touches the tab here.
        driver.runUntil("the badge off", () -> !accountTab.redDotVisible, 10_000);
        // The driver records started services by class name; this takes the running LoopService
        // from that map.
        LoopService loop = (LoopService) driver.services.get(LoopService.class.getName()).get();
        // An empty disposables collection means no polling subscription is left running.
        assertTrue(loop.disposables.isEmpty());
    }

    // ---- unlocking on start -----------------------------------------------------------

    static final List<LockPatternView.Cell> PATTERN = List.of(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 0),
            LockPatternView.Cell.of(2, 0), LockPatternView.Cell.of(2, 1), LockPatternView.Cell.of(2, 2));

    /**
     * The gesture screen appears only because setGesture stored a pattern and switched it on for
     * the logged-in uid.
     */
    @Test
    public void withAGestureSetTheAppAsksForItAndTheRightPatternUnlocks() {
        State.Account account = logIn();
        // Stores PATTERN's hash and turns the switch on for this uid.
        setGesture(account);

        driver.launch();
        GestureVerifyActivity verify = driver.runUntil(GestureVerifyActivity.class, 10_000);
        // draw sends the touches that trace PATTERN across the 3 by 3 grid.
        draw(verify.lockPatternView, PATTERN);
        driver.runUntil(NMainActivity.class, 10_000);

        // The gesture screen closes itself once the main screen opens.
        assertTrue(verify.isFinishing());
        // The token UserSession still holds maps to the same server account, so unlocking kept the
        // session.
        assertSame(account, server.state.accountByToken(UserSession.getInstance().getToken()));
    }

    @Test
    public void fiveWrongPatternsEndTheSessionAndOpenTheLogin() {
        // A wrong pattern must end the session that logIn creates here.
        State.Account account = logIn();
        setGesture(account);
        // Kept before the launch so the later checks use the token issued at login, whatever
        // happens to the session afterwards.
        String token = account.token;

        driver.launch();
        GestureVerifyActivity verify = driver.runUntil(GestureVerifyActivity.class, 10_000);
        // Three cells that do not match PATTERN.
        List<LockPatternView.Cell> wrong = List.of(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1), LockPatternView.Cell.of(0, 2));
        // Four wrong tries leave the session intact; the next line checks that on the server.
        for (int i = 0; i < 4; i++) {
            draw(verify.lockPatternView, wrong);
        }
        assertSame(account, server.state.accountByToken(token));
        // The fifth wrong try is the one that ends the session.
        draw(verify.lockPatternView, wrong);
        driver.runUntil(LoginActivity.class, 10_000);

        // The server no longer knows the old token, so the logout reached it, not just the local
        // session.
        assertNull(server.state.accountByToken(token));
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The gesture switch is also turned off for this uid.
        assertFalse(AppConfig.getInstance().isGesture(account.uid));
    }

    @Test
    public void fingerprintComesBeforeTheGestureAndARecognisedFingerUnlocks() {
        State.Account account = logIn();
        setGesture(account);
        // The finger switch is set alongside the gesture, and the fingerprint screen is expected
        // first.
        AppConfig.getInstance().setFinger(account.uid, true);
        // The system feature flag, a detected sensor and one enrolled fingerprint make the device
        // report a usable sensor.
        shadowOf(driver.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(driver.app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        driver.launch();
        FingerVerifActivity verify = driver.runUntil(FingerVerifActivity.class, 10_000);
        // Fires the success callback of the pending authentication the fingerprint screen started.
        fingerprints.authenticationSucceeds();
        driver.runUntil(NMainActivity.class, 10_000);

        assertTrue(verify.isFinishing());
        assertSame(account, server.state.accountByToken(UserSession.getInstance().getToken()));
    }

    // ---- opening a push notification --------------------------------------------------

    @Test
    public void aNewsPushOpenedWhileTheAppRunsShowsTheArticle() throws Exception {
        String article;
        synchronized (server) {
            // publish returns the address the article page loads, and that address is also the
            // push payload's data.
            article = server.content.publish("Trading competition starts today");
        }
        // The app is already running when the notification is opened.
        launchMain(driver);

        // A "notice" payload whose data is the article address.
        openJpush(new JSONObject().put("type", "notice").put("data", article).toString());
        WebViewActivity page = driver.runUntil(WebViewActivity.class, 10_000);
        WebView web = page.findViewById(R.id.webview);
        // The WebView must have loaded exactly the address from the payload.
        assertEquals(article, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPushOpenedWhileTheAppIsNotRunningStartsItAndHandsThePayloadOn() throws Exception {
        // No launch happens first, so opening the notification is what starts the app.
        String payload = new JSONObject().put("type", "exchange").put("data", "btc_usdt").toString();
        openJpush(payload);
        LauncherActivity launcher = driver.runUntil(LauncherActivity.class, 10_000);
        // The launcher keeps the raw JSON string and passes it on unchanged to the main screen.
        assertEquals(payload, launcher.mExtras);
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        assertEquals(payload, main.mExtras);
    }

    @Test
    public void aTappedChatNotificationOpensTheMainScreen() {
        PushNotificationMessage message = new PushNotificationMessage();
        // The target id and text a chat notification would carry.
        message.setTargetId("order-1");
        message.setPushContent("The buyer has paid");
        // The clicked-message action is addressed explicitly to the app's receiver, with "RONG" as
        // the push type.
        Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED)
                .setComponent(new ComponentName(driver.app, OTCIMNotificationReceiver.class))
                .putExtra("message", message).putExtra("pushType", "RONG");
        driver.app.sendBroadcast(intent);
        // Passes once the main screen opens; nothing about the message is checked.
        driver.runUntil(NMainActivity.class, 10_000);
    }

    // ---- the Home tab ------------------------------------------------------------------

    @Test
    public void theHomeTabShowsBannersNewsAndNewListingsAndARowOpensItsChart() {
        // Fragment 0 of the main screen is the Home tab.
        NMainActivity main = launchMain(driver);
        HomeFragment home = (HomeFragment) main.getFragment(0);
        // newPairs gives the new-listing order the rows are checked against.
        List<String> listed = newPairs();
        driver.runUntil("the new listings", () -> home.mNewestCoinFrag.mNewstList.size() == listed.size(), 10_000);

        List<String> banners = new ArrayList<>();
        // Only banners whose type is "2" are expected on Home, with their image addresses in
        // server order.
        for (Map<String, Object> b : server.content.banners) {
            if ("2".equals(b.get("type"))) {
                banners.add((String) b.get("img"));
            }
        }
        driver.runUntil("the banners", () -> banners.equals(home.mHeader.bannerImages), 10_000);
        // The ticker moves on to the next article every few seconds: it shows the one at its index.
        ScrollTextView news = home.mHeader.mTvContent;
        driver.runUntil("the news in the ticker", () -> showsItsEntry(news), 20_000);
        // currentId keeps growing as the ticker turns, so it wraps; with 3 articles, a currentId
        // of 7 shows article 1. This assumes textList keeps the server's news order.
        assertEquals(server.content.news.get(news.currentId % news.textList.size()).get("title"),
                ((TextView) news.getCurrentView()).getText().toString());

        RecyclerView rows = home.mNewestCoinFrag.mRecycler;
        // Row i is expected to show pair i of newPairs, so every row must be laid out.
        for (int i = 0; i < listed.size(); i++) {
            Market.Ticker ticker = server.market.ticker(listed.get(i));
            View row = rows.getChildAt(i);
            // A name such as btc_usdt splits into BTC and USDT after upper-casing.
            String[] coins = listed.get(i).split("_");
            assertEquals(coins[0].toUpperCase(), text(row, R.id.tv_coinfrom));
            assertEquals(coins[1].toUpperCase(), text(row, R.id.tv_cointo));
            assertEquals(ticker.price(ticker.last), text(row, R.id.tv_price));
            // %+.2f%% always shows a sign and two decimals: 2.5 becomes "+2.50%" and -1.234
            // becomes "-1.23%".
            assertEquals(String.format("%+.2f%%", ticker.changePercent()), text(row, R.id.tv_change));
        }

        // Tapping the first row opens the chart for that pair.
        rows.getChildAt(0).performClick();
        KLineNewActivity chart = driver.runUntil(KLineNewActivity.class, 10_000);
        // The chart receives the pair as a MarketsDetailVo extra named marketDetailVo.
        assertEquals(listed.get(0), ((MarketsDetailVo) chart.getIntent().getSerializableExtra("marketDetailVo")).getName());
    }

    @Test
    public void theRankingsHoldTheBusyMarketsThatRoseOrFellInOrder() {
        NMainActivity main = launchMain(driver);
        HomeFragment home = (HomeFragment) main.getFragment(0);
        // Waits for one ticker for each visible pair before ranking anything.
        driver.runUntil("the tickers", () -> home.mMarketsList.size() == column("coin_pair", "name", "1").size(), 10_000);
        // The rates are needed to value turnover in BTC, which decides who is ranked.
        driver.runUntil("the rates", () -> app.markets.manager.MarketsManager.rates != null, 10_000);

        // The step below moves losers.get(1), so at least two losers and one gainer must exist.
        assertTrue(ranking(true).size() > 0 && ranking(false).size() > 1);
        // Tab 1 holds the gainers and tab 2 the losers.
        selectHomeTab(home, 1);
        // mGrinerFrag is null until its tab is first chosen, so the check tests for null first.
        driver.runUntil("the gainers", () -> home.mGrinerFrag != null && home.mGrinerFrag.mGrinerList.size() == ranking(true).size(), 10_000);
        assertEquals(ranking(true), names(home.mGrinerFrag.mGrinerList));
        // Each list shows alone.
        driver.runUntil("the new listings hidden", () -> home.mNewestCoinFrag.isHidden(), 10_000);

        selectHomeTab(home, 2);
        driver.runUntil("the losers", () -> home.mLoserFrag != null && home.mLoserFrag.mLoserList.size() == ranking(false).size(), 10_000);
        assertEquals(ranking(false), names(home.mLoserFrag.mLoserList));
        driver.runUntil("the others hidden", () -> home.mGrinerFrag.isHidden() && home.mNewestCoinFrag.isHidden(), 10_000);

        // The second loser falls below the first and takes its place: only its own price moved.
        List<String> losers = ranking(false);
        Market.Ticker first = server.market.ticker(losers.get(0));
        Market.Ticker second = server.market.ticker(losers.get(1));
        // The target is two points below the first loser's change, measured from the second's
        // open. For example, a first change of -5 and an open of 100 give 100 × 0.93 = 93, rounded
        // HALF_UP at the pair's price scale.
        BigDecimal lower = second.open.multiply(BigDecimal.valueOf(1 + (first.changePercent() - 2) / 100))
                .setScale(second.book.priceScale, RoundingMode.HALF_UP);
        // A sell trade of 100 at that price moves only the second pair's last price.
        server.market.addTrade(losers.get(1), "sell", lower, new BigDecimal("100"));
        driver.runUntil("the new first loser", () -> losers.get(1).equals(home.mLoserFrag.mLoserList.get(0).getName()), 10_000);
        // The moved row and the unmoved row must carry different price colours: one above zero,
        // the other zero.
        assertTrue(home.mLoserFrag.mLoserList.get(0).getPriceColor() > 0);
        assertEquals(0, home.mLoserFrag.mLoserList.get(1).getPriceColor());
        // The thin ltc markets rose or fell but stay out.
        assertFalse(names(home.mGrinerFrag.mGrinerList).contains("ltc_usdt"));
    }

    @Test
    public void theNewsTickerAndALinkedBannerOpenTheirPagesAndABannerWithoutLinkNothing() {
        NMainActivity main = launchMain(driver);
        HomeHeader header = ((HomeFragment) main.getFragment(0)).mHeader;
        // More than one banner is needed so the loop below has several pages to tap.
        driver.runUntil("the banners", () -> header.bannerVos.size() > 1, 10_000);
        driver.runUntil("the news in the ticker", () -> showsItsEntry(header.mTvContent), 20_000);

        // The index is taken before the click, because the ticker may move on to another article.
        int shown = header.mTvContent.currentId % header.mTvContent.textList.size();
        header.mTvContent.getCurrentView().performClick();
        WebViewActivity article = driver.runUntil(WebViewActivity.class, 10_000);
        // The article page loads the news entry's content field as its address.
        assertEquals(server.content.news.get(shown).get("content"), shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
        // Closing the page lets the next runUntil wait for a freshly opened one.
        article.finish();

        // The banner turns its pages on a timer: stopped, as when the Home tab is left, each page stays to be tapped.
        header.stopBanner();
        // The banner's first child is the pager that holds its pages.
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) header.mBanner.getChildAt(0);
        for (int i = 0; i < header.bannerVos.size(); i++) {
            // Jumps straight to the page with no animation, so a page can sit flush with the
            // scroll position.
            pages.setCurrentItem(i, false);
            driver.runUntil("banner " + i + " in place", () -> currentPage(pages) != null, 10_000);
            currentPage(pages).performClick();
            String href = header.bannerVos.get(i).getHref();
            // A banner with an empty href must start no activity at all.
            if (href.isEmpty()) {
                assertNull(shadowOf(driver.app).peekNextStartedActivity());
            } else {
                WebViewActivity page = driver.runUntil(WebViewActivity.class, 10_000);
                assertEquals(href, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
                page.finish();
            }
        }
    }

    @Test
    public void aTradeReachesTheHomeListThroughTheSocket() {
        NMainActivity main = launchMain(driver);
        HomeFragment home = (HomeFragment) main.getFragment(0);
        String pair = newPairs().get(0);
        driver.runUntil("the new listings", () -> !home.mNewestCoinFrag.mNewstList.isEmpty(), 10_000);

        Market.Ticker before = server.market.ticker(pair);
        BigDecimal higher = before.last.multiply(new BigDecimal("1.02")).setScale(before.book.priceScale, RoundingMode.HALF_UP);
        server.market.addTrade(pair, "buy", higher, new BigDecimal("100"));
        driver.runUntil("the new price", () -> higher.toPlainString().equals(
                text(home.mNewestCoinFrag.mRecycler.getChildAt(0), R.id.tv_price)), 10_000);
        // A rise is drawn in the rising colour.
        assertTrue(home.mNewestCoinFrag.mNewstList.get(0).getPriceColor() < 0);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * Starts the app on a normal network, where the static sync ends while the launcher still
     * shows, and returns the main screen it then opens.
     */
    static NMainActivity launchMain(AppDriver driver) {
        // Starts the app and then waits for the static sync, so the main screen returned has its
        // data behind it.
        driver.launch();
        // Waits until the driver has taken every queued service start, so NetworkEnvService is in
        // the services map.
        driver.runUntil("the network service started", () -> shadowOf(driver.app).peekNextStartedService() == null, 20_000);
        NetworkEnvService env = (NetworkEnvService) driver.services.get(NetworkEnvService.class.getName()).get();
        // A wall-clock deadline of 20 s, checked on each turn of the loop.
        long end = System.currentTimeMillis() + 20_000;
        while (!env.connected) {
            assertTrue("the static sync never ended", System.currentTimeMillis() < end);
            // Runs queued main-thread work; the 10 ms sleep gives other threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than ignored.
                throw new AssertionError(e);
            }
        }
        return driver.runUntil(NMainActivity.class, 10_000);
    }

    /** A registered user logged in as the login screens do it: a session on the server, kept by UserSession. */
    private State.Account logIn() {
        State.Account account;
        synchronized (server) {
            // The new account and its email are set under one lock, and the login under a second
            // one.
            account = server.state.newAccount();
            account.email = "user" + account.uid + "@mail.example";
        }
        synchronized (server) {
            // login gives the account its token on the server, which is then saved locally.
            server.state.login(account);
        }
        // Saving the uid and token in UserSession is what makes the app start as logged in.
        UserSession.getInstance().saveUid(account.uid);
        UserSession.getInstance().saveToken(account.token);
        return account;
    }

    /** The gesture lock as its setting screen keeps it: the pattern's hash and the switch. */
    private void setGesture(State.Account account) {
        // Only the pattern's hash is stored, keyed by uid.
        GesturePatternStore.get(driver.app).savePattern(account.uid, LockPatternUtil.patternToHash(PATTERN));
        AppConfig.getInstance().setGesture(account.uid, true);
    }

    /** Draws the pattern with a finger: down on the first cell, through the others, up on the last. */
    private static void draw(LockPatternView view, List<LockPatternView.Cell> cells) {
        // One down time shared by the whole gesture, with each later event 50 ms after the one
        // before.
        long down = SystemClock.uptimeMillis();
        // The view is split into a 3 by 3 grid, and each touch lands on a cell's centre: in a 300
        // px wide view, column 2 gives x = 250.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        for (int i = 0; i < cells.size(); i++) {
            // The first cell gets DOWN, the last UP and the ones between MOVE; a one-cell list
            // sends only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + i * 50, action,
                    (cells.get(i).getColumn() + 0.5f) * w, (cells.get(i).getRow() + 0.5f) * h, 0);
            view.dispatchTouchEvent(e);
            // Each event goes back to the pool once it has been dispatched.
            e.recycle();
        }
    }

    /** Sends the broadcast JPush sends when the user taps one of its notifications. */
    private void openJpush(String extra) {
        // The intent is addressed explicitly to JpushReceiver, and the JSON payload goes under
        // JPush's extra key.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setComponent(new ComponentName(driver.app, JpushReceiver.class))
                .putExtra("cn.jpush.android.EXTRA", extra);
        driver.app.sendBroadcast(intent);
    }

    private static void selectHomeTab(HomeFragment home, int position) {
        // The TabLayout's first child holds the tab views, so position picks a tab by its index.
        TabLayout tabs = home.mHeader.mEnhanceTabLayout.mTabLayout;
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    private static View currentPage(android.support.v4.view.ViewPager pager) {
        // The page whose left edge equals the pager's scroll offset is the one in view; if none
        // matches, null tells the caller to keep waiting.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page;
            }
        }
        return null;
    }

    /** Whether the news ticker shows the article at its index (none before the news arrive). */
    private static boolean showsItsEntry(ScrollTextView ticker) {
        // The currentId check runs first, so the modulo and the list lookup only happen once an
        // article is shown.
        return ticker.currentId >= 0 && ticker.textList.get(ticker.currentId % ticker.textList.size())
                .equals(((TextView) ticker.getCurrentView()).getText().toString());
    }

    /** The pairs the server lists as new, in its order. */
    private static List<String> newPairs() {
        List<String> pairs = new ArrayList<>();
        for (Map<String, Object> row : server.state.tables.get("coin_pair").rows) {
            // Only rows whose is_new is "1" count, in table order.
            if ("1".equals(row.get("is_new"))) {
                pairs.add((String) row.get("name"));
            }
        }
        return pairs;
    }

    /**
     * From the server's tickers: the markets that rose (or fell), with a day's turnover worth at
     * least 10 BTC, the biggest change first, at most ten.
     */
    private static List<String> ranking(boolean rose) {
        Map<String, Map<String, String>> rates = server.market.rates();
        List<Market.Ticker> tickers = new ArrayList<>();
        for (String pair : column("coin_pair", "name", "1")) {
            Market.Ticker t = server.market.ticker(pair);
            // The rates are keyed by quote coin, and their btc entry converts one unit of that
            // coin to BTC.
            BigDecimal btc = new BigDecimal(rates.get(pair.split("_")[1]).get("btc"));
            double change = t.changePercent();
            // Turnover is quoteVolume times the BTC rate. For example, 50,000 quote units at
            // 0.0002 BTC each give exactly 10 BTC, which is still included.
            if ((rose ? change > 0 : change < 0) && new BigDecimal(t.price(t.quoteVolume)).multiply(btc).doubleValue() >= 10) {
                tickers.add(t);
            }
        }
        // For gainers the change is negated, so the largest rise sorts first; losers sort
        // ascending, so the steepest fall comes first.
        tickers.sort(Comparator.comparingDouble(t -> rose ? -t.changePercent() : t.changePercent()));
        List<String> names = new ArrayList<>();
        // Keeps at most the first ten after sorting.
        for (Market.Ticker t : tickers.subList(0, Math.min(10, tickers.size()))) {
            names.add(t.book.pair);
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A column of a server table; for the pair table, only the pairs whose is_show is the given flag (null: all). */
    private static List<String> column(String table, String column, String shown) {
        List<String> values = new ArrayList<>();
        // The lock keeps server threads from changing the rows while they are read.
        synchronized (server) {
            for (Map<String, Object> row : server.state.tables.get(table).rows) {
                if (shown == null || shown.equals(row.get("is_show"))) {
                    values.add(String.valueOf(row.get(column)));
                }
            }
        }
        return values;
    }

    private static List<String> names(List<? extends Object> list) {
        List<String> names = new ArrayList<>();
        for (Object o : list) {
            // Any element that is not a PairInfoVo is cast to MarketsDetailVo, so another type
            // would throw ClassCastException.
            names.add(o instanceof PairInfoVo ? ((PairInfoVo) o).getName() : ((MarketsDetailVo) o).getName());
        }
        return names;
    }
}

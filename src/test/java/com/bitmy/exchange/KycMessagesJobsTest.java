/*
 * Drives the app under Robolectric from the Account tab through both identity verification levels,
 * the in-app message list and the About screens, and checks each screen against the shared server
 * state. Each test seeds an account under the server lock, logs it in, then taps through screens
 * with AppDriver and waits with runUntil for the next activity or condition before it asserts. For
 * level 2, verifiedLevel1 seeds a finished level-one application, and cameraPhone gives the device
 * cameras, storage and permissions before any camera screen opens. The class-wide KycState handle
 * lets tests act on applications by setting status, rejecting, or reading the digits the server
 * issued.
 */
package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.openAccountTab;
import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountJobsTest.text;
import static com.bitmy.exchange.AccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cjt2325.cameralibrary.view.CardCameraView;
import com.soldavan.bitz.model.AuthenticationVo;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.kyc.IdentityActivity;
import com.soldavan.bitz.account.kyc.lv1.CertificationLv1Activity;
import com.soldavan.bitz.account.kyc.lv2.SelectWayActivity;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2TipsActivity;
import com.soldavan.bitz.account.kyc.lv2.liveness.facepp.IDCardScanActivity;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2CheckStatusActivity;
import com.soldavan.bitz.account.kyc.lv2.video.CertificationLv2ScanActivity;
import com.soldavan.bitz.account.kyc.lv2.video.PictureAct;
import com.soldavan.bitz.account.kyc.lv2.video.VideoLauncherFragment;
import com.soldavan.bitz.account.kyc.lv2.video.record.RecorderActivity;
import com.soldavan.bitz.WebViewActivity;
import com.soldavan.bitz.account.other.activity.AboutActivity;
import com.soldavan.bitz.account.other.activity.FeeActivity;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.other.activity.StationMsgActivity;
import com.soldavan.bitz.account.other.activity.VersionActivity;
import com.soldavan.bitz.account.other.fragment.CoinFeeFragment;
import com.soldavan.bitz.account.other.fragment.DealFeeFragment;
import com.soldavan.bitz.model.Notice;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.AccountState;
import server.KycState;
import server.Messages;
import server.State;

/**
 * The identity verification (KYC), in-app message and About jobs, each from the program's start
 * (the Account tab) against the server stand-in, logged in. The test acts as the KYC reviewer
 * through the stand-in's state.
 */
@RunWith(RobolectricTestRunner.class)
public class KycMessagesJobsTest {

    /**
     * Created once for the class from the shared server, right after it starts. Tests read and
     * change applications only through this handle.
     */
    static KycState kyc;

    @BeforeClass
    public static void startServer() {
        // Must run before KycState.of on the next line, which reads the server this call starts.
        AccountJobsTest.startServer();
        kyc = KycState.of(server);
    }

    /**
     * JUnit makes one instance per test method, so each test gets its own driver, and closeApp
     * ends it.
     */
    final AppDriver driver = new AppDriver();

    @After
    public void closeApp() {
        // An @After method runs after every test, passed or failed, so each test's app is closed
        // before the next test opens one.
        driver.close();
    }

    /** Account tab -> profile -> identity verification. */
    static IdentityActivity openIdentity(AppDriver driver) {
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_personInfo).performClick();
        // Each step waits up to 10_000 for the next screen to be on top and returns that activity,
        // so the clicks that follow act on the new screen.
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 10_000);
        info.findViewById(R.id.all_verify).performClick();
        IdentityActivity identity = driver.runUntil(IdentityActivity.class, 10_000);
        // An open activity does not mean the levels have loaded. Waiting for authentication keeps
        // callers from reading the level buttons before the server's answer is applied.
        driver.runUntil("the levels", () -> identity.authentication != null, 10_000);
        return identity;
    }

    /** An account that completed level 1 earlier, with this country and document. */
    static State.Account verifiedLevel1(String mobile, String country, String cardType, String number, String name) throws Exception {
        // The same country code and password as the other tests' accounts. The application fields
        // are then written directly, as if level 1 had been approved.
        State.Account acc = account("60", mobile, null, "abc12345");
        // The fields and the level change together under the server lock, so other code that takes
        // this lock sees them as one change.
        synchronized (server) {
            KycState.Application app = kyc.of(acc);
            app.country = country;
            app.cardType = cardType;
            app.passport = number;
            app.firstName = name;
            // With level 1 set, the overview goes straight to level 2, and the level-one screens
            // are skipped.
            acc.level = 1;
        }
        return acc;
    }

    /**
     * The phone as the KYC screens need it: a back and a front camera (Robolectric's shadows), a
     * 480p recording profile, the public folders (Pictures...) on its external storage, and the
     * permissions granted.
     */
    static void cameraPhone(AppDriver driver) {
        // Points the public folders at the external storage root, so the folders the screens save
        // photos and videos into exist under Robolectric.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Id 0 is the back camera and id 1 the front, so a screen that looks for a camera by its
        // facing finds both.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // The profile is keyed to camera id 1, the front camera added above, at 480p quality. A
        // recorder that asks CamcorderProfile for that camera and quality then gets a profile
        // instead of none.
        ShadowCamcorderProfile.addProfile(1, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                30, 2, 2, 800_000, 30, 640, 480, 3, 64_000, 44_100, 1, CamcorderProfile.QUALITY_480P));
        // The camera feature and all four runtime permissions are granted up front, so no
        // permission request or missing-camera branch cuts into the flow.
        org.robolectric.Shadows.shadowOf(driver.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        org.robolectric.Shadows.shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The fragment of this class the activity shows. */
    static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> cls) {
        // Several fragments can be attached at once. Only a visible one of the class counts, so a
        // hidden earlier step is passed over, and the first match in the manager's list wins.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return cls.cast(f);
            }
        }
        // An AssertionError turns a missing step into a test failure that names the expected
        // fragment class.
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Takes the photo on the card camera screen (its shutter button). */
    static void shoot(AppDriver driver, CertificationLv2ScanActivity scan) {
        CardCameraView camera = scan.findViewById(R.id.jCameraView);
        // The front path is read before the click, so the wait below can tell a new front photo
        // from the old value.
        String front = scan.frontImagePath;
        // The shutter is the camera view's last child, so it is reached without an id.
        camera.getChildAt(camera.getChildCount() - 1).performClick();
        // The screen closes with the photo, or keeps the front and asks for the back.
        driver.runUntil("the photo taken", () -> scan.isDestroyed() || !scan.frontImagePath.equals(front), 10_000);
    }

    /** How many files the server holds. */
    static int uploads() {
        // Read under the server lock. Callers compare two counts to learn that an upload arrived.
        synchronized (server) {
            return AccountState.of(server).uploads.size();
        }
    }

    @Test
    public void kycLevel1NameCountryAndDocument() throws Exception {
        // A new account with no verification, so level 1 is the step offered.
        State.Account acc = account("60", "123460001", null, "abc12345");
        loggedInBefore(acc);
        IdentityActivity identity = openIdentity(driver);
        assertEquals("Verify", text(identity, R.id.tv_lv1_btn));
        identity.findViewById(R.id.tv_lv1_btn).performClick();
        CertificationLv1Activity lv1 = driver.runUntil(CertificationLv1Activity.class, 10_000);

        // The country from the list of countries.
        lv1.findViewById(R.id.ck_al_country).performClick();
        SelectAreaActivity areas = driver.runUntil(SelectAreaActivity.class, 10_000);
        RecyclerView list = areas.findViewById(R.id.search_recycler);
        // The country list fills asynchronously. The test waits for the row's text, then clicks
        // its parent, the clickable item view.
        driver.runUntil("the countries", () -> withText(list, "Malaysia") != null, 10_000);
        ((View) withText(list, "Malaysia").getParent()).performClick();
        // Picking a country finishes the picker, and the test then expects the level-one form back
        // on top.
        driver.runUntil("the country chosen", areas::isDestroyed, 10_000);
        assertEquals(lv1, driver.top());
        // The document type from the dialog.
        lv1.findViewById(R.id.ck_al_idcard_type).performClick();
        // The document types appear in a dialog. Waiting for the latest dialog to be showing keeps
        // the click from landing before it exists.
        driver.runUntil("the document types", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, "Passport").performClick();
        ((EditText) lv1.findViewById(R.id.ed_name)).setText("Aminah Yusof");
        ((EditText) lv1.findViewById(R.id.ed_card_id)).setText("a12345678");
        // The old object is kept so the wait below needs a new authentication value, a reload
        // after submitting, and not just any value.
        AuthenticationVo before = identity.authentication;
        lv1.findViewById(R.id.vis_ck_bt_ok).performClick();
        // Submitting must both close the form and make the overview reload its levels before the
        // checks run.
        driver.runUntil("the overview again", () -> lv1.isDestroyed() && identity.authentication != before, 10_000);

        assertTrue(lv1.isFinishing());
        assertEquals(identity, driver.top());
        assertEquals(1, acc.level);
        KycState.Application app = kyc.of(acc);
        // What the server stored: MY for the chosen Malaysia, 2 for Passport, and the number in
        // capitals (typed a12345678, stored A12345678).
        assertEquals("MY", app.country);
        assertEquals("2", app.cardType);
        assertEquals("A12345678", app.passport);
        assertEquals("Aminah Yusof", app.firstName);
        // Back on the overview, level 1 shows as done.
        assertEquals("Verified", text(identity, R.id.tv_lv1_btn));
    }

    @Test
    public void kycLevel2WithIdPhotosAndVideo() throws Exception {
        // Level 1 was done with a Malaysian passport, so level 2 starts outside China.
        State.Account acc = verifiedLevel1("123460002", "MY", "2", "K7654321", "Lee Wei");
        loggedInBefore(acc);
        cameraPhone(driver);
        IdentityActivity identity = openIdentity(driver);
        identity.findViewById(R.id.tv_lv2_btn).performClick();
        SelectWayActivity way = driver.runUntil(SelectWayActivity.class, 10_000);
        // Outside China only the photo and video way is offered.
        assertEquals(View.GONE, way.findViewById(R.id.bt_select_liveness).getVisibility());
        way.findViewById(R.id.bt_select_video).performClick();
        PictureAct picture = driver.runUntil(PictureAct.class, 10_000);

        // The two sides of the passport, each photographed and uploaded.
        int uploaded = uploads();
        // The upload count was taken just before this click, so the wait after the shot passes
        // only once the front photo has reached the server.
        picture.findViewById(R.id.bt_select_front).performClick();
        // The camera screen gets up to 3000 to open. shoot then waits until the photo is taken.
        shoot(driver, driver.runUntil(CertificationLv2ScanActivity.class, 3000));
        driver.runUntil("the front uploaded", () -> uploads() > uploaded, 10_000);
        assertEquals(picture, driver.top());
        picture.findViewById(R.id.bt_select_back).performClick();
        shoot(driver, driver.runUntil(CertificationLv2ScanActivity.class, 3000));
        // For the back side, the wait is on confirm becoming enabled, not on the upload count.
        driver.runUntil("the back uploaded", () -> picture.findViewById(R.id.confirm).isEnabled(), 10_000);
        picture.findViewById(R.id.confirm).performClick();
        // Confirm swaps in the video fragment inside the same activity, so the wait is on the
        // fragment and not on a new screen.
        driver.runUntil("the video step", () -> picture.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VideoLauncherFragment && f.isVisible()), 10_000);

        // The video: the user reads out the digits the server issued.
        fragment(picture, VideoLauncherFragment.class).getView().findViewById(R.id.confirm).performClick();
        RecorderActivity recorder = driver.runUntil(RecorderActivity.class, 10_000);
        // Both conditions must hold, issued on the server and shown on screen, so the digits are
        // not read before the server's number is displayed.
        driver.runUntil("the digits", () -> kyc.lastDigits(acc) != null && kyc.lastDigits(acc).number.equals(text(recorder, R.id.num_tv)), 10_000);
        String digits = text(recorder, R.id.num_tv);
        assertEquals(kyc.lastDigits(acc).number, digits);
        recorder.findViewById(R.id.start_iv).performClick();
        // A non-null recordedFile means recording has begun and the file the upload will send is
        // known.
        driver.runUntil("the recording", () -> recorder.recordedFile != null, 10_000);
        // What the camera records (Robolectric's recorder writes nothing).
        try (FileOutputStream out = new FileOutputStream(recorder.recordedFile)) {
            // The bytes contain the digits, so the uploaded video can be matched to this recording
            // on the server.
            out.write(("video reading " + digits).getBytes());
        }
        // Five seconds are recorded.
        driver.runUntilEquals(View.VISIBLE, () -> recorder.findViewById(R.id.play_layout).getVisibility(), 20_000);
        recorder.findViewById(R.id.upload_iv).performClick();
        // Uploading opens the status screen, and the photo screen finishes behind it, as the wait
        // below checks.
        CertificationLv2CheckStatusActivity status = driver.runUntil(CertificationLv2CheckStatusActivity.class, 10_000);
        driver.runUntil("the photo screen closed", picture::isFinishing, 10_000);

        assertEquals("Sent for review", text(status, R.id.tv_status));
        assertTrue(picture.isFinishing());
        KycState.Application app = kyc.of(acc);
        // The application is now in review with the digits that were read. Each of the three files
        // is looked up by the id the application stores.
        assertEquals(KycState.IN_REVIEW, app.status);
        assertEquals(digits, app.videoDigits);
        AccountState files = AccountState.of(server);
        assertNotNull(files.uploads.get(app.photo));
        assertNotNull(files.uploads.get(app.backPhoto));
        assertEquals("video reading " + digits, new String(files.uploads.get(app.video)));
        // From the status screen back to the overview, which shows level 2 in review.
        status.findViewById(R.id.btn_back).performClick();
        // Back from the status screen opens a new overview instead of returning to the first one,
        // which the identity check below confirms.
        IdentityActivity overview = driver.runUntil(IdentityActivity.class, 10_000);
        driver.runUntil("the levels", () -> overview.authentication != null, 10_000);
        assertTrue(overview != identity);
        assertEquals("Under review", text(overview, R.id.tv_lv2_btn));
    }

    @Test
    public void kycLevel2WithIdCardScanStopsAtTheFaceLicence() throws Exception {
        // Level 1 with a Chinese document of type 1, so the ID-card and face scan way is offered.
        State.Account acc = verifiedLevel1("123460003", "CN", "1", "11010519491231002X", "Wang Xiaoming");
        loggedInBefore(acc);
        cameraPhone(driver);
        IdentityActivity identity = openIdentity(driver);
        identity.findViewById(R.id.tv_lv2_btn).performClick();
        SelectWayActivity way = driver.runUntil(SelectWayActivity.class, 10_000);
        // In China the ID-card and face scan is offered too.
        way.findViewById(R.id.bt_select_liveness).performClick();
        CertificationLv2TipsActivity tips = driver.runUntil(CertificationLv2TipsActivity.class, 10_000);
        tips.findViewById(R.id.btn_scan).performClick();
        IDCardScanActivity scan = driver.runUntil(IDCardScanActivity.class, 10_000);
        // The wait needs both the dialog and the way recorded on the server. The way is read
        // through wayOf, under the lock.
        driver.runUntil("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null && !wayOf(acc).isEmpty(), 10_000);

        // The server was told the way; the ID-card scanner then finds no licence in force and
        // says so, and nothing is scanned or sent.
        assertEquals(java.util.List.of(1), kyc.of(acc).ways);
        // The refusal is matched by the end of its title, and the server shows no scan and no
        // status change.
        android.app.AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refusal.isShowing());
        assertTrue(org.robolectric.Shadows.shadowOf(refusal).getTitle().toString().endsWith("license invalid"));
        assertEquals(null, kyc.of(acc).scanFront);
        assertEquals(KycState.NONE, kyc.of(acc).status);
        // Its button closes the scanner: the user is back on the tips.
        refusal.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Its negative button finishes the scanner, and the tips screen is back on top.
        driver.runUntil("the scanner closed", scan::isFinishing, 10_000);
        assertEquals(tips, driver.top());
    }

    /** The ways of level 2 the server was told for the account. */
    static List<Integer> wayOf(State.Account acc) {
        // A copy is made under the lock, so the caller can test it after the lock is released
        // without the server changing the list.
        synchronized (server) {
            return new ArrayList<>(kyc.of(acc).ways);
        }
    }

    @Test
    public void kycReviewStatusAndRetry() throws Exception {
        // Level 1 is done, and the status is set below as if photos and video had been sent before
        // this session.
        State.Account acc = verifiedLevel1("123460004", "MY", "2", "P2222222", "Tan Mei Ling");
        synchronized (server) {
            // Photos and video sent in an earlier run of the app.
            kyc.of(acc).status = KycState.IN_REVIEW;
        }
        loggedInBefore(acc);
        cameraPhone(driver);
        IdentityActivity identity = openIdentity(driver);
        // An application already in review shows Under review as soon as the overview opens.
        assertEquals("Under review", text(identity, R.id.tv_lv2_btn));
        // While in review the row can't be tapped.
        assertFalse(identity.findViewById(R.id.tv_lv2_btn).isClickable());
        assertFalse(identity.findViewById(R.id.rl_lv2).isClickable());

        // The reviewer returns the application; the user looks again.
        kyc.reject(acc, "The photo is blurred");
        // The overview is closed and opened again from the profile, so the levels are fetched
        // again after the rejection.
        identity.onBackPressed();
        driver.runUntil("the overview closed", identity::isDestroyed, 10_000);
        ((PersonInfoActivity) driver.top()).findViewById(R.id.all_verify).performClick();
        identity = driver.runUntil(IdentityActivity.class, 10_000);
        // identity is reassigned, so it cannot be captured by the lambda below. This final copy
        // can be.
        IdentityActivity reopened = identity;
        driver.runUntil("the levels", () -> reopened.authentication != null, 10_000);
        assertEquals("Try again", text(identity, R.id.tv_lv2_btn));
        // A returned application shows its reason row, with the reviewer's text after the Reason
        // label.
        assertEquals(View.VISIBLE, identity.findViewById(R.id.ll_lv2_error).getVisibility());
        assertEquals("Reason: The photo is blurred", text(identity, R.id.tv_lv2_error));

        // Retry: the photo and video way opens again.
        identity.findViewById(R.id.tv_lv2_btn).performClick();
        SelectWayActivity way = driver.runUntil(SelectWayActivity.class, 10_000);
        way.findViewById(R.id.bt_select_video).performClick();
        driver.runUntil(PictureAct.class, 10_000);
        // Choosing the way again leaves the status RETURNED, because nothing new has been sent
        // yet.
        assertEquals(KycState.RETURNED, kyc.of(acc).status);
    }

    /** The rows the message list shows, top to bottom. */
    static List<Notice> shown(StationMsgActivity inbox) {
        // Reads the adapter's data on each call, so waits that call it again see rows as they
        // load.
        return inbox.mAdapter.getData();
    }

    @Test
    public void readInAppMessagesAndJumpToTheNamedItem() throws Exception {
        // Put in review first, so the rejection below has an application to return, and that
        // produces the KYC message.
        State.Account acc = verifiedLevel1("123460005", "MY", "2", "M1111111", "Siti Rahman");
        synchronized (server) {
            kyc.of(acc).status = KycState.IN_REVIEW;
        }
        // The KYC result reaches the user as a message; a deposit (no job here makes one) too.
        kyc.reject(acc, "The video is too dark");
        Messages messages = Messages.of(server);
        // The deposit is sent after the rejection. The list asserted below shows it first, above
        // the KYC message.
        Messages.Notice deposit = messages.send(acc, "coin_in", "Your deposit of 0.5 BTC has arrived.",
                "{\"recharge_id\":\"77\",\"coin\":\"BTC\"}");
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        // The unread count on the Account tab.
        driver.runUntilEquals("2", () -> text(main, R.id.tv_dot), 10_000);
        main.findViewById(R.id.rl_chatlist).performClick();
        StationMsgActivity inbox = driver.runUntil(StationMsgActivity.class, 10_000);
        driver.runUntil("the messages", () -> shown(inbox).size() == 2, 10_000);
        List<String> contents = new ArrayList<>();
        for (Notice n : shown(inbox)) {
            contents.add(n.getContent());
        }
        assertEquals(List.of("Your deposit of 0.5 BTC has arrived.",
                "Your advanced identity verification was not approved: The video is too dark"), contents);

        // The KYC message names the verification: its detail opens the overview, and it is read.
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // withText finds the content view. Its parent is the row, which holds the detail button.
        View row = (View) withText(list, contents.get(1)).getParent();
        row.findViewById(R.id.tv_detail).performClick();
        IdentityActivity identity = driver.runUntil(IdentityActivity.class, 10_000);
        // The server's list is in send order, so the second to last entry is the KYC notice, the
        // deposit being last.
        driver.runUntil("the levels, the message read", () -> identity.authentication != null
                && messages.of(acc).get(messages.of(acc).size() - 2).read, 10_000);
        assertEquals("Try again", text(identity, R.id.tv_lv2_btn));
        Messages.Notice kycNotice = messages.of(acc).get(messages.of(acc).size() - 2);
        assertTrue(kycNotice.read);
        identity.onBackPressed();
        driver.runUntil("the overview closed", identity::isDestroyed, 10_000);
        // Leaving the overview returns to the message list, not to a new screen.
        assertEquals(inbox, driver.top());

        // One more read by tapping it, then all of them at once.
        row = (View) withText(list, deposit.content).getParent();
        // Tapping the row itself, not its detail button, marks the deposit read.
        row.performClick();
        // The wait needs the server's flag and the adapter's row both to show read. The adapter
        // marks a read row with "2".
        driver.runUntil("the message read", () -> deposit.read && "2".equals(shown(inbox).get(shown(inbox).size() - 1).is_read()), 10_000);
        assertTrue(deposit.read);
        assertEquals("2", shown(inbox).get(shown(inbox).size() - 1).is_read());
        // The right-hand action marks every message read. After it the server counts zero unread
        // and every row shows "2".
        inbox.findViewById(R.id.tv_color_right).performClick();
        driver.runUntil("all read", () -> shown(inbox).stream().allMatch(n -> "2".equals(n.is_read())), 10_000);
        assertEquals(0, messages.unread(acc));
        for (Notice n : shown(inbox)) {
            assertEquals("2", n.is_read());
        }
    }

    /** The server publishes a setting (its table's version changes, so the app syncs it). */
    static void publish(String key, String value) {
        synchronized (server) {
            // The row is changed before the version is raised, both under the lock, so a sync that
            // sees the new version also gets the new value.
            Map<String, Object> row = server.state.row("static_api_settings", "key", key);
            row.put("value", value);
            server.state.tables.get("static_api_settings").version++;
        }
    }

    @Test
    public void aboutFeesVersionAndTerms() throws Exception {
        // Published before login, so the first sync the app makes already carries 1.1.
        publish("android_version_company_bitmy", "1.1");
        State.Account acc = account("60", "123460006", null, "abc12345");
        loggedInBefore(acc);
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_about).performClick();
        AboutActivity about = driver.runUntil(AboutActivity.class, 10_000);

        // The fee schedule: withdrawal fees per coin and trading fees per pair, from the synced tables.
        about.findViewById(R.id.ll_fee).performClick();
        FeeActivity fee = driver.runUntil(FeeActivity.class, 10_000);
        CoinFeeFragment coinFees = fee.coinFeeFragment;
        DealFeeFragment dealFees = fee.dealFeeFragment;
        driver.runUntil("the fees", () -> coinFees.mAdapter != null && !coinFees.mAdapter.getData().isEmpty()
                && dealFees.mAdapter != null && !dealFees.mAdapter.getData().isEmpty(), 10_000);
        // Five withdrawal rows and six trading rows are expected from the server's coin and pair
        // tables.
        assertEquals(5, coinFees.mAdapter.getData().size());
        // The BTC row shows the coin table's mini_fee followed by the symbol in capitals.
        assertNotNull(withText(coinFees.recyclerFee, server.state.row("coin", "name", "btc").get("mini_fee") + " BTC"));
        assertEquals(6, dealFees.mAdapter.getData().size());
        ((EditText) fee.findViewById(R.id.eidt_rate_search)).setText("ETH");
        // Searching ETH filters both lists regardless of case: coins keep only eth, and pairs keep
        // eth_usdt and eth_btc in that order.
        driver.runUntilEquals(List.of("eth"), () -> names(coinFees.mAdapter.getData()), 10_000);
        assertEquals(List.of("eth_usdt", "eth_btc"), names(dealFees.mAdapter.getData()));
        fee.onBackPressed();
        driver.runUntil("the fees closed", fee::isDestroyed, 10_000);

        // The version: a newer one is published, with its download.
        about.findViewById(R.id.ll_version).performClick();
        VersionActivity version = driver.runUntil(VersionActivity.class, 10_000);
        // The update button shows once the app has compared the published 1.1 with its own
        // version.
        driver.runUntilEquals(View.VISIBLE, () -> version.findViewById(R.id.btn_update).getVisibility(), 10_000);
        assertEquals("1.1", text(version, R.id.tv_newVersione));
        assertEquals("https://app.primary-host.example/download", version.downloadUrl);
        // That address serves no package: the download ends and its progress closes.
        version.mBtnUpdate.performClick();
        // Only the end is waited for: the progress dialog no longer showing.
        driver.runUntil("the failed download ended", () -> !version.progressDialog.isShowing(), 10_000);
        version.onBackPressed();
        driver.runUntil("the version closed", version::isDestroyed, 10_000);

        // The terms of use: the page the language table names.
        about.findViewById(R.id.ll_trems_use).performClick();
        WebViewActivity terms = driver.runUntil(WebViewActivity.class, 10_000);
        // Read from the WebView's shadow as the last loaded URL, since Robolectric's WebView does
        // not render the page.
        assertEquals("https://app.primary-host.example/terms/en",
                org.robolectric.Shadows.shadowOf(terms.mWebView).getLastLoadedUrl());
    }

    /**
     * Gives the names of fee rows in order, so both fee adapters' lists can be compared as plain
     * strings.
     */
    static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object r : rows) {
            // A CoinTable row gives its coin name, and any other row is cast to PairInfoVo and
            // gives its pair name.
            out.add(r instanceof com.soldavan.android.common.data.local.database.bean.CoinTable
                    ? ((com.soldavan.android.common.data.local.database.bean.CoinTable) r).getName()
                    : ((com.soldavan.android.common.data.local.database.bean.PairInfoVo) r).getName());
        }
        return out;
    }
}

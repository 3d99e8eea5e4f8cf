package com.bitmy.exchange;

import static com.bitmy.exchange.AccountJobsTest.account;
import static com.bitmy.exchange.AccountJobsTest.loggedInBefore;
import static com.bitmy.exchange.AccountJobsTest.openAccountTab;
import static com.bitmy.exchange.AccountJobsTest.server;
import static com.bitmy.exchange.AccountJobsTest.text;
import static com.bitmy.exchange.AccountJobsTest.withText;
import static org.junit.Assert.assertEquals;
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
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.kyc.IdentityActivity;
import com.soldavan.bitz.account.kyc.lv1.CertificationLv1Activity;
import com.soldavan.bitz.account.kyc.lv2.SelectWayActivity;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2CheckStatusActivity;
import com.soldavan.bitz.account.kyc.lv2.video.CertificationLv2ScanActivity;
import com.soldavan.bitz.account.kyc.lv2.video.PictureAct;
import com.soldavan.bitz.account.kyc.lv2.video.VideoLauncherFragment;
import com.soldavan.bitz.account.kyc.lv2.video.record.RecorderActivity;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

import server.AccountState;
import server.KycState;
import server.State;

/**
 * The identity verification (KYC), in-app message and About jobs, each from the program's start
 * (the Account tab) against the server stand-in, logged in. The test acts as the KYC reviewer
 * through the stand-in's state.
 */
@RunWith(RobolectricTestRunner.class)
public class KycMessagesJobsTest {

    static KycState kyc;

    @BeforeClass
    public static void startServer() {
        AccountJobsTest.startServer();
        kyc = KycState.of(server);
    }

    final AppDriver driver = new AppDriver();

    /** Account tab -> profile -> identity verification. */
    IdentityActivity openIdentity() {
        NMainActivity main = openAccountTab(driver);
        main.findViewById(R.id.al_personInfo).performClick();
        PersonInfoActivity info = driver.runUntil(PersonInfoActivity.class, 3000);
        info.findViewById(R.id.all_verify).performClick();
        IdentityActivity identity = driver.runUntil(IdentityActivity.class, 3000);
        driver.run(1000);
        return identity;
    }

    /** An account that completed level 1 earlier, with this country and document. */
    static State.Account verifiedLevel1(String mobile, String country, String cardType, String number, String name) throws Exception {
        State.Account acc = account("60", mobile, null, "abc12345");
        synchronized (server) {
            KycState.Application app = kyc.of(acc);
            app.country = country;
            app.cardType = cardType;
            app.passport = number;
            app.firstName = name;
            acc.level = 1;
        }
        return acc;
    }

    /**
     * The phone as the KYC screens need it: a back and a front camera (Robolectric's shadows), a
     * 480p recording profile, the public folders (Pictures...) on its external storage, and the
     * permissions granted.
     */
    void cameraPhone() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        ShadowCamcorderProfile.addProfile(1, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                30, 2, 2, 800_000, 30, 640, 480, 3, 64_000, 44_100, 1, CamcorderProfile.QUALITY_480P));
        org.robolectric.Shadows.shadowOf(driver.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        org.robolectric.Shadows.shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The fragment of this class the activity shows. */
    static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> cls) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Takes the photo on the card camera screen (its shutter button). */
    void shoot(CertificationLv2ScanActivity scan) {
        CardCameraView camera = scan.findViewById(R.id.jCameraView);
        camera.getChildAt(camera.getChildCount() - 1).performClick();
        driver.run(1500);
    }

    @Test
    public void kycLevel1NameCountryAndDocument() throws Exception {
        State.Account acc = account("60", "123460001", null, "abc12345");
        loggedInBefore(acc);
        IdentityActivity identity = openIdentity();
        assertEquals("kyc_startAuth", text(identity, R.id.tv_lv1_btn));
        identity.findViewById(R.id.tv_lv1_btn).performClick();
        CertificationLv1Activity lv1 = driver.runUntil(CertificationLv1Activity.class, 3000);
        driver.run(500);

        // The country from the list of countries.
        lv1.findViewById(R.id.ck_al_country).performClick();
        SelectAreaActivity areas = driver.runUntil(SelectAreaActivity.class, 3000);
        driver.run(1000);
        RecyclerView list = areas.findViewById(R.id.search_recycler);
        ((View) withText(list, "Malaysia").getParent()).performClick();
        driver.run(500);
        assertEquals(lv1, driver.top());
        // The document type from the dialog.
        lv1.findViewById(R.id.ck_al_idcard_type).performClick();
        driver.run(500);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, "kyc_passport").performClick();
        driver.run(500);
        ((EditText) lv1.findViewById(R.id.ed_name)).setText("Aminah Yusof");
        ((EditText) lv1.findViewById(R.id.ed_card_id)).setText("a12345678");
        lv1.findViewById(R.id.vis_ck_bt_ok).performClick();
        driver.run(1500);

        assertTrue(lv1.isFinishing());
        assertEquals(identity, driver.top());
        assertEquals(1, acc.level);
        KycState.Application app = kyc.of(acc);
        assertEquals("MY", app.country);
        assertEquals("2", app.cardType);
        assertEquals("A12345678", app.passport);
        assertEquals("Aminah Yusof", app.firstName);
        // Back on the overview, level 1 shows as done.
        assertEquals("kyc_authed", text(identity, R.id.tv_lv1_btn));
    }

    @Test
    public void kycLevel2WithIdPhotosAndVideo() throws Exception {
        State.Account acc = verifiedLevel1("123460002", "MY", "2", "K7654321", "Lee Wei");
        loggedInBefore(acc);
        cameraPhone();
        IdentityActivity identity = openIdentity();
        identity.findViewById(R.id.tv_lv2_btn).performClick();
        SelectWayActivity way = driver.runUntil(SelectWayActivity.class, 3000);
        driver.run(500);
        // Outside China only the photo and video way is offered.
        assertEquals(View.GONE, way.findViewById(R.id.bt_select_liveness).getVisibility());
        way.findViewById(R.id.bt_select_video).performClick();
        PictureAct picture = driver.runUntil(PictureAct.class, 3000);
        driver.run(500);

        // The two sides of the passport, each photographed and uploaded.
        picture.findViewById(R.id.bt_select_front).performClick();
        shoot(driver.runUntil(CertificationLv2ScanActivity.class, 3000));
        driver.run(1500);
        assertEquals(picture, driver.top());
        picture.findViewById(R.id.bt_select_back).performClick();
        shoot(driver.runUntil(CertificationLv2ScanActivity.class, 3000));
        driver.run(1500);
        assertTrue(picture.findViewById(R.id.confirm).isEnabled());
        picture.findViewById(R.id.confirm).performClick();
        driver.run(500);

        // The video: the user reads out the digits the server issued.
        fragment(picture, VideoLauncherFragment.class).getView().findViewById(R.id.confirm).performClick();
        RecorderActivity recorder = driver.runUntil(RecorderActivity.class, 3000);
        driver.run(1000);
        String digits = text(recorder, R.id.num_tv);
        assertEquals(kyc.lastDigits(acc).number, digits);
        recorder.findViewById(R.id.start_iv).performClick();
        driver.run(500);
        // What the camera records (Robolectric's recorder writes nothing).
        try (FileOutputStream out = new FileOutputStream(recorder.recordedFile)) {
            out.write(("video reading " + digits).getBytes());
        }
        driver.run(6000);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.play_layout).getVisibility());
        recorder.findViewById(R.id.upload_iv).performClick();
        CertificationLv2CheckStatusActivity status = driver.runUntil(CertificationLv2CheckStatusActivity.class, 5000);
        driver.run(500);

        assertEquals("kyc_uploadHumanReviewed", text(status, R.id.tv_status));
        assertTrue(picture.isFinishing());
        KycState.Application app = kyc.of(acc);
        assertEquals(KycState.IN_REVIEW, app.status);
        assertEquals(digits, app.videoDigits);
        AccountState files = AccountState.of(server);
        assertNotNull(files.uploads.get(app.photo));
        assertNotNull(files.uploads.get(app.backPhoto));
        assertEquals("video reading " + digits, new String(files.uploads.get(app.video)));
    }
}

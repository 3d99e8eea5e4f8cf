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

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.kyc.IdentityActivity;
import com.soldavan.bitz.account.kyc.lv1.CertificationLv1Activity;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
}

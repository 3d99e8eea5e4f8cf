package com.bitmy.exchange;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soldavan.bitz.NMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ExchangeServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        ExchangeServer.get();
    }

    @Test
    public void startReachesTheMainScreenWithItsFourTabs() {
        AppDriver driver = new AppDriver();
        driver.launch();
        NMainActivity main = driver.runUntil(NMainActivity.class, 10_000);
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        // The titles are keys looked up in the language table the launch synced from the server.
        assertEquals(List.of("Home", "Markets", "Trade", "Account"), titles);
    }
}

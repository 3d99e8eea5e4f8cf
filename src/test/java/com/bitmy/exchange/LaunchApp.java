package com.bitmy.exchange;

import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.home.frag.HomeFragment;
import com.soldavan.bitz.home.frag.HomeHeader;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ExchangeServer;

/**
 * The start: the program as its host runs it, headless. The exchange server stand-in is started,
 * the launcher activity is launched and followed to the screen it routes to; that screen's text is
 * printed and its picture written to target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @BeforeClass
    public static void startServer() {
        ExchangeServer.get();
    }

    @Test
    public void launch() throws Exception {
        AppDriver driver = new AppDriver();
        NMainActivity screen = StartupJobsTest.launchMain(driver);
        HomeHeader header = ((HomeFragment) screen.getFragment(0)).mHeader;
        driver.runUntil("the Home tab's banners and news", () -> !header.bannerVos.isEmpty() && !header.newsTitles.isEmpty(), 20_000);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println("  " + text);
        }
        File png = AppDriver.screenshot(screen, "launch");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

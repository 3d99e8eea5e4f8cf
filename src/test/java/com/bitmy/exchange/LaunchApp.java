package com.bitmy.exchange;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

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
        driver.launch();
        driver.run(4000);
        Activity screen = driver.top();
        assertNotNull("no activity on screen", screen);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println("  " + text);
        }
        File png = AppDriver.screenshot(screen, "launch");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

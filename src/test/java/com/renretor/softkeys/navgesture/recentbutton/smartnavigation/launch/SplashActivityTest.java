/*
 * Tests SplashActivity's start-up. It reads the "user" settings into AdManager.adConfig and
 * adNetwork, sets LaunchState.ready and opens StartActivity, showing an interstitial first when a
 * network is named. The first test relies on the values read when no firebase.database.file
 * property is set. The second points that property at a temporary JSON file. setUp clears each
 * static the splash writes, and tearDown removes the property so later tests read the default
 * values again.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.launch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.ads.AdManager;
import app.util.LaunchState;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SplashActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        AdManager.adConfig = null;
        AdManager.adNetwork = null;
        LaunchState.ready = false;
        c.f.b.a.a.o.noFill = false;
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database.file");
    }

    /**
     * Building the activity and idling the looper lets the ad path and the hand-over finish. The
     * splash must then be finishing, and the intent it started is returned.
     */
    private static Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Job 2: the "user" settings are read, the splash interstitial shows, then StartActivity opens. */
    @Test
    public void splashReadsSettingsShowsInterstitialThenOpensStart() {
        Intent next = runSplash();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LaunchState.ready);
        assertEquals("admob", AdManager.adNetwork);
        assertEquals("admob-app-open-unit", AdManager.adConfig.adOpen);
        assertEquals("https://example.com/privacy", AdManager.adConfig.privacy);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        // The dialog exists but is no longer showing: the interstitial path ran to its end before
        // StartActivity was opened.
        assertFalse(loading.isShowing());
    }

    /** Settings naming no network hand over at once, with no ad and no loading dialog. */
    @Test
    public void splashWithoutNetworkOpensStartAtOnce() throws Exception {
        File data = folder.newFile("db.json");
        // The JSON has a "user" object with showAd "none" and one interstitial id.
        Files.write(data.toPath(), "{\"user\":{\"showAd\":\"none\",\"adMobInter\":\"unit-i\"}}".getBytes());
        System.setProperty("firebase.database.file", data.getPath());
        Intent next = runSplash();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LaunchState.ready);
        // The unit id is still copied into adConfig even though no network is used.
        assertEquals("unit-i", AdManager.adConfig.adMobInter);
        // A null here means no dialog of any kind was created in this test, not only that none is
        // left showing.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

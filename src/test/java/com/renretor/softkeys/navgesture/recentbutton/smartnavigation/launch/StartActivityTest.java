/*
 * Tests StartActivity's links, Back and Start button. setUp names admob as the network, with
 * interstitial and native units and a privacy link, and zeroes MyApplication.retryCount. The tests
 * show retryCount alternating per Start tap: a tap at 0 shows an interstitial and sets it to 1,
 * and a tap at 1 skips the ad and sets it back to 0. After the ad, or at once, Start either opens
 * MainActivity when RECORD_AUDIO is held or requests it with code 120.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.launch;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.ExitActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.MainActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.MyApplication;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;

import app.ads.AdManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The share text and both store links must contain this, so it has to match the app's package
     * name.
     */
    private static final String PKG = "com.renretor.softkeys.navgesture.recentbutton.smartnavigation";

    @Before
    public void setUp() {
        AdModel config = TestDevice.resetAds();
        config.adMobInter = "unit-i";
        config.adMobNative = "unit-n";
        config.showAd = "admob";
        config.privacy = "https://example.com/p";
        // retryCount is static, so it is zeroed to make the first tap in each test show an ad.
        MyApplication.retryCount = 0;
    }

    private static StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling after setup lets the native ad and the interstitial load finish before any click.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String nextClass(StartActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // only starts made since the last call; it returns null when there are none.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Job 3: Share, Privacy and Rate send their intents; Back opens ExitActivity. */
    @Test
    public void startLinksAndBack() {
        StartActivity activity = start();
        assertNotNull(activity.adMobInterstitial);
        assertEquals(1, ((android.widget.LinearLayout) activity.findViewById(R.id.nativead_container)).getChildCount());

        activity.shareView.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT; its text must hold the store
        // details path for PKG.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PKG));

        activity.policyView.performClick();
        assertEquals(Uri.parse("https://example.com/p"), shadowOf(activity).getNextStartedActivity().getData());

        activity.rateView.performClick();
        assertEquals(Uri.parse("market://details?id=" + PKG), shadowOf(activity).getNextStartedActivity().getData());

        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The flags are masked so other flags may be set alongside FLAG_ACTIVITY_CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Rate falls back to the web page when no app handles market://. */
    @Test
    public void rateFallsBackToWebWithoutMarket() {
        Application app = RuntimeEnvironment.getApplication();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PKG));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        StartActivity activity = start();
        activity.rateView.performClick();
        // Only the data URI is compared, so the fallback must use exactly this http address.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Job 3: Start shows the interstitial, then asks for RECORD_AUDIO (120); granting opens MainActivity. */
    @Test
    public void startShowsAdAsksMicrophoneThenOpensMain() {
        StartActivity activity = start();
        activity.startView.performClick();
        // No request at tap time; the permission request waits until the interstitial ends on the
        // looper.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(1, MyApplication.retryCount);
        // Drains the recorded permission screen so nextClass below sees only starts made by the
        // result handler.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        activity.onRequestPermissionsResult(120, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // An empty results array is what a cancelled request delivers; like a denial, it must
        // start nothing.
        activity.onRequestPermissionsResult(120, asked, new int[0]);
        assertNull(nextClass(activity));
        activity.onRequestPermissionsResult(120, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), nextClass(activity));
    }

    /** Ads come on alternate taps; with the permission held, Start opens MainActivity after the ad or at once. */
    @Test
    public void startAdOnAlternateTaps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        StartActivity activity = start();
        activity.startView.performClick();
        // Tap 1 with retryCount 0 shows the ad, so nothing starts until the looper runs.
        assertNull(nextClass(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextClass(activity));
        activity.startView.performClick();
        // Tap 2 with retryCount 1 skips the ad and opens MainActivity at once, putting the count
        // back to 0.
        assertEquals(MainActivity.class.getName(), nextClass(activity));
        assertEquals(0, MyApplication.retryCount);
        activity.startView.performClick();
        // Tap 3 repeats tap 1, so the sequence is 0, 1, 0, 1.
        assertNull(nextClass(activity));
        assertEquals(1, MyApplication.retryCount);
    }

    /** With no ad network configured, the first Start tap opens MainActivity at once. */
    @Test
    public void startOpensAtOnceWithNoAdNetwork() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With showAd null, even the first tap, which would otherwise show an ad, has to open
        // MainActivity without waiting.
        AdManager.adConfig.showAd = null;
        StartActivity activity = start();
        activity.startView.performClick();
        assertEquals(MainActivity.class.getName(), nextClass(activity));
    }
}

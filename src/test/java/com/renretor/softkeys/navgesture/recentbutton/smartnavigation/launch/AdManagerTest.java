/*
 * Robolectric tests that drive AdManager's banner, native and interstitial loads inside an
 * ExitActivity host. setUp gives the six ad units six different ids, so each expected headline or
 * adUnitId shows which network and which format was loaded. The main looper only advances when
 * idle() is called, so a test can check the loading dialog and the empty callback list before the
 * queued ad result runs. The interstitial callback appends its from argument to the shared
 * finished list. Comparing that list with a single "next" proves the hand-over happened exactly
 * once.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.launch;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.ExitActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SplashActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Records the from argument of each interstitial callback. The second test clears it between
     * its two interstitial runs.
     */
    private final List<String> finished = new ArrayList<>();

    @Before
    public void setUp() {
        // The ids are all distinct, so unit-fn, for example, can only come from fbNative and
        // unit-b only from adMobBanner.
        AdModel config = TestDevice.resetAds();
        config.adMobInter = "unit-i";
        config.fbInter = "unit-fi";
        config.adMobNative = "unit-n";
        config.fbNative = "unit-fn";
        config.adMobBanner = "unit-b";
        config.fbBanner = "unit-fb";
    }

    /**
     * Runs the tasks already queued on the main looper. The tests depend on queued ad results not
     * arriving until this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Requires at least one dialog to have been shown, so a path that never opened a loading
     * dialog fails here instead of passing over an empty list.
     */
    private static void assertDialogsClosed() {
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    private AdManager interstitialManager(Activity host) {
        // The cast sets the lambda's target type to SplashActivity.AdFinishedCallback. Each call
        // records from and ignores code.
        AdManager manager = new AdManager(host, (SplashActivity.AdFinishedCallback) (from, code) -> finished.add(from));
        // After an interstitial ends, the tests expect finished to hold exactly this name.
        manager.nextScreenName = "next";
        return manager;
    }

    private static String nativeHeadline(Activity host) {
        LinearLayout container = host.findViewById(R.id.nativead_container);
        // Returns null when nothing was added to nativead_container. Otherwise it returns the text
        // of the first child, which must be a TextView or the cast throws.
        return container.getChildCount() == 0 ? null : ((TextView) container.getChildAt(0)).getText().toString();
    }

    /** Job 23: banner, native and interstitial loads; the loading dialog closes once the ad is done. */
    @Test
    public void adManagerLoadsBannerNativeAndInterstitial() {
        Activity host = Robolectric.buildActivity(ExitActivity.class).setup().get();
        idle();
        assertEquals("Test ad: unit-n", nativeHeadline(host));

        LinearLayout banner = new LinearLayout(host);
        new AdManager(host).loadBannerAd(banner);
        idle();
        assertEquals("unit-b", ReflectionHelpers.getField(banner.getChildAt(0), "adUnitId"));

        interstitialManager(host).loadAdMobInterstitial();
        // Read straight after the load call and before any idle, so this is the dialog the load
        // opened at once.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(finished.isEmpty());
        idle();
        // Idling runs the queued ad result; only then may the dialog close and the callback fire.
        assertDialogsClosed();
        assertEquals(List.of("next"), finished);
    }

    /** A failing primary unit falls back once to the other network's unit, and a failing fallback ends there. */
    @Test
    public void adManagerFallsBackOnce() {
        AdManager.adConfig.adMobNative = "";
        Activity host = Robolectric.buildActivity(ExitActivity.class).setup().get();
        idle();
        // adMobNative was emptied before the activity was built, so the expected headline is the
        // fbNative unit.
        assertEquals("Test ad: unit-fn", nativeHeadline(host));

        AdManager.adConfig.adMobBanner = "";
        LinearLayout banner = new LinearLayout(host);
        new AdManager(host).loadBannerAd(banner);
        idle();
        // One child only: the AdMob attempt left no view of its own in the container.
        assertEquals(1, banner.getChildCount());
        assertEquals("unit-fb", ReflectionHelpers.getField(banner.getChildAt(0), "adUnitId"));

        // The AdMob load fails; the Facebook one is asked once the switch is off again.
        c.f.b.a.a.o.noFill = true;
        interstitialManager(host).loadAdMobInterstitial();
        c.f.b.a.a.o.noFill = false;
        idle();
        assertDialogsClosed();
        // Two shown so far, which the test takes as one loading dialog per attempt: AdMob, then
        // the Facebook fallback.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(List.of("next"), finished);

        // Facebook first, both failing: one fallback to AdMob, then the next screen.
        finished.clear();
        AdManager.adNetwork = "facebook";
        // This time noFill stays on through idle, unlike the first run, where it was cleared
        // before idle.
        c.f.b.a.a.o.noFill = true;
        interstitialManager(host).loadFbInterstitial();
        idle();
        assertDialogsClosed();
        // Two more dialogs, for the Facebook attempt and one AdMob fallback. A third attempt would
        // raise the count, and a second callback would lengthen finished.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertEquals(List.of("next"), finished);
        // noFill is a static field, so it is cleared here to keep it from reaching tests run later
        // in the same JVM.
        c.f.b.a.a.o.noFill = false;
    }
}

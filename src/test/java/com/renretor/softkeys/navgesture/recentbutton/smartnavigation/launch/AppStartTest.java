/*
 * Tests the application's start-up. An AppOpenManager is registered as an activity lifecycle
 * callback only once AdManager.adConfig exists; that manager then loads an app-open ad and shows
 * it when an activity returns to the foreground. setUp clears the static ad state and restarts
 * ProcessLifecycleOwner's counters, because that owner and the AdManager statics outlive a single
 * test. idleFor moves main-looper time forward so tasks the app posts with a delay get to run.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.launch;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.AdManager;
import c.f.b.a.a.v.a_2;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.ExitActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.AppOpenManager;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AdManager.adConfig = null;
        AdManager.adNetwork = "admob";
        // isAdShowing is static, so it starts false in each test and the later assertFalse
        // reflects only this run.
        AppOpenManager.isAdShowing = false;
        c.f.b.a.a.o.noFill = false;
        // ProcessLifecycleOwner is one object per JVM: start its counts afresh, as a new process would.
        Object owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        // Zero counters with pause and stop already sent is the owner's state before any activity
        // starts. The first activity start therefore counts as a fresh start.
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // Running the initializer again attaches the freshly reset owner to this test's
        // application.
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
    }

    private static List<AppOpenManager> managers(Application app) {
        List<AppOpenManager> found = new ArrayList<>();
        // mActivityLifecycleCallbacks is the Application's private list of registered callbacks,
        // read by reflection; only AppOpenManager entries are kept.
        for (Object callback : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) found.add((AppOpenManager) callback);
        }
        return found;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Job 1: the app waits for the ad settings, then makes one AppOpenManager. */
    @Test
    public void appStartCreatesOneAppOpenManagerOnceSettingsExist() {
        Application app = RuntimeEnvironment.getApplication();
        idleFor(3000);
        // With adConfig still null, three seconds pass and no manager is registered.
        assertTrue(managers(app).isEmpty());
        AdManager.adConfig = new AdModel();
        idleFor(3000);
        // Exactly one manager after a further three seconds: repeated checks must not register a
        // second.
        assertEquals(1, managers(app).size());
    }

    /** Job 22: the app-open ad loads on process start and is shown when the app returns to the foreground. */
    @Test
    public void appOpenAdLoadsOnStartAndShowsOnReturn() {
        AdManager.adConfig = new AdModel();
        AdManager.adConfig.adOpen = "unit-o";
        AdManager.adConfig.adMobNative = "unit-n";
        idleFor(1000);
        AppOpenManager manager = managers(RuntimeEnvironment.getApplication()).get(0);

        ActivityController<ExitActivity> first = Robolectric.buildActivity(ExitActivity.class).setup();
        idleFor(100);
        // Kept for comparison: after showing, the manager must hold a different object in
        // appOpenAd.
        a_2 loaded = manager.appOpenAd;
        assertNotNull(loaded);

        first.pause().stop();
        // Stopping the only activity, then idling a second, lets the owner's delayed stop event
        // run, so the next start counts as a return to the foreground.
        idleFor(1000);
        Activity second = Robolectric.buildActivity(ExitActivity.class).setup().get();
        idleFor(100);
        assertSame(second, manager.currentActivity);
        // The held ad was shown over it and dismissed, and a new one loaded in its place.
        assertFalse(AppOpenManager.isAdShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }
}

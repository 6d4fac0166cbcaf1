package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityManager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.AppOpenManager;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.MyApplication;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import app.ads.AdManager;
import app.util.LaunchState;

import static org.robolectric.Shadows.shadowOf;

/** Setup shared by the tests: the app's static state, the device's permissions and the app's preferences. */
public final class TestDevice {
    /**
     * Not instantiable; all helpers are static.
     */
    private TestDevice() {
    }

    /** Installs a fresh AdModel on the AdMob network with ads filling, and returns it for the test to fill in. */
    public static AdModel resetAds() {
        AdModel model = new AdModel();
        // These static fields keep their values from one test to the next, so every test must set
        // them again.
        AdManager.adConfig = model;
        AdManager.adNetwork = "admob";
        // With noFill false, ads load. CustomizeScreensTest sets it to true to get a failed load.
        c.f.b.a.a.o.noFill = false;
        return model;
    }

    /** Does resetAds() and also clears the retry count, the launch flag and the app-open ad flag; returns the AdModel. */
    public static AdModel reset() {
        // Tests that count retries expect to start from 0; one failed load leaves it at 1.
        MyApplication.retryCount = 0;
        LaunchState.ready = false;
        AppOpenManager.isAdShowing = false;
        return resetAds();
    }

    /** Grants the overlay permission and lists FloatingAccessibilityService as an enabled accessibility service. */
    public static void enableService() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // The ResolveInfo ties this entry to FloatingAccessibilityService. Without it, the listed
        // info would name no service.
        info.setResolveInfo(app.getPackageManager().resolveService(new Intent().setComponent(new ComponentName(app, FloatingAccessibilityService.class)), 0));
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    /** The app's "Shared Pref FloatingNavBar" preferences. */
    public static SharedPreferences prefs() {
        // Must use the same file name as the app, or the tests would read a separate, empty
        // preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
    }
}

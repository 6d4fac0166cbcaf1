/*
 * Checks MainOptionActivity's main toggle, opacity bar, guide target and the links to the
 * appearance, customize and options screens. setUp installs AdMob units and, through
 * enableService, grants the overlay permission and lists the accessibility service, so the resume
 * checks pass; resumeChecksOverlayThenService takes each away in turn. start idles three seconds
 * of main-looper time before a test inspects the screen.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import static com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.SeekBar;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;

import app.ads.AdManager;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainOptionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // reset also clears static flags that earlier tests may have left, such as the app-open ad
        // flag and the launch flag.
        AdModel model = TestDevice.reset();
        model.adMobInter = "unit-i";
        model.adMobBanner = "unit-b";
        model.showAd = "admob";
        TestDevice.enableService();
    }

    private MainOptionActivity start() {
        MainOptionActivity activity = Robolectric.buildActivity(MainOptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    @Test
    public void mainToggleSavesAndBroadcasts() {
        MainOptionActivity activity = start();
        activity.findViewById(R.id.mainsettingtoggle).performClick();
        assertTrue(prefs().getBoolean("isCheckedMain", false));
        assertEquals("Main", prefs().getString("which", ""));
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("styling_navbar", sent.getAction());
    }

    @Test
    public void guideTargetTapTurnsBarOn() {
        MainOptionActivity activity = start();
        // The guide is looked for in the decor view's tree after start's idle; assertNotNull fails
        // if it never appeared.
        TapTargetView guide = find((ViewGroup) activity.getWindow().getDecorView());
        assertNotNull(guide);
        View toggle = activity.findViewById(R.id.mainsettingtoggle);
        int[] at = new int[2];
        toggle.getLocationOnScreen(at);
        // The touch point is the toggle's centre in screen coordinates: its on-screen origin plus
        // half its width and half its height.
        float x = at[0] + toggle.getWidth() / 2f, y = at[1] + toggle.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN then UP at that point on the guide view makes a tap on its target; the two-second
        // idle lets the guide finish before the toggle is read.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.toggle.isChecked());
        assertTrue(prefs().getBoolean("isCheckedMain", false));
    }

    @Test
    public void opacityBarSavesAndComesBackWhereLeft() {
        MainOptionActivity activity = start();
        activity.opacityseek.setProgress(30);
        // Progress 30 is stored as 80, while reopening restores progress 30, so the stored value
        // is not the raw progress.
        assertEquals(80, prefs().getInt("opacity_progress", 0));
        assertEquals("HideOption_opacity", prefs().getString("setting_sub", ""));
        assertEquals("styling_navbar", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(30, start().opacityseek.getProgress());
    }

    @Test
    public void screensOpenWithAdOnAlternateTaps() {
        MainOptionActivity activity = start();
        activity.findViewById(R.id.ivAppearance).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppearanceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivCustomize).performClick();
        // The second tap starts the Customize screen at once, with no idle in between.
        assertEquals(CustomizeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ivOptions).performClick();
        // The third tap is held back again, so holding alternates from tap to tap across these
        // buttons.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OptionsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenOpensOnFirstTapWithNoAdNetwork() {
        // With showAd null, even the first tap opens its screen at once.
        AdManager.adConfig.showAd = null;
        start().findViewById(R.id.ivOptions).performClick();
        assertEquals(OptionsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeChecksOverlayThenService() {
        ShadowSettings.setCanDrawOverlays(false);
        MainOptionActivity activity = start();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.emptyList());
        // With overlays allowed but no enabled accessibility service, the activity is expected to
        // be finishing right after start.
        assertTrue(start().isFinishing());
    }

    /**
     * Depth-first search for the first TapTargetView among the group's descendants, or null when
     * there is none.
     */
    private static TapTargetView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TapTargetView) return (TapTargetView) child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }
}

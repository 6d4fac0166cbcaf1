/*
 * Checks that AppearanceActivity's two colour pickers and its height and width bars each store a
 * value in the shared preferences, record a setting_sub tag, broadcast, and come back on a fresh
 * start. start builds the screen and idles the main looper for one second. pickRed drives a picker
 * dialog by touch, and find locates the c.d.a.c_2 view inside that dialog.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the appearance screen. */
@RunWith(RobolectricTestRunner.class)
public class AppearanceActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();

    @Before
    public void setUp() {
        // reset clears the static ad and launch state that earlier tests may leave behind; only
        // the native unit id is set here.
        AdModel model = TestDevice.reset();
        model.adMobNative = "unit-n";
    }

    private AppearanceActivity start() {
        AppearanceActivity activity = Robolectric.buildActivity(AppearanceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void colourPickersSaveTintAndBroadcast() {
        AppearanceActivity activity = start();
        prefs.edit().putBoolean("isCheckedImage", true).putBoolean("isCheckedGradient", true).commit();
        pickRed(activity, R.id.colorpicker_nav_bg);
        assertEquals(Color.RED, prefs.getInt("colornavbar_navv", 0));
        assertFalse(prefs.getBoolean("isCheckedImage", true) || prefs.getBoolean("isCheckedGradient", true));
        assertEquals("Appearance_navbar_color", prefs.getString("setting_sub", ""));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), activity.navBgImage.getColorFilter());
        pickRed(activity, R.id.colorpicker_btn);
        assertEquals(Color.RED, prefs.getInt("colornavbar_button", 0));
        assertEquals("Appearance_icon_color", prefs.getString("setting_sub", ""));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), activity.iconImage.getColorFilter());
        assertEquals("styling_navbar", shadowOf(app).getBroadcastIntents().get(1).getAction());
        // A fresh activity shows the icon tint taken from the stored colour, so the colour is read
        // back on creation.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), start().iconImage.getColorFilter());
    }

    @Test
    public void heightAndWidthBarsSaveAndBroadcast() {
        AppearanceActivity activity = start();
        activity.heightSeek.setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The stored height is the bar's progress plus a third of screenWidth, in integer
        // division: with screenWidth 1080 it would be 100 + 360 = 460.
        assertEquals(100 + activity.screenWidth / 3, prefs.getInt("height_progress", 0));
        assertEquals("Appearance_height", prefs.getString("setting_sub", ""));
        activity.widthSeek.setProgress(40);
        // Progress 40 is expected to store navdimen in pixels plus 50, cast to int, so the stored
        // width is not the progress itself.
        assertEquals((int) (app.getResources().getDimension(R.dimen.navdimen) + 50), prefs.getInt("width_progress", 0));
        assertEquals("Appearance_width", prefs.getString("setting_sub", ""));
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
        activity = start();
        // Reopening puts the bars back at 100 and 40, so the screen maps the stored values back to
        // progress.
        assertEquals(100, activity.heightSeek.getProgress());
        assertEquals(40, activity.widthSeek.getProgress());
    }

    private void pickRed(AppearanceActivity activity, int picker) {
        activity.findViewById(picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = find(dialog.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the right edge of the found view, halfway down; the assertions
        // after pickRed expect it to give Color.RED.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the dialog's choice be applied before the caller
        // reads the preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * c.d.a.c_2, or null when the tree holds none; the instanceof check in the loop condition
     * stops it at leaf views.
     */
    private static View find(View view) {
        if (view instanceof c.d.a.c_2) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}

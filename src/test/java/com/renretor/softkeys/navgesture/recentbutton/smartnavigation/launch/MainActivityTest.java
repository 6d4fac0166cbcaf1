/*
 * Tests what MainActivity does, driven by the static LaunchState.ready flag, the overlay
 * permission shadow and whether the accessibility service is on. In these tests, ready false gives
 * no toast at setup. With ready true, an enabled service leads to MainOptionActivity, a disabled
 * one gives a toast, and denied overlays give a permission dialog. setUp resets ready because it
 * is static and the tests set it to true.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.launch;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.util.LaunchState;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.MainActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.MainOptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        LaunchState.ready = false;
    }

    /** Job 5: the button opens the accessibility settings; once ready, an enabled service leads on to MainOptionActivity. */
    @Test
    public void mainOpensSettingsThenMainOptionsWhenServiceEnabled() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // With ready false, setup shows no toast even though the service is not enabled yet.
        assertNull(ShadowToast.getLatestToast());
        main.findViewById(R.id.b_start_stop_service).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // Both the service and ready are set before the pause and resume, so the resume sees them.
        TestDevice.enableService();
        LaunchState.ready = true;
        // Pausing and resuming reruns the resume-time checks on the same activity instead of
        // building a new one.
        controller.pause().resume();
        assertEquals(MainOptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Without the service a toast asks to start it. */
    @Test
    public void mainWithoutServiceShowsToast() {
        ShadowSettings.setCanDrawOverlays(true);
        LaunchState.ready = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Compared exactly, so any change to the message text breaks this test.
        assertEquals("Start service to access given features!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Without the overlay permission a dialog offers Allow (overlay settings, 1234) and Deny; both finish. */
    @Test
    public void mainOverlayDialogAllowAndDeny() {
        ShadowSettings.setCanDrawOverlays(false);
        LaunchState.ready = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work the click handler posted run before the started intent and the finishing
        // state are read.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1234, forResult.requestCode);
        Intent overlay = forResult.intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The data must be "package:" plus this app's package name, which points the overlay
        // settings screen at this app.
        assertEquals(Uri.parse("package:" + main.getPackageName()), overlay.getData());
        assertTrue(main.isFinishing());

        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(denied.isFinishing());
    }
}

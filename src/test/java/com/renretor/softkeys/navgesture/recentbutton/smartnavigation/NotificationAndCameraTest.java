/*
 * Checks, under Robolectric, the hide_navbar and show_navbar broadcasts handled by
 * RecieverNotification and the camera capture that FloatingAccessibilityService starts through
 * CameraActivity. The notification tests send each action straight to the receiver through send,
 * then read the service's navFrame or the stored preferences. The camera test runs one capture per
 * result code.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CameraActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.receivers.RecieverNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationAndCameraTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();

    private void send(String action) {
        // setClass makes the broadcast explicit, so only RecieverNotification gets it; idling the
        // main looper then delivers it before the caller asserts.
        app.sendBroadcast(new Intent(action).setClass(app, RecieverNotification.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationHidesAndShowsTheBar() {
        prefs.edit().putBoolean("isCheckedMain", true).putBoolean("isCheckedNotification", true).commit();
        FloatingAccessibilityService service = Robolectric.buildService(FloatingAccessibilityService.class).create().get();
        // The test calls onServiceConnected itself before it reads navFrame.
        service.onServiceConnected();
        send("hide_navbar");
        assertEquals(View.GONE, service.navFrame.getVisibility());
        send("show_navbar");
        assertEquals(View.VISIBLE, service.navFrame.getVisibility());
    }

    @Test
    public void hideNeedsTheNotificationOptionButShowDoesNot() {
        send("hide_navbar");
        // Without isCheckedNotification, hide_navbar writes no "hide" key at all.
        assertFalse(prefs.contains("hide"));
        prefs.edit().putBoolean("isCheckedNotification", true).commit();
        send("hide_navbar");
        assertTrue(prefs.getBoolean("hide", false));
        // show_navbar is expected to act even with the notification option turned off.
        prefs.edit().putBoolean("isCheckedNotification", false).commit();
        send("show_navbar");
        assertFalse(prefs.getBoolean("hide", true));
        assertEquals("Option_notification", prefs.getString("setting_sub", ""));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Counts only the styling_navbar intents among all broadcasts the app sent; the three
        // sends above are expected to yield exactly two.
        assertEquals(2, sent.stream().filter(i -> "styling_navbar".equals(i.getAction())).count());
    }

    @Test
    public void cameraCapturesThroughProviderAndScansOnSuccess() {
        // As on a device, the public DCIM folder lies under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // mkdirs returns true only when it creates the folder, so this fails if Camera already
        // existed.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs());
        FloatingAccessibilityService service = Robolectric.buildService(FloatingAccessibilityService.class).create().get();
        // CANCELED runs first, so its check cannot see a scan broadcast left by an OK capture.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            service.openCamera();
            // The intent the service started is replayed into a real CameraActivity, whose setup
            // is expected to launch the capture.
            CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
            Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
            // The photo file must already exist before any result is delivered.
            assertTrue(activity.photoFile.exists());
            shadowOf(activity).receiveResult(capture, result, null);
            assertTrue(activity.isFinishing());
            boolean scanned = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(i -> Uri.fromFile(activity.photoFile).equals(i.getData()));
            // A broadcast whose data is the photo file's Uri is expected only for RESULT_OK.
            assertEquals(result == Activity.RESULT_OK, scanned);
        }
    }
}

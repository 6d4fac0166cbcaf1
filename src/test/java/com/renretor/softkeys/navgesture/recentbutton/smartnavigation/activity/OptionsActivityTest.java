/*
 * Checks that each of OptionsActivity's six toggles stores an isChecked flag, a setting_sub tag
 * and a styling_navbar broadcast. The notification toggle also posts or cancels notification 7,
 * which carries hide, show and open actions.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.receivers.RecieverNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: the options screen. */
@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // reset clears static ad state; only a banner unit is configured for this screen.
        AdModel model = TestDevice.reset();
        model.adMobBanner = "unit-b";
    }

    @Test
    public void togglesSaveFlagsBroadcastAndPostNotification() {
        OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = TestDevice.prefs();
        // ids, keys and subs are parallel: the toggle at index i stores "isChecked" + keys[i] and
        // "Option_" + subs[i].
        int[] ids = {R.id.vibratetoggle, R.id.swipetoggle, R.id.portraittoggle, R.id.landscapetoggle, R.id.verticalbartoggle, R.id.notificationtoggle};
        String[] keys = {"Vibrate", "Swipe", "Portrait", "Landscape", "Vertical", "Notification"};
        String[] subs = {"vibration", "swipe", "portrait", "landscape", "vertical", "notification"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals("Option_" + subs[i], prefs.getString("setting_sub", ""));
            // Broadcast i is expected to be a styling_navbar one, one per click in order.
            assertEquals("styling_navbar", shadowOf(app).getBroadcastIntents().get(i).getAction());
        }
        for (String key : keys) assertTrue(key, prefs.getBoolean("isChecked" + key, false));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The id 7 is the one the screen posts its notification under.
        Notification shown = shadowOf(manager).getNotification(7);
        // Action 0 is a PendingIntent for RecieverNotification with hide_navbar, action 1 carries
        // show_navbar, and tapping the notification opens SettingActivity.
        assertEquals(RecieverNotification.class.getName(), shadowOf(shown.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("hide_navbar", shadowOf(shown.actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals("show_navbar", shadowOf(shown.actions[1].actionIntent).getSavedIntent().getAction());
        assertEquals(SettingActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // A second click on the notification toggle removes notification 7 and stores the flag
        // false.
        activity.findViewById(R.id.notificationtoggle).performClick();
        assertNull(shadowOf(manager).getNotification(7));
        assertFalse(prefs.getBoolean("isCheckedNotification", true));
        // A new activity shows the vibrate toggle checked, read back from the saved flag.
        assertTrue(Robolectric.buildActivity(OptionsActivity.class).setup().get().vibratechk.isChecked());
    }
}

/*
 * Checks SettingActivity and the SettingFragment it hosts in mainfragment. The activity's tab
 * buttons swap the container's fragment and move a white highlight between three selector cards,
 * and its main toggle and guide target behave as on the main screen. The fragment repeats the
 * appearance pickers and bars, the option toggles with their notification, and rows that open
 * CustomNavBarActivity pages. start idles three seconds after setup, and click idles one second
 * after each click, so the checks run after posted work.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import static com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;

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

import app.navbar.ui2.NavActionsFragment;
import app.navbar.ui2.SettingFragment;
import app.navbar.ui2.ThemePagerFragment;

/** Jobs 16 (SettingActivity, opened by the notification) and 17 (its SettingFragment). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // reset clears static ad state, and enableService allows overlays and lists the
        // accessibility service so that resume does not finish the screen.
        TestDevice.reset();
        TestDevice.enableService();
    }

    private SettingActivity start() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    /**
     * Clicks a view found under root, then idles the main looper one second so that fragment
     * changes and dialogs are in place.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tabsReplaceContainerAndMoveHighlight() {
        SettingActivity activity = start();
        // SettingFragment is the first page, before any tab is pressed.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainfragment) instanceof SettingFragment);
        click(activity.getWindow().getDecorView(), R.id.btnaction);
        // The action tab's fragment is looked up by the tag FragmentAction, not by container id.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FragmentAction") instanceof NavActionsFragment);
        assertEquals(app.getColor(R.color.white), activity.actionSelector.getCardBackgroundColor().getDefaultColor());
        // After the switch, the chosen tab's card is white and the settings card is colorPrimary.
        assertEquals(app.getColor(R.color.colorPrimary), activity.settingSelector.getCardBackgroundColor().getDefaultColor());
        click(activity.getWindow().getDecorView(), R.id.btntheme);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainfragment) instanceof ThemePagerFragment);
        assertEquals(app.getColor(R.color.white), activity.themeSelector.getCardBackgroundColor().getDefaultColor());
        // An image background switched on there clears the gradient one.
        prefs().edit().putBoolean("isCheckedGradient", true).commit();
        // imagetoggle lives on the theme page just shown, so it is clicked through the activity's
        // decor view.
        click(activity.getWindow().getDecorView(), R.id.imagetoggle);
        assertFalse(prefs().getBoolean("isCheckedGradient", true));
        assertTrue(prefs().getBoolean("isCheckedImage", false));
    }

    @Test
    public void guideTargetTapAndMainToggleSaveAndBroadcast() {
        SettingActivity activity = start();
        TapTargetView guide = find((ViewGroup) activity.getWindow().getDecorView());
        int[] at = new int[2];
        activity.mainToggle.getLocationOnScreen(at);
        // This is the centre of mainToggle on screen, where the DOWN and UP events are aimed so
        // that the guide passes the tap to its target.
        float x = at[0] + activity.mainToggle.getWidth() / 2f, y = at[1] + activity.mainToggle.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.mainToggle.isChecked());
        assertTrue(prefs().getBoolean("isCheckedMain", false));
        // Turning the bar on through the guide sends the first broadcast of this test.
        assertEquals("styling_navbar", shadowOf(app).getBroadcastIntents().get(0).getAction());
        click(activity.getWindow().getDecorView(), R.id.mainsettingtoggle);
        assertFalse(prefs().getBoolean("isCheckedMain", true));
        assertEquals("Main", prefs().getString("which", ""));
        // Two broadcasts in all: one for each change of the main flag.
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void resumeChecksOverlayThenService() {
        ShadowSettings.setCanDrawOverlays(false);
        SettingActivity activity = start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.emptyList());
        // With overlays allowed but no enabled accessibility service, the screen is finishing
        // right after start.
        assertTrue(start().isFinishing());
    }

    @Test
    public void pageColourPickersSaveUnderTheKeysTheBarReads() {
        // The pickers live in the fragment's view, so page is the search root for them.
        View page = start().settingFragment.getView();
        prefs().edit().putBoolean("isCheckedImage", true).putBoolean("isCheckedGradient", true).commit();
        pickRed(page, R.id.colorpicker_nav_bg);
        assertEquals(Color.RED, prefs().getInt("colornavbar_navv", 0));
        // Picking a background colour clears both the image and gradient flags set above.
        assertFalse(prefs().getBoolean("isCheckedImage", true) || prefs().getBoolean("isCheckedGradient", true));
        assertEquals("Appearance_navbar_color", prefs().getString("setting_sub", ""));
        // The page's preview image is tinted with SRC_IN, the same filter the appearance screen
        // applies.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), ((ImageView) page.findViewById(R.id.imgview_nav_bg)).getColorFilter());
        pickRed(page, R.id.colorpicker_btn);
        assertEquals(Color.RED, prefs().getInt("colornavbar_button", 0));
        assertEquals("Appearance_icon_color", prefs().getString("setting_sub", ""));
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void pageBarsSaveTheirValues() {
        SettingFragment page = start().settingFragment;
        page.heightSeekBar.setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Same rule as the appearance screen: height progress 100 is stored as 100 + screenWidth /
        // 3, so 460 when screenWidth is 1080.
        assertEquals(100 + page.screenWidth / 3, prefs().getInt("height_progress", 0));
        assertEquals("Appearance_height", prefs().getString("setting_sub", ""));
        page.widthSeekBar.setProgress(40);
        assertEquals((int) (app.getResources().getDimension(R.dimen.navdimen) + 50), prefs().getInt("width_progress", 0));
        assertEquals("Appearance_width", prefs().getString("setting_sub", ""));
        page.opacitySeekBar.setProgress(30);
        // Opacity progress 30 is stored as 80; reopening below restores 30 from it.
        assertEquals(80, prefs().getInt("opacity_progress", 0));
        assertEquals("HideOption_opacity", prefs().getString("setting_sub", ""));
        assertEquals(3, shadowOf(app).getBroadcastIntents().size());
        // A fresh start builds a new fragment, which is expected to read all three bars back from
        // the preferences.
        page = start().settingFragment;
        assertEquals(30, page.opacitySeekBar.getProgress());
        assertEquals(100, page.heightSeekBar.getProgress());
        assertEquals(40, page.widthSeekBar.getProgress());
    }

    @Test
    public void pageTogglesSaveFlagsAndPostNotification() {
        View page = start().settingFragment.getView();
        int[] ids = {R.id.vibratetoggle, R.id.swipetoggle, R.id.portraittoggle, R.id.landscapetoggle, R.id.verticalbartoggle, R.id.notificationtoggle};
        String[] keys = {"Vibrate", "Swipe", "Portrait", "Landscape", "Vertical", "Notification"};
        String[] subs = {"vibration", "swipe", "portrait", "landscape", "vertical", "notification"};
        for (int i = 0; i < ids.length; i++) {
            // Keys and subs run parallel to ids as on the options screen; each click stores
            // "isChecked" + key and "Option_" + sub.
            click(page, ids[i]);
            assertEquals("Option_" + subs[i], prefs().getString("setting_sub", ""));
        }
        for (String key : keys) assertTrue(key, prefs().getBoolean("isChecked" + key, false));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification toggle, clicked last, posts notification 7 with hide and show actions
        // and a tap that reopens SettingActivity.
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("hide_navbar", shadowOf(shown.actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals("show_navbar", shadowOf(shown.actions[1].actionIntent).getSavedIntent().getAction());
        assertEquals(SettingActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // Clicking it again cancels notification 7 and stores the flag false.
        click(page, R.id.notificationtoggle);
        assertNull(shadowOf(manager).getNotification(7));
        assertFalse(prefs().getBoolean("isCheckedNotification", true));
    }

    @Test
    public void pageRowsOpenCustomNavBarPages() {
        View page = start().settingFragment.getView();
        // Rows and titles are parallel: the button, background and action rows open pages with the
        // matching titles.
        int[] rows = {R.id.ll_navigation_button, R.id.ll_navigation_bg, R.id.ll_action};
        String[] titles = {"Navigation Button", "Navigation Background", "Action"};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            // Each row is expected to start its page at once, with no idle between the click and
            // the check.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(CustomNavBarActivity.class.getName(), next.getComponent().getClassName());
            // The started intent is built into a real CustomNavBarActivity so that its titleView
            // can be read.
            CustomNavBarActivity opened = Robolectric.buildActivity(CustomNavBarActivity.class, next).setup().get();
            assertEquals(titles[i], opened.titleView.getText().toString());
        }
    }

    private void pickRed(View page, int picker) {
        click(page, picker);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Same touch as in the appearance test: one ACTION_DOWN at the found view's right edge,
        // halfway down, which the callers expect to give Color.RED.
        View wheel = find(dialog.getWindow().getDecorView(), c.d.a.c_2.class);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TapTargetView find(ViewGroup group) {
        return (TapTargetView) find(group, TapTargetView.class);
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null; the instanceof check in the loop condition ends the loop at once for leaf
     * views.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}

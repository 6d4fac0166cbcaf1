/*
 * Connects FloatingAccessibilityService with isCheckedMain on and drives its floating bar through
 * touch events and "styling_navbar" broadcasts. Before each broadcast the "which" preference and a
 * sub key are written to choose what the service updates: "Setting" for size, colour, layout and
 * hiding, "Theme" for backgrounds and icons, "Main" for showing or removing the bar. The tests
 * read results from the service's public fields, the window manager shadow, the started activities
 * and the global actions performed. Presses and slides are timed by the wall clock, so some tests
 * sleep for real.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FloatingBarTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();

    /**
     * isCheckedMain is committed before connecting because the bar only shows with it on, as the
     * Main case below shows. The idle runs posted work so the bar window is added before a test
     * inspects it.
     */
    private FloatingAccessibilityService connect() {
        prefs.edit().putBoolean("isCheckedMain", true).commit();
        FloatingAccessibilityService service = Robolectric.buildService(FloatingAccessibilityService.class).create().get();
        service.onServiceConnected();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * commit writes synchronously, so the receiver sees both values when the broadcast arrives.
     * The idle delivers the broadcast on the main looper.
     */
    private void style(String which, String subKey, String sub) {
        prefs.edit().putString("which", which).putString(subKey, sub).commit();
        app.sendBroadcast(new Intent("styling_navbar"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists the views currently added through the service's window manager, so a test can tell
     * whether a given bar window is on screen.
     */
    private List<View> windows(FloatingAccessibilityService service) {
        return ((ShadowWindowManagerImpl) shadowOf(service.windowManager)).getViews();
    }

    /**
     * The cast works because the bar window is added with WindowManager.LayoutParams. x and y are
     * the window's position.
     */
    private WindowManager.LayoutParams lp(FloatingAccessibilityService service) {
        return (WindowManager.LayoutParams) service.navFrame.getLayoutParams();
    }

    /**
     * Sends a single-pointer event at (x, y) with equal down and event times, then idles so any
     * handler work the service posts runs.
     */
    private void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void barShowsPressesAndDrags() throws Exception {
        // Vibration is on so isVibrating can be checked. back_pos 2 makes the back long press open
        // the camera, matching position 2 in the long-press table.
        prefs.edit().putBoolean("isCheckedVibrate", true).putBoolean("isCheckedPortrait", true).putInt("back_pos", 2).commit();
        FloatingAccessibilityService service = connect();

        assertTrue(windows(service).contains(service.navFrame));
        for (View button : new View[]{service.backLayout, service.homeLayout, service.recentLayout}) {
            // Down then up with no pause is a short press. In order back, home and recent must
            // perform global actions 1, 2 and 3.
            touch(button, MotionEvent.ACTION_DOWN, 5, 5);
            touch(button, MotionEvent.ACTION_UP, 5, 5);
        }
        assertEquals(Arrays.asList(1, 2, 3), shadowOf(service).getGlobalActionsPerformed());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The service times a press by the wall clock: 200 to 1500 ms is a long press.
        touch(service.backLayout, MotionEvent.ACTION_DOWN, 5, 5);
        // Idling the looper does not move the wall clock, so the test must really sleep; 300 ms
        // lands inside the long-press window.
        Thread.sleep(300);
        touch(service.backLayout, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(CameraActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        // Exactly one activity started and the global action count is still 3, so the long press
        // replaced the short-press action rather than adding to it.
        assertNull(shadowOf(service).getNextStartedActivity());
        assertEquals(3, shadowOf(service).getGlobalActionsPerformed().size());

        int y0 = lp(service).y;
        // Drags home from x 250 to x 100 while y goes from 100 to 50, a raw move of (-150, -50).
        // The window's y must drop by 50, the bar must slide to the left edge at x 0, and the drag
        // must perform no global action.
        dragAndSlide(service, 250, 100, 0);
        assertEquals(y0 - 50, lp(service).y);
        assertEquals(3, shadowOf(service).getGlobalActionsPerformed().size());
    }

    @Test
    public void settingBranchesResizeRecolourRebuildAndHide() {
        FloatingAccessibilityService service = connect();
        // Distinct values let each one be traced to its place. Opacity 102 out of 255 is the 0.4
        // alpha asserted below.
        prefs.edit().putInt("height_progress", 200).putInt("width_progress", 60).putInt("colornavbar_navv", 0xff112233)
                .putInt("colornavbar_button", 0xff445566).putInt("opacity_progress", 102).commit();
        style("Setting", "setting_sub", "Appearance_height");
        style("Setting", "setting_sub", "Appearance_width");
        // On the horizontal bar height_progress sets the window width and width_progress sets its
        // height.
        assertEquals(200, lp(service).width);
        assertEquals(60, lp(service).height);
        style("Setting", "setting_sub", "Appearance_navbar_color");
        assertEquals(0xff112233, ((ColorDrawable) service.backgroundImage.getBackground()).getColor());
        style("Setting", "setting_sub", "Appearance_icon_color");
        // The icon colour is applied as a SRC_ATOP colour filter, and the equality compares colour
        // and mode.
        assertEquals(new PorterDuffColorFilter(0xff445566, PorterDuff.Mode.SRC_ATOP), service.taskIcon.getColorFilter());
        style("Setting", "setting_sub", "HideOption_opacity");
        assertEquals(0.4f, service.navFrame.getAlpha(), 0.01f);

        // Vertical and swipe are switched on before Option_vertical so the rebuild reads them.
        prefs.edit().putBoolean("isCheckedVertical", true).putBoolean("isCheckedSwipe", true).commit();
        View oldBar = service.navFrame;
        // Option_vertical replaces the bar: a new navFrame is added and the old one removed. The
        // new bar is vertical with recent first and keeps the stored size, alpha and colour.
        style("Setting", "setting_sub", "Option_vertical");
        assertTrue(windows(service).contains(service.navFrame));
        assertFalse(windows(service).contains(oldBar));
        assertEquals(LinearLayout.VERTICAL, service.navBar.getOrientation());
        assertSame(service.recentLayout, service.navBar.getChildAt(0));
        assertEquals(200, lp(service).height);
        assertEquals(60, lp(service).width);
        assertEquals(0.4f, service.navFrame.getAlpha(), 0.01f);
        assertEquals(0xff112233, ((ColorDrawable) service.backgroundImage.getBackground()).getColor());
        // On the vertical bar the mapping flips: height_progress 250 becomes the height and
        // width_progress 70 the width.
        prefs.edit().putInt("height_progress", 250).putInt("width_progress", 70).commit();
        style("Setting", "setting_sub", "Appearance_height");
        style("Setting", "setting_sub", "Appearance_width");
        assertEquals(250, lp(service).height);
        assertEquals(70, lp(service).width);

        // With noty set to "noty" and hide on, Option_notification makes the bar GONE.
        prefs.edit().putString("noty", "noty").putBoolean("hide", true).commit();
        style("Setting", "setting_sub", "Option_notification");
        assertEquals(View.GONE, service.navFrame.getVisibility());

        // "Main" with isCheckedMain off removes the bar window. Turning it back on and sending
        // "Main" again must put a bar window back.
        prefs.edit().putBoolean("isCheckedMain", false).commit();
        style("Main", "setting_sub", "");
        assertFalse(windows(service).contains(service.navFrame));
        prefs.edit().putBoolean("isCheckedMain", true).commit();
        style("Main", "setting_sub", "");
        assertTrue(windows(service).contains(service.navFrame));
    }

    /**
     * from and to are x positions, and y always goes from 100 to 50. After the up event it polls
     * up to 500 times with 20 ms real sleeps, about 10 s, for the slide to bring the window's x to
     * end, then asserts it.
     */
    private void dragAndSlide(FloatingAccessibilityService service, float from, float to, int end) throws Exception {
        touch(service.homeLayout, MotionEvent.ACTION_DOWN, from, 100);
        // The window follows the finger, so within the button the touch stays where it went down.
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            long t = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(t, t, action, to, 50, 0);
            // The event is built at the new raw position (to, 50), then shifted by (from - to, 50)
            // so its local point is (from, 100), the down point.
            event.offsetLocation(from - to, 50);
            service.homeLayout.dispatchTouchEvent(event);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 500 && lp(service).x != end; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(end, lp(service).x);
    }

    @Test
    public void slidesToTheNearerEdgeInEachOrientation() throws Exception {
        // Portrait and landscape are both enabled so the bar still shows after the switch to
        // landscape.
        prefs.edit().putBoolean("isCheckedPortrait", true).putBoolean("isCheckedLandscape", true).commit();
        FloatingAccessibilityService service = connect();
        // A right slide ends one pixel past the size read when the bar was built, as written.
        dragAndSlide(service, 100, 250, service.screenWidth + 1);
        // After "+land", a left drag from 300 to 200 ends at 0. A right drag from 100 to 300 ends
        // at screenHeight + 1, the height the service read when the bar was built.
        RuntimeEnvironment.setQualifiers("+land");
        dragAndSlide(service, 300, 200, 0);
        dragAndSlide(service, 100, 300, service.screenHeight + 1);
    }

    @Test
    public void themeBranchesSetBackgroundAndIcons() {
        FloatingAccessibilityService service = connect();
        // With isCheckedImage on and image_pos 0, Bg_Image sets some drawable. With GIFs on,
        // gif_pos 12 must load gif_new. With both off, the drawable is cleared.
        prefs.edit().putBoolean("isCheckedImage", true).putInt("image_pos", 0).commit();
        style("Theme", "theme_sub", "Bg_Image");
        assertNotNull(service.backgroundImage.getDrawable());
        prefs.edit().putBoolean("isCheckedImage", false).putBoolean("isCheckedGif", true).putInt("gif_pos", 12).commit();
        style("Theme", "theme_sub", "Bg_Image");
        assertEquals(R.drawable.gif_new, shadowOf(service.backgroundImage.getDrawable()).getCreatedFromResId());
        prefs.edit().putBoolean("isCheckedGif", false).commit();
        style("Theme", "theme_sub", "Bg_Image");
        assertNull(service.backgroundImage.getDrawable());

        // Colours 1, 2 and 3 are arbitrary and only check that the order is kept. shapetype is
        // stored as a GradientDrawable type constant and applied as-is.
        prefs.edit().putBoolean("isCheckedGradient", true).putInt("colorone", 1).putInt("colortwo", 2).putInt("colorthree", 3)
                .putInt("shapetype", GradientDrawable.RADIAL_GRADIENT).commit();
        style("Theme", "theme_sub", "Bg_Gradient");
        GradientDrawable g = (GradientDrawable) service.backgroundImage.getDrawable();
        assertArrayEquals(new int[]{1, 2, 3}, g.getColors());
        assertEquals(GradientDrawable.RADIAL_GRADIENT, g.getGradientType());

        // Icons are stored as resource ids. getCreatedFromResId confirms each icon was loaded from
        // the saved id.
        prefs.edit().putInt("icon_back", R.drawable.ic_back_2).putInt("icon_home", R.drawable.ic_home_2).putInt("icon_task", R.drawable.ic_task_2).commit();
        style("Theme", "theme_sub", "Bg_Icon");
        assertEquals(R.drawable.ic_back_2, shadowOf(service.backIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_home_2, shadowOf(service.homeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_task_2, shadowOf(service.taskIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressTableForEachButton() {
        FloatingAccessibilityService service = connect();
        String[] keys = {"back_pos", "home_pos", "recent_pos"};
        View[] buttons = {service.backLayout, service.homeLayout, service.recentLayout};
        // The list index is the saved position, so position 0 does nothing and position 10
        // performs global action 6.
        List<String> expected = Arrays.asList(null, "android.settings.SETTINGS", CameraActivity.class.getName(),
                "android.intent.action.WEB_SEARCH", "android.intent.action.POWER_USAGE_SUMMARY", "global 5", "global 7",
                "android.intent.action.VOICE_COMMAND", "android.intent.action.DIAL", "android.intent.action.QUICK_CLOCK", "global 6");
        for (int b = 0; b < 3; b++) {
            List<String> done = new ArrayList<>();
            for (int pos = 0; pos <= 10; pos++) {
                prefs.edit().putInt(keys[b], pos).commit();
                // The global actions are cleared and getNextStartedActivity removes the intent it
                // returns, so each entry reflects only its own press.
                shadowOf(service).getGlobalActionsPerformed().clear();
                assertTrue(buttons[b].performLongClick());
                Intent started = shadowOf(service).getNextStartedActivity();
                List<Integer> actions = shadowOf(service).getGlobalActionsPerformed();
                done.add(started != null ? (started.getComponent() != null ? started.getComponent().getClassName() : started.getAction())
                        : actions.isEmpty() ? null : "global " + actions.get(0));
            }
            assertEquals(keys[b], expected, done);
        }
    }
}

/*
 * Reaches GradientFragment the way a user does: it opens SettingActivity, taps the theme button,
 * moves the theme pager to page 2 and takes the fragment from the child fragment manager. The
 * first test checks that the three colour bars drive the preview gradient and that the shape
 * toggle switches between linear and radial. It also checks that apply saves the colours, bar
 * positions and shape, then broadcasts "styling_navbar" with theme_sub "Bg_Gradient". The second
 * test checks the on/off toggle's flags.
 */
package app.navbar.ui2;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GradientFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();
    private GradientFragment fragment;

    @Before
    public void setUp() {
        TestDevice.enableService();
        // isCheckedImage starts true so the toggle test can see turning the gradient on clear it.
        prefs.edit().putBoolean("isCheckedMain", true).putBoolean("isCheckedImage", true).commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btntheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.themeFragment.viewPager;
        // The page title is asserted before moving, so a reordered pager fails here rather than at
        // the cast below.
        assertEquals("Gradient", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        // Advances the main looper 10 ms so the pager settles on page 2 and its fragment is
        // attached before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so this finds the fragment at position 2.
        fragment = (GradientFragment) activity.themeFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
    }

    @Test
    public void barsPreviewAndApplySavesAndBroadcastsBgGradient() {
        // Bar positions 0, 50 and 100. The preview must hold exactly the colours the three bars
        // report, in the same order.
        fragment.colorSeekOne.setColorBarPosition(0);
        fragment.colorSeekTwo.setColorBarPosition(50);
        fragment.colorSeekThree.setColorBarPosition(100);
        int[] colors = {fragment.colorSeekOne.getColor(), fragment.colorSeekTwo.getColor(), fragment.colorSeekThree.getColor()};
        GradientDrawable preview = (GradientDrawable) fragment.navGradientLayout.getBackground();
        assertArrayEquals(colors, preview.getColors());
        // One click turns the linear shape off, so the preview becomes RADIAL_GRADIENT (1) and
        // apply saves shapetype 1 and linear_grad false. A click after apply makes the preview
        // linear again.
        fragment.linearShapeToggle.performClick();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, preview.getGradientType());
        fragment.applyButton.performClick();
        // The read defaults (1 here, 0 and true below) differ from the expected values, so a key
        // that apply never wrote fails the assertion.
        assertEquals(colors[0], prefs.getInt("colorone", 1));
        assertEquals(colors[1], prefs.getInt("colortwo", 1));
        assertEquals(colors[2], prefs.getInt("colorthree", 1));
        assertEquals(1, prefs.getInt("shapetype", 0));
        // Only the second and third bar positions are saved and checked here, as 50 and 100.
        assertEquals(50, prefs.getInt("twopos", 0));
        assertEquals(100, prefs.getInt("threepos", 0));
        assertFalse(prefs.getBoolean("linear_grad", true));
        assertEquals("Bg_Gradient", prefs.getString("theme_sub", null));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("styling_navbar", sent.get(sent.size() - 1).getAction());
        fragment.linearShapeToggle.performClick();
        assertEquals(GradientDrawable.LINEAR_GRADIENT, preview.getGradientType());
    }

    @Test
    public void toggleSavesItsFlagAndTellsTheHost() {
        // Turning the gradient on saves its flag, clears isCheckedImage, sets theme_sub to
        // "Bg_Gradient" and resets linear_grad to true. The second click clears the flag again.
        fragment.gradientToggle.performClick();
        assertTrue(prefs.getBoolean("isCheckedGradient", false));
        assertFalse(prefs.getBoolean("isCheckedImage", true));
        assertEquals("Bg_Gradient", prefs.getString("theme_sub", null));
        assertTrue(prefs.getBoolean("linear_grad", false));
        fragment.gradientToggle.performClick();
        assertFalse(prefs.getBoolean("isCheckedGradient", true));
    }
}

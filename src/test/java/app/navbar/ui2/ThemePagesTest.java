/*
 * Checks which fragment classes the theme pagers hold, moving each pager to a position and finding
 * the fragment by FragmentPagerAdapter's tag. SettingActivity's theme tab puts an image page at 0
 * and a GIF page at 1. ThemeActivity has three pages with an image page at 2, and turning its
 * image toggle on clears the gradient flag.
 */
package app.navbar.ui2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SettingActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemePagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();

    /**
     * Moves the pager, idles so the adapter attaches the page's fragment, then returns that
     * fragment's class. If no fragment carries the tag, findFragmentByTag returns null and the
     * getClass call throws.
     */
    private static Class<?> page(FragmentManager fm, ViewPager pager, int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getClass();
    }

    @Test
    public void settingThemeTabShowsImageAndGifPages() {
        // Same preparation as GradientFragmentTest: service enabled and isCheckedMain on before
        // SettingActivity is built.
        TestDevice.enableService();
        prefs.edit().putBoolean("isCheckedMain", true).commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btntheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.themeFragment.viewPager;
        // Checks the tab title before the page classes, so a renamed or moved tab is reported by
        // its title.
        assertEquals("GIF", pager.getAdapter().getPageTitle(1));
        FragmentManager fm = activity.themeFragment.getChildFragmentManager();
        assertEquals(ImageThemeFragment.class, page(fm, pager, 0));
        assertEquals(GifThemeFragment.class, page(fm, pager, 1));
    }

    @Test
    public void themeActivityShowsItsImagePagesAndImageOnClearsGradient() {
        // The gradient flag starts true so the image toggle can be seen clearing it.
        prefs.edit().putBoolean("isCheckedGradient", true).commit();
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(ImageThemeFragment.class, page(fm, activity.viewPager, 2));
        // Clicks the imagetoggle inside the pager's first child view. The test only needs some
        // image page's toggle, not the one at a given position.
        activity.viewPager.getChildAt(0).findViewById(R.id.imagetoggle).performClick();
        assertTrue(prefs.getBoolean("isCheckedImage", false));
        assertFalse(prefs.getBoolean("isCheckedGradient", true));
    }
}

/*
 * Checks that CustomizeActivity opens CustomNavBarActivity with a which_frag extra for each row,
 * and that CustomNavBarActivity shows the fragment and title that extra selects. setUp configures
 * AdMob interstitial and banner units so the tap tests can check when an ad holds back the next
 * screen.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdManager;
import app.navbar.ui2.GifThemeFragment;
import app.navbar.ui2.IconThemeFragment;
import app.navbar.ui2.ImageThemeFragment;
import app.navbar.ui2.NavActionsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomizeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // resetAds, unlike TestDevice.reset, leaves retryCount alone, so it is zeroed below for
        // the no-fill test's expected count of 1.
        TestDevice.resetAds();
        AdManager.adConfig.adMobInter = "unit-i";
        AdManager.adConfig.adMobBanner = "unit-b";
        AdManager.adConfig.showAd = "admob";
        MyApplication.retryCount = 0;
    }

    @Test
    public void customizeOpensEachPageWithAnAdOnAlternateTaps() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tap i is expected to open which_frag i + 1: the button row gives "1", the background row
        // "2" and the GIF row "3".
        int[] rows = {R.id.ll_navigation_button, R.id.ll_navigation_bg, R.id.ll_navigation_gif};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(rows[i]).performClick();
            // An ad is shown on the first and third tap: nothing opens until it is dismissed.
            if (i != 1) {
                // peek leaves the queue as it is, so the same intent can still be taken after
                // idling; the second tap is not checked here because it opens at once.
                assertNull(shadowOf(app).peekNextStartedActivity());
            }
            // Idling the main looper is what lets the held-back start go through.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(CustomNavBarActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), next.getStringExtra("which_frag"));
        }
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensAtOnceWhenNoAdLoaded() {
        // With noFill set, the tap opens the GIF page at once and retryCount is expected to rise
        // from 0 to 1.
        c.f.b.a.a.o.noFill = true;
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_navigation_gif).performClick();
        assertEquals("3", shadowOf(app).getNextStartedActivity().getStringExtra("which_frag"));
        assertEquals(1, MyApplication.retryCount);
    }

    @Test
    public void tapOpensAtOnceWithNoAdType() {
        // With no showAd value, the background row opens its page without any idling.
        AdManager.adConfig.showAd = null;
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        activity.findViewById(R.id.ll_navigation_bg).performClick();
        assertEquals("2", shadowOf(app).getNextStartedActivity().getStringExtra("which_frag"));
    }

    @Test
    public void customNavBarShowsThePageForWhichFragAndCloses() {
        // Each row holds the which_frag value, the fragment class expected in mainfragment and the
        // toolbar title; "4" selects NavActionsFragment.
        Object[][] pages = {{"1", IconThemeFragment.class, "Navigation Button"},
                {"2", ImageThemeFragment.class, "Navigation Background"},
                {"3", GifThemeFragment.class, "Navigation GIF"}, {"4", NavActionsFragment.class, "Action"}};
        for (Object[] page : pages) {
            Intent intent = new Intent(app, CustomNavBarActivity.class).putExtra("which_frag", (String) page[0]);
            CustomNavBarActivity activity = Robolectric.buildActivity(CustomNavBarActivity.class, intent).setup().get();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainfragment);
            assertEquals(page[1], shown.getClass());
            assertTrue(shown.isResumed());
            assertEquals(page[2], ((TextView) activity.findViewById(R.id.toolbartitle)).getText().toString());
            // The back button on each page is expected to finish the activity.
            activity.findViewById(R.id.actionbackbtn).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}

/*
 * Drives the image and GIF background pages of CustomNavBarActivity under Robolectric, choosing
 * the page with the "which_frag" extra ("2" for images, "3" for GIFs). A shared helper seeds a
 * saved position and opens the page. It then checks the row count and the selection marker, clicks
 * another row, and checks the saved position, the "Bg_Image" theme_sub and the newest
 * "styling_navbar" broadcast. A separate test checks each page's on/off toggle against its own
 * flag, the other background flags and the cover view. Preferences come from TestDevice and are
 * shared by both tests through the prefs field.
 */
package app.navbar.ui2;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomNavBarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundThemeFragmentsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();

    @Before
    public void setUp() {
        TestDevice.resetAds();
    }

    private CustomNavBarActivity open(String whichFrag) {
        Intent intent = new Intent(app, CustomNavBarActivity.class).putExtra("which_frag", whichFrag);
        return Robolectric.buildActivity(CustomNavBarActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper so pending adapter work runs, then measures and lays out the list at a
     * fixed 480 by 4000 pixels so the wanted rows exist as view holders. Without this layout
     * findViewHolderForAdapterPosition can return null. It reports whether that row's
     * selectedindicator is VISIBLE.
     */
    private boolean marked(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selectedindicator).getVisibility() == View.VISIBLE;
    }

    /**
     * The saved position is seeded as 1, so at open row 1 must be marked and row 0 not. Clicking
     * row 2 must then move both the saved value and the marker to 2. count is the number of rows
     * the page is expected to list.
     */
    private void assertPickSavedAndMarked(String whichFrag, String key, int count) {
        prefs.edit().putInt(key, 1).commit();
        RecyclerView list = open(whichFrag).findViewById(R.id.recyclerBg);
        assertEquals(count, list.getAdapter().getItemCount());
        assertTrue(marked(list, 1));
        assertFalse(marked(list, 0));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, prefs.getInt(key, 0));
        assertEquals("Bg_Image", prefs.getString("theme_sub", null));
        // Only the newest broadcast is checked, so any sent earlier in the test do not affect the
        // result.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("styling_navbar", sent.get(sent.size() - 1).getAction());
        assertTrue(marked(list, 2));
        assertFalse(marked(list, 1));
    }

    @Test
    public void imagePageListsAssetImagesAndSavesAPick() throws Exception {
        // The expected count is read from the navbar_images asset folder, so adding or removing an
        // image asset keeps this test in step.
        assertPickSavedAndMarked("2", "image_pos", app.getAssets().list("navbar_images").length);
    }

    @Test
    public void gifPageListsGifsAndSavesAPick() {
        // The GIF page's row count is fixed at 13 here, so changing the set of GIFs means changing
        // this number.
        assertPickSavedAndMarked("3", "gif_pos", 13);
    }

    @Test
    public void togglesSaveTheirFlagClearTheOtherAndTellTheHost() {
        // Each case is {which_frag, flag this page's toggle sets, the other page's flag}. Both
        // cases run in one test, so the second starts with whatever preferences the first left
        // behind.
        String[][] cases = {{"2", "isCheckedImage", "isCheckedGif"}, {"3", "isCheckedGif", "isCheckedImage"}};
        for (String[] c : cases) {
            // Sets the other page's flag and the gradient flag so the click can be seen clearing
            // both. With the page's own flag off, the toggleofffound cover starts VISIBLE.
            prefs.edit().putBoolean(c[2], true).putBoolean("isCheckedGradient", true).commit();
            CustomNavBarActivity activity = open(c[0]);
            View cover = activity.findViewById(R.id.toggleofffound);
            assertEquals(View.VISIBLE, cover.getVisibility());
            activity.findViewById(R.id.imagetoggle).performClick();
            assertTrue(prefs.getBoolean(c[1], false));
            assertFalse(prefs.getBoolean(c[2], true));
            assertFalse(prefs.getBoolean("isCheckedGradient", true));
            assertEquals(View.GONE, cover.getVisibility());
            // A second click turns only this page's flag off and brings the cover back.
            activity.findViewById(R.id.imagetoggle).performClick();
            assertFalse(prefs.getBoolean(c[1], true));
            assertEquals(View.VISIBLE, cover.getVisibility());
        }
    }
}

/*
 * Opens the icon page of CustomNavBarActivity with which_frag "1" and checks its 16-row icon list
 * in two modes. In the default mode a row's button saves that row's back, home and task icons
 * together and broadcasts "styling_navbar" with theme_sub "Bg_Icon". In custom mode, switched on
 * by toggle_custom, each click on an icon holder saves that one icon and marks only that holder.
 * Saved values are drawable resource ids, compared against ids looked up by name.
 */
package app.navbar.ui2;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IconThemeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();

    @Before
    public void setUp() {
        TestDevice.resetAds();
    }

    private RecyclerView open() {
        Intent intent = new Intent(app, CustomNavBarActivity.class).putExtra("which_frag", "1");
        return Robolectric.buildActivity(CustomNavBarActivity.class, intent).setup().get().findViewById(R.id.iconsrecycler);
    }

    /**
     * Resolves a drawable name to its resource id at run time so the expected values match the ids
     * the fragment saves. getIdentifier returns 0 when no drawable has that name.
     */
    private int drawable(String name) {
        return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
    }

    /**
     * Idles the main looper, then measures and lays out the list at 480 by 4000 pixels so the
     * wanted row has a view holder. Returns that row's item view.
     */
    private View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowButtonSavesTheWholeSetAndBroadcastsBgIcon() {
        RecyclerView list = open();
        // Row positions are zero-based while the icon names are one-based, so row 4 holds
        // ic_back_5, ic_home_5 and ic_task_5.
        assertEquals(16, list.getAdapter().getItemCount());
        row(list, 4).findViewById(R.id.maincustomenabled).performClick();
        assertEquals(drawable("ic_back_5"), prefs.getInt("icon_back", 0));
        assertEquals(drawable("ic_home_5"), prefs.getInt("icon_home", 0));
        assertEquals(drawable("ic_task_5"), prefs.getInt("icon_task", 0));
        assertEquals("Bg_Icon", prefs.getString("theme_sub", null));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("styling_navbar", sent.get(sent.size() - 1).getAction());
        // A chosen row is marked by giving its button a background. Row 0's button stays without
        // one.
        assertTrue(row(list, 4).findViewById(R.id.maincustomenabled).getBackground() != null);
        assertNull(row(list, 0).findViewById(R.id.maincustomenabled).getBackground());
    }

    @Test
    public void customModeSavesEachIconAloneAndMarksIt() {
        RecyclerView list = open();
        // The custom toggle is not inside the list, so it is found from the list's root view.
        ToggleButton toggle = list.getRootView().findViewById(R.id.toggle_custom);
        toggle.performClick();
        assertTrue(prefs.getBoolean("CustomCheck", false));
        // The home icon is read first so the test can show that clicking the back and task holders
        // leaves it unchanged.
        int before = prefs.getInt("icon_home", 0);
        // With the same offset, row 2's back holder gives ic_back_3 and row 3's task holder gives
        // ic_task_4.
        row(list, 2).findViewById(R.id.back_icon_holder).performClick();
        row(list, 3).findViewById(R.id.task_icon_holder).performClick();
        assertEquals(drawable("ic_back_3"), prefs.getInt("icon_back", 0));
        assertEquals(drawable("ic_task_4"), prefs.getInt("icon_task", 0));
        assertEquals(before, prefs.getInt("icon_home", 0));
        // In custom mode the row's whole-set button is GONE. Only the clicked holder in a row gets
        // a background, so row 2's task holder has none.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.maincustomenabled).getVisibility());
        assertTrue(row(list, 2).findViewById(R.id.back_icon_holder).getBackground() != null);
        assertNull(row(list, 2).findViewById(R.id.task_icon_holder).getBackground());
        assertTrue(row(list, 3).findViewById(R.id.task_icon_holder).getBackground() != null);
    }
}

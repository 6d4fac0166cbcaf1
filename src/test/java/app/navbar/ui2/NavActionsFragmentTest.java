/*
 * Opens the long-press actions page with which_frag "4". For each of back, home and recent it
 * opens that button's bottom sheet, picks an action by name and checks the sheet, the radio marks
 * and the indicator text. It then connects FloatingAccessibilityService with the bar on and
 * long-presses each bar button. This shows the names picked on the page produce the matching
 * actions in the service, which reads the same preferences.
 */
package app.navbar.ui2;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.FloatingAccessibilityService;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CameraActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomNavBarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavActionsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = TestDevice.prefs();

    @Before
    public void setUp() {
        TestDevice.resetAds();
    }

    private View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedNamesAreWhatTheBarsLongPressesDo() {
        // home_pos is seeded as 4 so the home indicator must show the saved pick at open. Position
        // 4 reads "Power summary".
        prefs.edit().putInt("home_pos", 4).commit();
        Intent intent = new Intent(app, CustomNavBarActivity.class).putExtra("which_frag", "4");
        CustomNavBarActivity activity = Robolectric.buildActivity(CustomNavBarActivity.class, intent).setup().get();
        NavActionsFragment fragment = activity.actionFragment;
        assertEquals("Power summary", fragment.homeIndicator.getText().toString());
        int[] rows = {R.id.actionbacklongpress, R.id.actionhomelongpress, R.id.actionrecentlongpress};
        RecyclerView[] lists = {fragment.backList, fragment.homeList, fragment.recentList};
        BottomSheetBehavior[] sheets = {fragment.backSheet, fragment.homeSheet, fragment.recentSheet};
        String[] names = {"Camera", "Power dialog", "Voice command"};
        // For button i, clicking its row must expand its sheet and show its list, while the next
        // button's list, at (i + 1) % 3, stays GONE.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheets[i].getState());
            assertEquals(View.VISIBLE, lists[i].getVisibility());
            assertEquals(View.GONE, lists[(i + 1) % 3].getVisibility());
            // The row is looked up by name in the fragment's actionNames, so the test does not
            // depend on where each action sits in the list.
            int position = fragment.actionNames.indexOf(names[i]);
            row(lists[i], position).findViewById(R.id.selectll).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheets[i].getState());
            assertTrue(((RadioButton) row(lists[i], position).findViewById(R.id.item_radio)).isChecked());
            // Row 0 must be unchecked after the pick, so the new choice does not sit alongside a
            // checked first row.
            assertFalse(((RadioButton) row(lists[i], 0).findViewById(R.id.item_radio)).isChecked());
        }
        assertEquals("Camera", fragment.backIndicator.getText().toString());
        assertEquals("Power dialog", fragment.homeIndicator.getText().toString());
        assertEquals("Voice command", fragment.recentIndicator.getText().toString());

        // The bar only shows with isCheckedMain on. The picks saved above stay in the preferences
        // for the service to read.
        prefs.edit().putBoolean("isCheckedMain", true).commit();
        FloatingAccessibilityService service = Robolectric.buildService(FloatingAccessibilityService.class).create().get();
        service.onServiceConnected();
        shadowOf(Looper.getMainLooper()).idle();
        // No app on this device handles VOICE_COMMAND, so starting it throws as on a real device.
        shadowOf(app).checkActivities(true);
        // Back was set to "Camera", so its long press must start CameraActivity.
        assertTrue(service.backLayout.performLongClick());
        assertEquals(CameraActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        assertTrue(service.homeLayout.performLongClick());
        // Home was set to "Power dialog", which must perform exactly one global action, 6. The
        // singleton list also shows the back press performed none.
        assertEquals(Collections.singletonList(6), shadowOf(service).getGlobalActionsPerformed());
        assertTrue(service.recentLayout.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Recent was set to "Voice command", which no activity resolves once checkActivities is
        // on. The service must then show this toast, read after the looper runs.
        assertEquals("You don't have this service", ShadowToast.getTextOfLatestToast());
    }
}

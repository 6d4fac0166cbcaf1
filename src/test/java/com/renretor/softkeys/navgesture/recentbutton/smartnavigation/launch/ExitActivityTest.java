/*
 * Checks that ExitActivity shows a native ad and what its two buttons do: No starts StartActivity
 * without finishing, and Yes finishes the activity and then calls System.exit(0). A temporary
 * SecurityManager turns the exit into an exception, so the test JVM survives and the status can be
 * read from the message.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.launch;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.TestDevice;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.ExitActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Before
    public void setUp() {
        TestDevice.resetAds();
        AdManager.adConfig.adMobNative = "unit-n";
    }

    /** Job 4: a native ad; No opens StartActivity; Yes ends the task and then the process. */
    @Test
    public void exitShowsAdNoReturnsYesEndsTaskAndProcess() {
        Activity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LinearLayout ad = exit.findViewById(R.id.nativead_container);
        assertEquals("Test ad: unit-n", ((TextView) ad.getChildAt(0)).getText().toString());

        exit.findViewById(R.id.iv_no).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertFalse(exit.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other permission check passes; only exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can assert it is 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException refused = assertThrows(SecurityException.class, () -> exit.findViewById(R.id.iv_yes).performClick());
            assertEquals("exit 0", refused.getMessage());
        } finally {
            // Restored in finally so the refusal cannot outlive this test, even when an assertion
            // fails.
            System.setSecurityManager(previous);
        }
        // isFinishing is true after the refused exit, which shows finish ran before the exit call.
        assertTrue(exit.isFinishing());
    }
}

/*
 * Opens the system recents screen when the floating recent button is clicked. It first gives a 200
 * ms vibration if the saved isCheckedVibrate flag is on.
 */
package app.service.click;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.os.VibrationEffect;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.FloatingAccessibilityService;

public class RecentButtonClickListener implements View.OnClickListener {
    public final FloatingAccessibilityService service;

    public RecentButtonClickListener(FloatingAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // On versions before Lollipop nothing happens at all, not even the vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.service.prefs.getBoolean("isCheckedVibrate", false)) {
                // Oreo and later vibrate through a one-shot VibrationEffect at default amplitude,
                // printing any exception. Earlier versions call the older millisecond overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        service.vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    service.vibrator.vibrate(200);
                }
            }
            this.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
        }
    }
}

/*
 * Performs the system back action when the floating back button is clicked. It first gives a 200
 * ms vibration if the saved isCheckedVibrate flag is on.
 */
package app.service.click;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.os.VibrationEffect;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.FloatingAccessibilityService;

public class BackButtonClickListener implements View.OnClickListener {
    public final FloatingAccessibilityService service;

    public BackButtonClickListener(FloatingAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Below Lollipop the whole click is ignored, including the vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.service.prefs.getBoolean("isCheckedVibrate", false)) {
                // Oreo and later use a one-shot VibrationEffect at default strength, and any
                // exception is only printed. Older versions use the plain millisecond overload.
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
            this.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
        }
    }
}

package app.service.click;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.FloatingAccessibilityService;

/**
 * Maps a long press on the floating recent button to the shortcut stored under "recent_pos".
 * Values 1 to 10 each start an intent, open the camera through the service, or run a global
 * action, while 0 or any other value does nothing. Intents that reach the shared launch at the end
 * get NEW_TASK, which is required when a service starts an activity.
 */
public class RecentButtonLongClickListener implements View.OnLongClickListener {
    public final FloatingAccessibilityService service;

    public RecentButtonLongClickListener(FloatingAccessibilityService service) {
        this.service = service;
    }

    @Override
    public boolean onLongClick(View view) {
        // Each branch reads the preference again, and the default 0 means no shortcut has been
        // chosen.
        if (this.service.prefs.getInt("recent_pos", 0) != 0) {
            Intent intent;
            if (this.service.prefs.getInt("recent_pos", 0) == 1) {
                intent = new Intent("android.settings.SETTINGS");
            } else if (this.service.prefs.getInt("recent_pos", 0) == 2) {
                // Camera, quick settings, split screen, voice command and power dialog return
                // right away and never reach the shared launch below.
                this.service.openCamera();
                return true;
            } else if (this.service.prefs.getInt("recent_pos", 0) == 3) {
                intent = new Intent("android.intent.action.WEB_SEARCH");
            } else if (this.service.prefs.getInt("recent_pos", 0) == 4) {
                intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
            } else if (this.service.prefs.getInt("recent_pos", 0) == 5) {
                // quick settings
                this.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
                return true;
            } else if (this.service.prefs.getInt("recent_pos", 0) == 6) {
                // split screen
                this.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                return true;
            } else if (this.service.prefs.getInt("recent_pos", 0) == 7) {
                intent = new Intent("android.intent.action.VOICE_COMMAND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                // Only this voice command launch is guarded, so a device with no matching handler
                // gets a toast instead of an exception.
                try {
                    this.service.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(service, "You don't have this service", Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (this.service.prefs.getInt("recent_pos", 0) == 8) {
                intent = new Intent("android.intent.action.DIAL");
            } else if (this.service.prefs.getInt("recent_pos", 0) == 9) {
                intent = new Intent("android.intent.action.QUICK_CLOCK");
            } else if (this.service.prefs.getInt("recent_pos", 0) == 10) {
                // power dialog
                this.service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                return true;
            } else {
                if (this.service.prefs.getInt("recent_pos", 0) != 11) {
                    service.prefs.getInt("recent_pos", 0);
                }
                // Any value of 11 or above, or below 0, lands here and performs no action.
                return true;
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // The settings, web search, power usage, dial and clock launches have no catch, so an
            // exception from startActivity reaches the caller.
            this.service.startActivity(intent);
        }

        // The listener returns true on every path, which marks the long press as consumed.
        return true;
    }
}

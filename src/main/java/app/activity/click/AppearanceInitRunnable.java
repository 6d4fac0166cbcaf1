package app.activity.click;

import android.graphics.PorterDuff;
import android.util.Log;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.AppearanceActivity;

public final class AppearanceInitRunnable implements Runnable {
    public final AppearanceActivity activity;

    @Override
    public final void run() {
        AppearanceActivity appearance = this.activity;
        // The current selectedColor is the fallback when no navbar colour has been saved.
        appearance.navBgImage.setColorFilter(appearance.prefs.getInt("colornavbar_navv", this.activity.selectedColor), PorterDuff.Mode.SRC_IN);
        appearance = this.activity;
        appearance.iconImage.setColorFilter(appearance.prefs.getInt("colornavbar_button", this.activity.selectedColor), PorterDuff.Mode.SRC_IN);
        // Logs the five toggle values comma-separated in a fixed order: vibrate, swipe, landscape,
        // portrait, notification.
        Log.v("togglesinit", this.activity.prefs.getBoolean("isCheckedVibrate", false) + "," + this.activity.prefs.getBoolean("isCheckedSwipe", false) + "," + this.activity.prefs.getBoolean("isCheckedLandscape", false) + "," + this.activity.prefs.getBoolean("isCheckedPortrait", false) + "," + this.activity.prefs.getBoolean("isCheckedNotification", false));
    }

    public AppearanceInitRunnable(AppearanceActivity activity) {
        this.activity = activity;
    }
}

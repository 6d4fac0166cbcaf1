/*
 * Restores the appearance screen's previews from saved preferences when run: it tints the nav bar
 * background image and the button icon image with their stored colors, then logs the five saved
 * toggle flags under one tag.
 */
package app.activity.click;

import android.graphics.PorterDuff;
import android.util.Log;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.AppearanceActivity;

public final class AppearanceInitRunnable implements Runnable {
    public final AppearanceActivity activity;

    @Override
    public final void run() {
        // SRC_IN keeps each image's shape but replaces its color, and a missing color key falls
        // back to the activity's selectedColor.
        this.activity.navBgImage.setColorFilter(this.activity.preference.getInt("colornavbar_navv", this.activity.selectedColor), PorterDuff.Mode.SRC_IN);
        this.activity.iconImage.setColorFilter(this.activity.preference.getInt("colornavbar_button", this.activity.selectedColor), PorterDuff.Mode.SRC_IN);
        Log.v("togglesinit", this.activity.preference.getBoolean("isCheckedVibrate", false) + "," + this.activity.preference.getBoolean("isCheckedSwipe", false) + "," + this.activity.preference.getBoolean("isCheckedLandscape", false) + "," + this.activity.preference.getBoolean("isCheckedPortrait", false) + "," + this.activity.preference.getBoolean("isCheckedNotification", false));
    }

    public AppearanceInitRunnable(AppearanceActivity activity) {
        this.activity = activity;
    }
}

package app.navbar.ui2;

import android.graphics.PorterDuff;
import android.util.Log;

/**
 * Runs after a delay posted from onViewCreated and reapplies the saved colours to the preview images.
 */
public class ColorRestoreTask implements Runnable {

    public final SettingFragment callback;
    public ColorRestoreTask(SettingFragment callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // Reads the keys "colornavbar_navv" and "colornavbar_button", which the picker writes.
        // If those keys are absent, navColor is used.
        callback.navBgColorImage.setColorFilter(callback.prefs.getInt(
                "colornavbar_navv", callback.navColor),
                PorterDuff.Mode.SRC_IN);
        callback.buttonColorImage.setColorFilter(callback.prefs.getInt(
                "colornavbar_button", callback.navColor),
                PorterDuff.Mode.SRC_IN);
        // These values are only logged. The toggles themselves are not changed here.
        boolean vibrateChecked = callback.prefs.getBoolean("isCheckedVibrate", false);
        boolean swipeChecked = callback.prefs.getBoolean("isCheckedSwipe", false);
        boolean landscapeChecked = callback.prefs.getBoolean("isCheckedLandscape", false);
        boolean portraitChecked = callback.prefs.getBoolean("isCheckedPortrait", false);
        boolean notificationChecked = callback.prefs.getBoolean("isCheckedNotification", false);
        Log.v("togglesinit", vibrateChecked + "," + swipeChecked + "," + landscapeChecked + ","
                + portraitChecked + "," + notificationChecked);
    }
}

/*
 * Saves the main options screen's opacity slider on every change and tells the nav bar to restyle.
 * It stores the value, writes the activity's current toggle fields into the same preferences, and
 * sends a "styling_navbar" broadcast once the preferences are committed.
 */
package app.activity.click;

import android.content.Intent;
import android.widget.SeekBar;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.MainOptionActivity;

import java.util.Objects;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainOptionActivity activity;

    public OpacitySeekBarListener(MainOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        this.activity.meditor.putInt("init_progress_opacity_seek", progress);
        // The stored opacity is offset by 50, so progress 0 saves 50 and progress 30 saves 80.
        this.activity.meditor.putInt("opacity_progress", 50 + progress);
        this.activity.meditor.apply();
        this.activity.lastValue = "HideOption_opacity";
        Objects.requireNonNull(activity);
        activity.intentset = new Intent("styling_navbar");
        activity.meditor.putString("which", "Setting");
        activity.meditor.putString("setting_sub", activity.lastValue);
        this.activity.meditor.putBoolean("isCheckedVibrate", this.activity.isVibrateCheck);
        this.activity.meditor.putBoolean("isCheckedSwipe", this.activity.isSwipeCheck);
        this.activity.meditor.putBoolean("isCheckedLandscape", this.activity.isLandscapeCheck);
        this.activity.meditor.putBoolean("isCheckedPortrait", this.activity.isPortraitCheck);
        this.activity.meditor.putBoolean("isCheckedNotification", this.activity.isToastCheck);
        this.activity.meditor.putBoolean("isCheckedVertical", this.activity.isVerticalCheck);
        // commit() finishes the write before the broadcast below, so a receiver that reads these
        // keys sees the new values.
        this.activity.meditor.commit();
        this.activity.sendBroadcast(activity.intentset);
    }

    @Override
    public void onStartTrackingTouch(SeekBar sb) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {
    }
}

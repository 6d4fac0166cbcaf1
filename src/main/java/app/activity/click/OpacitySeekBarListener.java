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
        // The stored opacity is offset by 50, so progress 30 saves 80.
        this.activity.prefsEditor.putInt("init_progress_opacity_seek", progress);
        this.activity.prefsEditor.putInt("opacity_progress", 50 + progress);
        // apply() queues the write; the full set is committed below.
        this.activity.prefsEditor.apply();
        this.activity.defaultText = "HideOption_opacity";
        Objects.requireNonNull(activity);
        activity.broadcastIntent = new Intent("styling_navbar");
        // "which" and "setting_sub" tell the receiver of "styling_navbar" what changed.
        activity.prefsEditor.putString("which", "Setting");
        activity.prefsEditor.putString("setting_sub", activity.defaultText);
        // All toggles are re-saved from the activity's current flags on every progress change.
        this.activity.prefsEditor.putBoolean("isCheckedVibrate", this.activity.vibrateChecked);
        this.activity.prefsEditor.putBoolean("isCheckedSwipe", this.activity.swipeChecked);
        this.activity.prefsEditor.putBoolean("isCheckedLandscape", this.activity.landscapeChecked);
        this.activity.prefsEditor.putBoolean("isCheckedPortrait", this.activity.portraitChecked);
        this.activity.prefsEditor.putBoolean("isCheckedNotification", this.activity.notificationChecked);
        this.activity.prefsEditor.putBoolean("isCheckedVertical", this.activity.verticalChecked);
        // Committed synchronously before the broadcast so the receiver reads the new values.
        this.activity.prefsEditor.commit();
        this.activity.sendBroadcast(activity.broadcastIntent);
    }

    @Override
    public void onStartTrackingTouch(SeekBar sb) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {
    }
}

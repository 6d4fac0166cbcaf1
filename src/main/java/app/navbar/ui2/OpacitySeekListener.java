/*
 * Persists the opacity slider on each change, then broadcasts the change through
 * SettingFragment.saveSettings under the sub-key "HideOption_opacity".
 */
package app.navbar.ui2;

import android.widget.SeekBar;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingFragment callback;

    public OpacitySeekListener(SettingFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        callback.prefsEditor.putInt("init_progress_opacity_seek", progress);
        // Opacity is the position plus 50, so the slider range 0..205 maps to 50..255; for
        // example, position 100 stores 150.
        callback.prefsEditor.putInt("opacity_progress", progress + 50);
        callback.prefsEditor.apply();
        callback.settingSub = "HideOption_opacity";
        callback.saveSettings();
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

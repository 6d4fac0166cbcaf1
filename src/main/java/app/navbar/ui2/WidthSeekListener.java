/*
 * Persists the width slider on each change: it shows the position as a percentage, stores the raw
 * position and a pixel width, then broadcasts through saveSettings under "Appearance_width".
 */
package app.navbar.ui2;

import android.widget.SeekBar;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

public class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingFragment callback;

    public WidthSeekListener(SettingFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider maximum is 100, so on any display wider than 100 px every position passes
        // this check.
        if (progress < callback.screenWidth) {
            callback.progressIndicatorHeight.setText(progress + "%");
            callback.prefsEditor.putInt("init_progress_seek2", progress);
            // width_progress is navdimen in pixels plus 1.25 per step; for example, navdimen 100
            // px and progress 40 store 150.
            double widthProg = (double) progress * 1.25;
            double navWidthDefault = callback.getResources().getDimension(R.dimen.navdimen);
            callback.prefsEditor.putInt("width_progress",
                    (int) (navWidthDefault + widthProg));
            callback.prefsEditor.apply();
            callback.settingSub = "Appearance_width";
            callback.saveSettings();
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Makes a click on the options screen's back control behave like the system back key by calling
 * onBackPressed on the stored activity.
 */
package app.activity.click;

import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.OptionsActivity;

public final class OptionsBackClickListener implements View.OnClickListener {
    public final OptionsActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public OptionsBackClickListener(OptionsActivity activity) {
        this.activity = activity;
    }
}

/*
 * Sends a click on the button option to the customize activity's showAdThenOpen, tagged with the
 * key "button", in the same way as the background and gif listeners.
 */
package app.activity.click;

import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomizeActivity;

public final class CustomizeButtonClickListener implements View.OnClickListener {
    public final CustomizeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showAdThenOpen("button");
    }

    public CustomizeButtonClickListener(CustomizeActivity activity) {
        this.activity = activity;
    }
}

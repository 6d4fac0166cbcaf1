/*
 * Sends a click on the background option to the customize activity's showAdThenOpen, tagged with
 * the key "bg"; the gif and button listeners do the same with their own keys.
 */
package app.activity.click;

import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomizeActivity;

public final class CustomizeBackgroundClickListener implements View.OnClickListener {
    public final CustomizeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showAdThenOpen("bg");
    }

    public CustomizeBackgroundClickListener(CustomizeActivity activity) {
        this.activity = activity;
    }
}

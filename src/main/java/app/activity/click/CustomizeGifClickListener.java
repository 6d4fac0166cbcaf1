/*
 * Sends a click on the gif option to the customize activity's showAdThenOpen, tagged with the key
 * "gif", in the same way as the other option listeners.
 */
package app.activity.click;

import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomizeActivity;

public final class CustomizeGifClickListener implements View.OnClickListener {
    public final CustomizeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showAdThenOpen("gif");
    }

    public CustomizeGifClickListener(CustomizeActivity activity) {
        this.activity = activity;
    }
}

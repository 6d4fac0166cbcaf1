/*
 * Closes the custom nav bar screen on any click by finishing the activity passed to the
 * constructor, with no other work done.
 */
package app.activity.click;

import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomNavBarActivity;

public class CustomNavBarCloseClickListener implements View.OnClickListener {
    public final CustomNavBarActivity activity;

    public CustomNavBarCloseClickListener(CustomNavBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

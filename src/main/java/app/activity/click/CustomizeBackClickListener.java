/*
 * Makes a click on the customize screen's back control behave like the system back key by calling
 * onBackPressed on the stored activity.
 */
package app.activity.click;

import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomizeActivity;

public final class CustomizeBackClickListener implements View.OnClickListener {
    public final CustomizeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public CustomizeBackClickListener(CustomizeActivity activity) {
        this.activity = activity;
    }

}

/*
 * Opens the privacy address from the shared ad config in any app that handles a view intent. If no
 * app can handle it, the click does nothing.
 */
package app.activity.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

import app.ads.AdManager;

import java.util.Objects;

public final class StartPrivacyClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);

        try {
            // AdManager.adConfig is read at click time, so it must already be set when the user
            // taps.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdManager.adConfig.privacy)));
        } catch (ActivityNotFoundException e) {
        }
    }

    public StartPrivacyClickListener(StartActivity activity) {
        this.activity = activity;
    }
}

/*
 * Opens a share chooser with a plain-text invite. The app name is the subject and a store link is
 * the body.
 */
package app.activity.click;

import android.content.Intent;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

import java.util.Objects;

public final class StartShareClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // The link is built from a fixed package string rather than getPackageName(), so it does
        // not follow a changed application id.
        String shareMessage = "\nPlease try this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.renretor.softkeys.navgesture.recentbutton.smartnavigation" + "\n";

        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", shareMessage);
            // Any exception from building or starting the chooser is ignored, so a failed share
            // gives the user no message.
            activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }
    }

    public StartShareClickListener(StartActivity activity) {
        this.activity = activity;
    }
}

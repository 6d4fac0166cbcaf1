/*
 * Sends the user to this app's store listing. It tries the market scheme first and falls back to
 * the web details page when no app claims that scheme.
 */
package app.activity.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

import java.util.Objects;

public final class StartRateClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        String marketUrl = "market://details?id=";
        marketUrl = marketUrl + activity.getPackageName();
        Uri uri = Uri.parse(marketUrl);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NEW_DOCUMENT exists only from Lollipop, so older devices get just NO_HISTORY and
        // MULTIPLE_TASK on the market intent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK : Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        intent.addFlags(flags);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries no flags and is not wrapped in a try, so a failure here
            // propagates to the caller.
            activity.startActivity(
                    new Intent("android.intent.action.VIEW",
                            Uri.parse(
                                    "http://play.google.com/store/apps/details?id=" + activity.getPackageName()))
            );
        }

    }

    public StartRateClickListener(StartActivity activity) {
        this.activity = activity;
    }
}

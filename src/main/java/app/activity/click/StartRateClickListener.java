package app.activity.click;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.StartActivity;

import app.util.IndexedNames;

import java.util.Objects;

public final class StartRateClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        String marketUrl = "market://details?id=";
        marketUrl = marketUrl + activity.getPackageName();
        Uri uri = Uri.parse(marketUrl);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The two flag sets differ by one bit chosen by API level; both stay in a new task.
        int flags = Build.VERSION.SDK_INT >= 21 ? 1208483840 : 1207959552;
        intent.addFlags(flags);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(
                    new Intent("android.intent.action.VIEW",
                            Uri.parse(IndexedNames.builderOf(
                                    "http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString()))
            );
        }

    }

    public StartRateClickListener(StartActivity activity) {
        this.activity = activity;
    }
}

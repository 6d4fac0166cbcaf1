/*
 * Handles "hide_navbar" and "show_navbar" broadcasts by writing navbar settings to the "Shared
 * Pref FloatingNavBar" preferences and then broadcasting "styling_navbar" so receivers can read
 * them. Hiding only applies when isCheckedNotification is true, showing always applies, and any
 * other action is only logged.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class RecieverNotification extends BroadcastReceiver {

    public SharedPreferences preferenceNotification;

    public SharedPreferences.Editor editor;

    /**
     * Carries the requested state from onReceive into sendStyleBroadcast as the "hide" value.
     */
    public boolean navbarHidden;

    public Intent stylingIntent;

    public final void sendStyleBroadcast(Context context) {
        editor = preferenceNotification.edit();
        editor.putString("which", "Setting");
        editor.putString("setting_sub", "Option_notification");
        editor.putString("noty", "noty");
        editor.putBoolean("hide", navbarHidden);
        stylingIntent = new Intent("styling_navbar");
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // readers in this process see the new values by the time the broadcast arrives.
        editor.apply();
        context.sendBroadcast(stylingIntent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("NotificationService", "" + intent.getAction());
        String action = intent.getAction();

        preferenceNotification = context.getSharedPreferences(
                "Shared Pref FloatingNavBar",
                Context.MODE_PRIVATE);

        if ("hide_navbar".equals(action)) {
            Log.v("shuffTest", "Pressed YES");

            // The flag defaults to false, so hiding is ignored until it has been enabled.
            if (!preferenceNotification.getBoolean("isCheckedNotification", false))
                return;


            navbarHidden = true;
            sendStyleBroadcast(context);
        } else if ("show_navbar".equals(action)) {
            Log.v("shuffTest", "Pressed NO");
            navbarHidden = false;
            sendStyleBroadcast(context);
        }
    }
}

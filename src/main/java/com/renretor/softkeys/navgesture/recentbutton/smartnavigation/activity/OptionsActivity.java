/*
 * Shows six option toggles (vibration, swipe, portrait, landscape, notification and vertical bar),
 * loaded from the same "Shared Pref FloatingNavBar" preferences that MainOptionActivity reads.
 * Each click copies its toggle's state into a boolean field, sets lastValue to an "Option_" name
 * and calls saveSettings. saveSettings writes all six fields plus "which" = "Setting" and
 * "setting_sub" = lastValue, commits, and sends the "styling_navbar" broadcast. The notification
 * toggle also posts or cancels an ongoing notification whose hide and show actions go to
 * RecieverNotification. The fields must be loaded in onCreate before any click, since every save
 * writes all six.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import app.ads.AdManager;
import app.activity.click.OptionsBackClickListener;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.receivers.RecieverNotification;

public class OptionsActivity extends AppCompatActivity implements View.OnClickListener {

    public ToggleButton vibratechk;
    public ToggleButton swipetoggle;
    public ImageView setbck;
    public ToggleButton verticalbartoggle;
    public ToggleButton portraittoggle;
    public ToggleButton landscapetoggle;
    public ToggleButton nottoggle;

    public boolean isLandscapeCheck = false;
    public boolean isToastCheck = false;
    public boolean isPortraitCheck = false;
    public boolean isSwipeCheck = false;
    public boolean isVerticalCheck = false;
    public boolean isVibrateCheck = false;
    public SharedPreferences msharedpref;
    public SharedPreferences.Editor meditor;

    /**
     * The channel id handed to NotificationCompat.Builder. The id 7 passed to notify and cancel in
     * updateNotification is a separate integer.
     */
    public String notificationChannelId = "7";


    public AdManager adManager;
    public LinearLayout bottomBanner;
    public String lastValue = "";

    /**
     * Builds the notification on every call, even when flag is false and the notification is only
     * cancelled. Both notify and cancel use id 7, so repeated true calls replace one notification
     * rather than adding more. flag is a boxed Boolean, so a null argument throws when it is
     * unboxed at the if.
     */
    public final void updateNotification(Context context, Boolean flag) {



        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notificaton);
        remoteViews.setTextViewText(R.id.titlenoty, "Hide Navigation Bar");


        Intent hideIntent = new Intent("hide_navbar");
        hideIntent.putExtra("hide", "hide");
        hideIntent.setClass(this, RecieverNotification.class);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with these
        // ones. FLAG_IMMUTABLE prevents the receiving side from filling in the intent.
        PendingIntent hidePendingIntent = PendingIntent.getBroadcast(this, 123, hideIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent showbuttonintent = new Intent("show_navbar");
        showbuttonintent.putExtra("show", "show");
        showbuttonintent.setClass(this, RecieverNotification.class);
        // The show action uses request code 1234 and the "show_navbar" action, so it stays a
        // separate PendingIntent from the hide one.
        PendingIntent showbuttonintentp = PendingIntent.getBroadcast(this, 1234, showbuttonintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelId);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText("Hide privatenavigation bar");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setBadgeIconType(R.mipmap.ic_launcher);

        Intent settingsIntent = new Intent(context, SettingActivity.class);
        // Tapping the body of the notification opens SettingActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, settingsIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);


        // This later call replaces the PRIORITY_HIGH set above, so the notification is built with
        // default priority.
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // setAutoCancel(false) turns auto-cancel off here. setOngoing(true), set below, makes it
        // ongoing, so the user cannot swipe the notification away.
        builder.setAutoCancel(false);
        builder.addAction(1, "hide", hidePendingIntent);
        builder.addAction(0, "show", showbuttonintentp);
        builder.setOngoing(true);


        Notification notification = builder.build();
        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        if (flag) {
            notificationManager.notify(7, notification);
        } else {
            notificationManager.cancel(7);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_options);
        adManager = new AdManager(this);
        bottomBanner = (LinearLayout) findViewById(R.id.bannerbottom);
        adManager.loadBannerAd(bottomBanner);

        msharedpref = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        meditor = msharedpref.edit();
        setbck = (ImageView) findViewById(R.id.ivBack);
        setbck.setOnClickListener(new OptionsBackClickListener(this));
        vibratechk = (ToggleButton) findViewById(R.id.vibratetoggle);
        swipetoggle = (ToggleButton) findViewById(R.id.swipetoggle);
        portraittoggle = (ToggleButton) findViewById(R.id.portraittoggle);
        landscapetoggle = (ToggleButton) findViewById(R.id.landscapetoggle);
        nottoggle = (ToggleButton) findViewById(R.id.notificationtoggle);
        verticalbartoggle = (ToggleButton) findViewById(R.id.verticalbartoggle);

        // Each flag defaults to false, so a first launch shows every toggle off, and the first
        // save writes false for every option not yet touched.
        isVibrateCheck = msharedpref.getBoolean("isCheckedVibrate", false);
        isSwipeCheck = msharedpref.getBoolean("isCheckedSwipe", false);
        isLandscapeCheck = msharedpref.getBoolean("isCheckedLandscape", false);
        isPortraitCheck = msharedpref.getBoolean("isCheckedPortrait", false);
        isToastCheck = msharedpref.getBoolean("isCheckedNotification", false);
        isVerticalCheck = msharedpref.getBoolean("isCheckedVertical", false);

        vibratechk.setChecked(msharedpref.getBoolean("isCheckedVibrate", false));
        swipetoggle.setChecked(isSwipeCheck);
        portraittoggle.setChecked(isPortraitCheck);
        landscapetoggle.setChecked(isLandscapeCheck);
        nottoggle.setChecked(isToastCheck);
        verticalbartoggle.setChecked(isVerticalCheck);

        // Listeners are attached after the toggles are restored, and setChecked does not fire
        // OnClickListener anyway, so restoring state triggers no save or broadcast.
        vibratechk.setOnClickListener(this);
        swipetoggle.setOnClickListener(this);
        portraittoggle.setOnClickListener(this);
        landscapetoggle.setOnClickListener(this);
        nottoggle.setOnClickListener(this);
        verticalbartoggle.setOnClickListener(this);
    }

    public Intent intentset;

    /**
     * Writes every option, not only the changed one, then commits synchronously before
     * broadcasting. A receiver reading the preferences on "styling_navbar" therefore finds all six
     * values, with setting_sub naming the last changed option, for example "Option_swipe" after
     * the swipe toggle.
     */
    public void saveSettings() {
        intentset = new Intent("styling_navbar");
        meditor.putString("which", "Setting");
        meditor.putString("setting_sub", lastValue);
        meditor.putBoolean("isCheckedVibrate", isVibrateCheck);
        meditor.putBoolean("isCheckedSwipe", isSwipeCheck);
        meditor.putBoolean("isCheckedLandscape", isLandscapeCheck);
        meditor.putBoolean("isCheckedPortrait", isPortraitCheck);
        meditor.putBoolean("isCheckedNotification", isToastCheck);
        meditor.putBoolean("isCheckedVertical", isVerticalCheck);
        meditor.commit();
        this.sendBroadcast(intentset);
    }

    /**
     * Only the six toggles use this listener; the back image has its own OptionsBackClickListener.
     * Each case copies isChecked into its field and sets lastValue before saving.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vibratetoggle:
                if (vibratechk.isChecked()) {
                    isVibrateCheck = true;
                } else {
                    isVibrateCheck = false;
                }

                lastValue = "Option_vibration";
                saveSettings();
                break;

            case R.id.swipetoggle:
                if (swipetoggle.isChecked()) {
                    isSwipeCheck = true;
                } else {
                    isSwipeCheck = false;
                }

                lastValue = "Option_swipe";
                saveSettings();
                break;

            case R.id.portraittoggle:
                if (portraittoggle.isChecked()) {
                    isPortraitCheck = true;
                } else {
                    isPortraitCheck = false;
                }

                lastValue = "Option_portrait";
                saveSettings();
                break;

            case R.id.landscapetoggle:
                if (landscapetoggle.isChecked()) {
                    isLandscapeCheck = true;
                } else {
                    isLandscapeCheck = false;
                }

                lastValue = "Option_landscape";
                saveSettings();
                break;

            // Posts the notification when the toggle is checked and cancels id 7 when it is
            // unchecked. Both happen before the preference is written and the broadcast is sent.
            case R.id.notificationtoggle:
                if (nottoggle.isChecked()) {
                    isToastCheck = true;
                    updateNotification(this, true);
                } else {
                    isToastCheck = false;
                    updateNotification(this, false);
                }
                meditor.putBoolean("isCheckedNotification", isToastCheck);
                meditor.apply();

                lastValue = "Option_notification";
                saveSettings();
                break;
            case R.id.verticalbartoggle:
                if (verticalbartoggle.isChecked()) {
                    isVerticalCheck = true;
                } else {
                    isVerticalCheck = false;
                }

                lastValue = "Option_vertical";
                saveSettings();
                break;
        }
    }
}

/*
 * Settings screen for a custom navigation bar. onViewCreated creates the notification channel,
 * opens the "Shared Pref FloatingNavBar" preferences, finds the views, restores the toggles and
 * sliders from stored keys and only then attaches the listeners. Each later change (a toggle, a
 * colour pick or a slider move) updates a public field or preference, sets settingSub to name the
 * change and calls saveSettings. saveSettings writes all six toggle flags and sends a
 * "styling_navbar" broadcast. The helper listener classes in this package work directly on this
 * fragment's public fields, so prefs, prefsEditor and context must already be set by onViewCreated
 * when any of them fires.
 */
package app.navbar.ui2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.SettingActivity;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.receivers.RecieverNotification;

/**
 * The fragment itself handles clicks on the two colour layouts and the six toggles, and seek
 * events for the height slider only; the width and opacity sliders use their own listener classes.
 */
public class SettingFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned only in onViewCreated; every handler here and in the helper classes reads through
     * it, so they rely on the view having been created.
     */
    public SharedPreferences prefs;
    /**
     * One editor is reused for every write. apply() and commit() both save everything put on it so
     * far, so a value queued by one handler is written by the next apply or commit.
     */
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout navBgColorLayout, colorButtonLayout;
    public ImageView navBgColorImage, buttonColorImage;
    public SeekBar heightSeekBar, widthSeekBar, opacitySeekBar;
    /**
     * Taken from the view in onViewCreated; saveSettings sends its broadcast through it and the
     * colour picker is built with it.
     */
    public Context context;
    public TextView progressIndicator, progressIndicatorHeight, firstIndicator, secondIndicator;
    public ToggleButton vibrateToggle, swipeToggle, landscapeToggle, notificationToggle, portraitToggle, verticalToggle;
    /**
     * These six flags mirror the toggles; saveSettings writes all of them on every call, so
     * changing one toggle rewrites them all.
     */
    public boolean landscapeEnabled = false;
    public boolean notificationEnabled = false;
    public boolean portraitEnabled = false;
    public boolean swipeEnabled = false;
    public boolean verticalEnabled = false;
    public boolean vibrateEnabled = false;
    /**
     * Rebuilt on each saveSettings call.
     */
    public Intent stylingIntent;
    /**
     * Default for colour lookups. Every colour chosen in the picker overwrites it, so after a pick
     * it becomes the fallback for both colour keys.
     */
    public int navColor = Color.BLACK;
    /**
     * The same id is used for the notification channel created in onViewCreated and for the builder in
     * showNotification, so both must stay in step.
     */
    public String channelId = "7";
    /**
     * Label of the most recent change, stored as "setting_sub". Handlers set it just before
     * saving; the delayed height save reads it when it runs, so a change made within those 100 ms
     * replaces it.
     */
    public String settingSub = "";

    /**
     * Pixel width of the whole system display, read once when the fragment object is built; the
     * height slider's maximum and percentage are derived from it.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the layout root's layout_* attributes are not resolved
        // against container; the fragment manager attaches the returned view.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_setting, null);
    }

    /**
     * Stores "which" = "Setting", the current settingSub and the six toggle flags, then broadcasts
     * "styling_navbar".
     */
    public void saveSettings() {
        stylingIntent = new Intent("styling_navbar");
        prefsEditor.putString("which", "Setting");
        prefsEditor.putString("setting_sub", settingSub);

        prefsEditor.putBoolean("isCheckedVibrate", vibrateEnabled);
        prefsEditor.putBoolean("isCheckedSwipe", swipeEnabled);
        prefsEditor.putBoolean("isCheckedLandscape", landscapeEnabled);
        prefsEditor.putBoolean("isCheckedPortrait", portraitEnabled);
        prefsEditor.putBoolean("isCheckedNotification", notificationEnabled);
        prefsEditor.putBoolean("isCheckedVertical", verticalEnabled);
        // commit() finishes the write before the broadcast is sent, so anything handling
        // "styling_navbar" and reading this preference file sees the new values.
        prefsEditor.commit();
        context.sendBroadcast(stylingIntent);


    }

    /**
     * colorButton is a view id that picks the preference key: colorpicker_nav_bg stores the colour
     * under "colornavbar_navv", colorpicker_btn under "colornavbar_button", the keys the bar reads.
     */
    public final void showColorPicker(final int colorButton) {
        final c.d.a.g.c_2 pickerBuilder =
                new c.d.a.g.c_2(context);
        pickerBuilder.a.setTitle("Choose color");

        // Seeds h[0] with the colour stored under the key that colorButton selects, falling back
        // to navColor when the key is absent.
        pickerBuilder.h[0] =
                prefs.getInt(colorButton == R.id.colorpicker_nav_bg ? "colornavbar_navv" : "colornavbar_button", navColor);
        c.d.a.h.c_2 renderer = b.t.a_2.n(
                c.d.a.c_2.b_2.FLOWER);
        pickerBuilder.c.setRenderer(renderer);
        pickerBuilder.c.setDensity(12);
        pickerBuilder.c.C.add(new c.d.a.e() {
            @Override
            public void a(int i) {

            }
        });

        // Receives the chosen colour. It stores the colour under the key for colorButton, tints
        // the matching preview and saves with a settingSub that names which colour changed.
        c.d.a.g.a_2 selectedCallback =
                new c.d.a.g.a_2() {
                    @Override
                    public void a(DialogInterface dialogInterface,
                                  int colour, Integer[] allColours) {
                        // navColor now holds the new colour, so it becomes the default for later
                        // lookups of either key.
                        navColor = colour;
                        String colorKey = colorButton == R.id.colorpicker_nav_bg ? "colornavbar_navv" : "colornavbar_button";
                        Log.e("COLOR", "onClick: " + colorKey);
                        prefsEditor.putInt(colorKey, navColor);
                        prefsEditor.apply();
                        if (colorButton == R.id.colorpicker_nav_bg) {
                            settingSub = "Appearance_navbar_color";
                            navBgColorImage.setColorFilter(colour,
                                    PorterDuff.Mode.SRC_IN);
                            // A plain background colour clears isCheckedImage and
                            // isCheckedGradient. These two values are only put on the editor here;
                            // the commit inside saveSettings below writes them.
                            prefsEditor.putBoolean("isCheckedImage", false);
                            prefsEditor.putBoolean("isCheckedGradient", false);

                        } else {
                            settingSub = "Appearance_icon_color";
                            buttonColorImage.setColorFilter(colour,
                                    PorterDuff.Mode.SRC_IN);
                        }
                        saveSettings();
                    }
                };
        AlertDialog.Builder dialogBuilder = pickerBuilder.a;
        // The selected-colour callback is handed to the positive button's listener together with
        // pickerBuilder.
        c.d.a.g.b_2 okListener = new c.d.a.g.b_2(pickerBuilder, selectedCallback);
        dialogBuilder.setPositiveButton("ok", okListener);
        // The empty listener still makes a cancel button appear; AlertDialog dismisses itself on a
        // button press, so cancelling saves nothing.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        dialogBuilder.setNegativeButton("cancel", cancelListener);
        pickerBuilder.a().show();

    }

    /**
     * show true posts notification 7 with hide and show actions; false cancels it.
     */
    public final void showNotification(Context context, Boolean show) {

        // Custom notification layout, built but not attached to the notification
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notificaton);
        remoteViews.setTextViewText(R.id.titlenoty, "Hide Navigation Bar");

        // Broadcast intents for the "hide" and "show" notification actions
        Intent hideIntent = new Intent("hide_navbar");
        hideIntent.putExtra("hide", "hide");
        // The explicit class delivers the broadcast only to RecieverNotification, carrying the
        // "hide_navbar" action and the "hide" extra.
        hideIntent.setClass(getContext(), RecieverNotification.class);
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent on each
        // call. Request codes 123 and 1234 keep hide and show apart.
        PendingIntent hidebutton = PendingIntent.getBroadcast(
                getActivity(),
                123,
                hideIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        Intent showIntent = new Intent("show_navbar");
        showIntent.putExtra("show", "show");
        showIntent.setClass(getContext(), RecieverNotification.class);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, this.channelId);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText("Hide privatenavigation bar");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setBadgeIconType(R.mipmap.ic_launcher);
        Intent notificationIntent = new Intent(context, SettingActivity.class);
        // Tapping the notification body opens SettingActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);
        // This replaces the PRIORITY_HIGH set above. On Android O and later the channel's
        // importance applies in place of this priority.
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(false);

        builder.addAction(1, "hide", hidebutton);
        PendingIntent showbutton = PendingIntent.getBroadcast(
                getActivity(),
                1234,
                showIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        builder.addAction(0, "show", showbutton);
        // Ongoing means the user cannot swipe the notification away; it stays until the toggle-off
        // path calls cancel(7).
        builder.setOngoing(true);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (show) {
            // The same id 7 is used for notify and cancel, so a repeated show replaces the
            // existing notification and hide removes it.
            notificationManager.notify(7, builder.build());
        } else {
            notificationManager.cancel(7);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();

        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // reset its importance, so running this on each view creation keeps any change the user
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    /* name= */getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel is for notification");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Every listener in this package and ColorRestoreTask reads and writes through prefs and
        // prefsEditor, which are set only here.
        prefs = view.getContext().getSharedPreferences("Shared Pref FloatingNavBar",
                Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        LinearLayout navButton = view.findViewById(R.id.ll_navigation_button);
        // The three navigation rows open CustomNavBarActivity on pages "1", "2" and "4" through
        // the small listener classes.
        navButton.setOnClickListener(new NavButtonClickListener(this));
        LinearLayout navBg = view.findViewById(R.id.ll_navigation_bg);
        navBg.setOnClickListener(new NavBgClickListener(this));
        LinearLayout actionbtn = view.findViewById(R.id.ll_action);
        actionbtn.setOnClickListener(new ActionClickListener(this));
        navBgColorLayout = view.findViewById(R.id.colorpicker_nav_bg);
        colorButtonLayout = view.findViewById(R.id.colorpicker_btn);
        navBgColorImage = view.findViewById(R.id.imgview_nav_bg);
        buttonColorImage = view.findViewById(R.id.imgview_btn);
        heightSeekBar = view.findViewById(R.id.navbar_height);
        widthSeekBar = view.findViewById(R.id.navbar_width);
        progressIndicator = view.findViewById(R.id.progress_indicator);
        progressIndicatorHeight = view.findViewById(R.id.progress_indicator_height);
        firstIndicator = view.findViewById(R.id.indicator1);
        secondIndicator = view.findViewById(R.id.indicator2);
        opacitySeekBar = view.findViewById(R.id.opacityseek);
        vibrateToggle = view.findViewById(R.id.vibratetoggle);
        swipeToggle = view.findViewById(R.id.swipetoggle);
        landscapeToggle = view.findViewById(R.id.landscapetoggle);
        notificationToggle = view.findViewById(R.id.notificationtoggle);
        portraitToggle = view.findViewById(R.id.portraittoggle);
        verticalToggle = view.findViewById(R.id.verticalbartoggle);
        // Every flag defaults to false when its key has never been saved.
        vibrateEnabled = prefs.getBoolean("isCheckedVibrate", false);
        swipeEnabled = prefs.getBoolean("isCheckedSwipe", false);
        landscapeEnabled = prefs.getBoolean("isCheckedLandscape", false);
        portraitEnabled = prefs.getBoolean("isCheckedPortrait", false);
        notificationEnabled = prefs.getBoolean("isCheckedNotification", false);
        verticalEnabled = prefs.getBoolean("isCheckedVertical", false);


        // setChecked does not fire an OnClickListener, so restoring the toggles here neither saves
        // nor broadcasts.
        vibrateToggle.setChecked(prefs.getBoolean("isCheckedVibrate", false));
        swipeToggle.setChecked(swipeEnabled);
        portraitToggle.setChecked(portraitEnabled);
        landscapeToggle.setChecked(landscapeEnabled);
        notificationToggle.setChecked(notificationEnabled);
        verticalToggle.setChecked(verticalEnabled);

        widthSeekBar.setMax(100);
        opacitySeekBar.setMax(205);
        // The maximum is two thirds of the screen width; for example, 1080 px gives 720.
        heightSeekBar.setMax((int) ((double) screenWidth / 1.5));
        // The slider position is saved apart from the opacity, which is the position plus 50 (see
        // OpacitySeekListener). With no stored value, the default of 255
        // is above the slider maximum of 205.
        opacitySeekBar.setProgress(prefs.getInt("init_progress_opacity_seek", 255));
        // The two branches differ only in the labels and in the order of calls; both restore the
        // same two keys to the same sliders.
        if (prefs.getBoolean("isCheckedVertical", false)) {
            firstIndicator.setText("Height");
            secondIndicator.setText("Width");
            // The default position is half the screen width, for example 540 on a 1080 px display.
            heightSeekBar.setProgress(prefs.getInt("init_progress", screenWidth / 2));
            widthSeekBar.setProgress(prefs.getInt("init_progress_seek2", 0));
        } else {
            firstIndicator.setText("Width");
            secondIndicator.setText("Height");
            widthSeekBar.setProgress(prefs.getInt("init_progress_seek2", 0));
            heightSeekBar.setProgress(prefs.getInt("init_progress", screenWidth / 2));
        }

        // Listeners are attached only after every setProgress and setChecked above, so restoring
        // the stored state writes no preferences and sends no broadcast.
        heightSeekBar.setOnSeekBarChangeListener(this);
        colorButtonLayout.setOnClickListener(this);
        navBgColorLayout.setOnClickListener(this);
        vibrateToggle.setOnClickListener(this);
        swipeToggle.setOnClickListener(this);
        landscapeToggle.setOnClickListener(this);
        notificationToggle.setOnClickListener(this);
        portraitToggle.setOnClickListener(this);
        verticalToggle.setOnClickListener(this);

        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener(this));

        // Posted on this thread's looper to run about 50 ms after setup. The task reads
        // navBgColorImage, buttonColorImage and prefs, all assigned above.
        new Handler().postDelayed(new ColorRestoreTask(this), 50);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Dispatches by view id. Each toggle copies its checked state into its field, sets settingSub
     * and saves; the colour layouts open the picker instead and save only when a colour is chosen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.colorpicker_nav_bg:
                showColorPicker(R.id.colorpicker_nav_bg);
                break;
            case R.id.colorpicker_btn:
                showColorPicker(R.id.colorpicker_btn);
                break;
            case R.id.vibratetoggle:
                if (vibrateToggle.isChecked()) {
                    vibrateEnabled = true;
                } else {
                    vibrateEnabled = false;
                }
                settingSub = "Option_vibration";
                saveSettings();
                break;
            case R.id.swipetoggle:
                swipeEnabled = swipeToggle.isChecked();
                settingSub = "Option_swipe";
                saveSettings();
                break;
            case R.id.portraittoggle:
                if (portraitToggle.isChecked()) {
                    portraitEnabled = true;
                } else {
                    portraitEnabled = false;
                }
                settingSub = "Option_portrait";
                saveSettings();
                break;
            case R.id.landscapetoggle:
                if (landscapeToggle.isChecked()) {
                    landscapeEnabled = true;

                } else {
                    landscapeEnabled = false;
                }
                settingSub = "Option_landscape";
                saveSettings();
                break;
            case R.id.notificationtoggle:
                if (notificationToggle.isChecked()) {
                    notificationEnabled = true;
                    // Shows or cancels notification 7 before the flag is saved.
                    showNotification(context, true);
                } else {
                    notificationEnabled = false;
                    showNotification(context, false);

                }
                // Writes isCheckedNotification now; saveSettings then writes it again with the
                // same value.
                prefsEditor.putBoolean("isCheckedNotification", notificationEnabled);
                prefsEditor.apply();
                settingSub = "Option_notification";
                saveSettings();
                break;
            // Only the slider labels swap; both sliders keep their stored keys and limits.
            case R.id.verticalbartoggle:
                if (verticalToggle.isChecked()) {
                    verticalEnabled = true;
                    firstIndicator.setText("Height");
                    secondIndicator.setText("Width");
                } else {
                    verticalEnabled = false;
                    firstIndicator.setText("Width");
                    secondIndicator.setText("Height");
                }
                settingSub = "Option_vertical";
                saveSettings();
                break;
            default:
                break;
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Serves heightSeekBar only. fromUser is not checked, so a setProgress made after the listener
     * is attached also saves. Example with screenWidth 1080: the maximum is 720, and progress 360
     * shows 50% and stores height_progress 360 + 360 = 720.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores positions above the slider maximum, which is screenWidth / 1.5.
        if (progress <= (double) screenWidth / 1.5) {
            int progressPercent = (int) (((double) progress * 100) / ((double) screenWidth / 1.5));
            progressIndicator.setText(progressPercent + "%");
            prefsEditor.putInt("init_progress", progress);
            // height_progress adds a third of the screen width (integer division), so the stored
            // height is never below screenWidth / 3.
            prefsEditor.putInt("height_progress", (progress + (screenWidth / 3)));
            Log.v("progressssss", progress + "," + screenWidth);
            prefsEditor.apply();
            settingSub = "Appearance_height";
            // Each change posts its own delayed save, so a fast drag queues several saves; each
            // one uses whatever settingSub holds when it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveSettings();
                }
            }, 100);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}

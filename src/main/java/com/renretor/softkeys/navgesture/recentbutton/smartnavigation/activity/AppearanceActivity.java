/*
 * Lets the user tune the navigation bar's look: two seek bars set its size and two color pickers
 * set the background and button colors. Each change is written to the "Shared Pref FloatingNavBar"
 * preferences file and then announced by broadcastSettings, which rewrites the stored toggle
 * flags, commits, and sends a "styling_navbar" broadcast whose only content is its action. The
 * settingSub field names the change that just happened. It must be set before broadcastSettings
 * runs, because that method stores it under "setting_sub". onCreate must run first, since it opens
 * the preferences, loads the flags and restores the seek bars before attaching their listeners.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.click.AppearanceInitRunnable;
import app.ads.AdManager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.facebook.ads.NativeAdLayout;

public class AppearanceActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public LinearLayout colorNavBgLayout;
    /**
     * Toggle flags loaded in onCreate; nothing in this class changes them, so broadcastSettings
     * stores back the values that were read there.
     */
    public boolean landscapeChecked;
    public boolean notificationChecked;
    public boolean portraitChecked;
    public SharedPreferences preference;
    public SharedPreferences.Editor editor;
    /**
     * Last color confirmed in the picker; also the fallback shown when the picker's key has no
     * stored value yet.
     */
    public int selectedColor = Color.BLACK;
    /**
     * Display width in pixels from the system resources, read once when the activity object is
     * constructed; both seek bars are scaled from it.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public SeekBar heightSeek, widthSeek;
    public TextView firstLabel, secondLabel;
    public boolean swipeChecked;
    public boolean vibrateChecked;
    public ImageView navBgImage;
    public boolean verticalChecked;
    public Intent intent;
    /**
     * Tag of the latest change, stored under setting_sub by broadcastSettings; it stays empty
     * until a control is used.
     */
    public String settingSub = "";
    public AdManager adHelper;
    public ImageView backImage;
    public ImageView iconImage;
    public LinearLayout colorBtnLayout;

    /**
     * Opens a color picker for the preference key. vid is the id of the tapped picker layout and
     * decides which preview gets tinted. Before the dialog is shown, the value stored under key is
     * written into it, or selectedColor when nothing is stored.
     */
    public final void pickColor(final int vid, final String key) {
        c.d.a.g.c_2 colorPickerDialog = new c.d.a.g.c_2(this);
        colorPickerDialog.a.setTitle("Choose color");
        colorPickerDialog.h[0] = this.preference.getInt(key, this.selectedColor);
        colorPickerDialog.c.setRenderer(b.t.a_2.n(c.d.a.c_2.b_2.FLOWER));
        colorPickerDialog.c.setDensity(12);
        colorPickerDialog.c.C.add(new c.d.a.e() {
            @Override
            public void a(int i) {
            }
        });
        // Confirmation callback: saves colorInt under key, tints the matching preview and
        // broadcasts. It is handed, together with the dialog, to the listener set as the ok
        // button.
        c.d.a.g.a_2 colorSelectedCallback = new c.d.a.g.a_2() {
            @Override
            public void a(DialogInterface dialogInterface, int colorInt, Integer[] colors) {
                AppearanceActivity.this.selectedColor = colorInt;
                Log.e("COLOR", "onClick: " + key);
                AppearanceActivity.this.editor.putInt(key, AppearanceActivity.this.selectedColor);
                AppearanceActivity.this.editor.apply();
                // Only the background picker passes colorpicker_nav_bg; any other vid, which from
                // onClick means the button picker, tints the icon preview instead.
                if (vid == R.id.colorpicker_nav_bg) {
                    AppearanceActivity.this.settingSub = "Appearance_navbar_color";
                    AppearanceActivity.this.navBgImage.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
                    // These two flags are put after the apply above, so they reach storage through
                    // the commit inside broadcastSettings.
                    AppearanceActivity.this.editor.putBoolean("isCheckedImage", false);
                    AppearanceActivity.this.editor.putBoolean("isCheckedGradient", false);
                } else {
                    AppearanceActivity.this.settingSub = "Appearance_icon_color";
                    AppearanceActivity.this.iconImage.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
                }
                AppearanceActivity.this.broadcastSettings();
            }
        };
        c.d.a.g.b_2 positiveListener = new c.d.a.g.b_2(colorPickerDialog, colorSelectedCallback);
        colorPickerDialog.a.setPositiveButton("ok", positiveListener);
        // Cancel does nothing, leaving the stored color and both previews unchanged.
        colorPickerDialog.a.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        colorPickerDialog.a().show();
    }

    /**
     * Writes which, setting_sub and the six flags, then commits synchronously so everything is on
     * disk before the broadcast goes out. The commit also flushes any puts still pending in the
     * shared editor. The intent carries only the action, so the settings travel through the
     * preferences alone.
     */
    public void broadcastSettings() {
        this.intent = new Intent("styling_navbar");
        this.editor.putString("which", "Setting");
        this.editor.putString("setting_sub", this.settingSub);
        this.editor.putBoolean("isCheckedVibrate", this.vibrateChecked);
        this.editor.putBoolean("isCheckedSwipe", this.swipeChecked);
        this.editor.putBoolean("isCheckedLandscape", this.landscapeChecked);
        this.editor.putBoolean("isCheckedPortrait", this.portraitChecked);
        this.editor.putBoolean("isCheckedNotification", this.notificationChecked);
        this.editor.putBoolean("isCheckedVertical", this.verticalChecked);
        this.editor.commit();
        sendBroadcast(this.intent);
    }

    @Override
    public void onClick(View view) {
        int viewId;
        String prefKey;
        // Maps the two picker layouts to their preference keys; the back icon closes the screen,
        // and any other id is ignored.
        switch (view.getId()) {
            case R.id.colorpicker_btn:
                viewId = R.id.colorpicker_btn;
                prefKey = "colornavbar_button";
                break;
            case R.id.colorpicker_nav_bg:
                viewId = R.id.colorpicker_nav_bg;
                prefKey = "colornavbar_navv";
                break;
            case R.id.ivBack:
                onBackPressed();
                return;
            default:
                return;
        }
        pickColor(viewId, prefKey);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_appearance);
        this.adHelper = new AdManager(this);
        this.adHelper.loadNativeAd(this, (LinearLayout) findViewById(R.id.nativead_container), (NativeAdLayout) findViewById(R.id.native_fb_ad_container));
        // Every preference write in this class goes through this one editor, so puts from
        // different handlers pile up until the next apply or commit.
        this.preference = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        this.editor = this.preference.edit();
        // Each flag defaults to false when it was never stored.
        this.vibrateChecked = this.preference.getBoolean("isCheckedVibrate", false);
        this.swipeChecked = this.preference.getBoolean("isCheckedSwipe", false);
        this.landscapeChecked = this.preference.getBoolean("isCheckedLandscape", false);
        this.portraitChecked = this.preference.getBoolean("isCheckedPortrait", false);
        this.notificationChecked = this.preference.getBoolean("isCheckedNotification", false);
        this.verticalChecked = this.preference.getBoolean("isCheckedVertical", false);
        this.heightSeek = (SeekBar) findViewById(R.id.navbar_height);
        this.widthSeek = (SeekBar) findViewById(R.id.navbar_width);
        this.firstLabel = (TextView) findViewById(R.id.indicator1);
        this.secondLabel = (TextView) findViewById(R.id.indicator2);
        this.navBgImage = (ImageView) findViewById(R.id.imgview_nav_bg);
        this.iconImage = (ImageView) findViewById(R.id.imgview_btn);
        this.colorBtnLayout = (LinearLayout) findViewById(R.id.colorpicker_btn);
        this.colorNavBgLayout = (LinearLayout) findViewById(R.id.colorpicker_nav_bg);
        this.backImage = (ImageView) findViewById(R.id.ivBack);
        this.colorBtnLayout.setOnClickListener(this);
        this.colorNavBgLayout.setOnClickListener(this);
        this.backImage.setOnClickListener(this);
        // The width bar runs from 0 to 100; its listener scales the value to pixels.
        this.widthSeek.setMax(100);
        StringBuilder sb = new StringBuilder();
        sb.append(this.screenWidth);
        sb.append("");
        // Round-trips the int through a string, so the double equals screenWidth, e.g. 1080.0.
        double screenWidthPx = Double.parseDouble(sb.toString());
        // The height bar's maximum is two thirds of the screen width: 1080 / 1.5 = 720.
        this.heightSeek.setMax((int) (screenWidthPx / 1.5d));
        // Vertical mode only swaps the two labels and the order in which the bars are set; both
        // branches restore the same stored values. The height bar defaults to half the screen
        // width, e.g. 540 on a 1080-pixel screen.
        if (this.preference.getBoolean("isCheckedVertical", false)) {
            this.firstLabel.setText("Height");
            this.secondLabel.setText("Width");
            this.heightSeek.setProgress(this.preference.getInt("init_progress", this.screenWidth / 2));
            this.widthSeek.setProgress(this.preference.getInt("init_progress_seek2", 0));
        } else {
            this.firstLabel.setText("Width");
            this.secondLabel.setText("Height");
            this.widthSeek.setProgress(this.preference.getInt("init_progress_seek2", 0));
            this.heightSeek.setProgress(this.preference.getInt("init_progress", this.screenWidth / 2));
        }
        // Listeners are attached only after the stored progress is restored, so restoring it
        // triggers no writes or broadcasts.
        this.heightSeek.setOnSeekBarChangeListener(this);
        this.widthSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Saves the raw width progress and derives width_progress in pixels as progress * 1.25
            // plus the navdimen dimension, truncated to int. With progress 40 and navdimen
            // resolving to 48 px, that gives 50 + 48 = 98.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's maximum is 100, so this check passes for every progress value on any
                // display wider than 100 pixels.
                if (progress < AppearanceActivity.this.screenWidth) {
                    AppearanceActivity.this.editor.putInt("init_progress_seek2", progress);
                    double dimension = (double) AppearanceActivity.this.getResources().getDimension(R.dimen.navdimen);
                    SharedPreferences.Editor prefEditor = AppearanceActivity.this.editor;
                    prefEditor.putInt("width_progress", (int) (((double) progress * 1.25d) + dimension));
                    AppearanceActivity.this.editor.apply();
                    AppearanceActivity.this.settingSub = "Appearance_width";
                    AppearanceActivity.this.broadcastSettings();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Runs AppearanceInitRunnable with this activity 50 ms later on the current thread's
        // looper, after onCreate has returned.
        new Handler().postDelayed(new AppearanceInitRunnable(this), 50);
    }

    /**
     * Height bar listener: stores the raw progress under init_progress, and under height_progress
     * the progress plus a third of the screen width. For progress 300 on a 1080-pixel screen, that
     * is 300 + 360 = 660.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        double screenWidthPx = Double.parseDouble(this.screenWidth + "");
        // Ignores progress above two thirds of the screen width, which matches the bar's
        // maximum.
        if (progress <= screenWidthPx / 1.5d) {
            this.preference.getBoolean("isCheckedVertical", false);
            StringBuilder percentText = new StringBuilder();
            percentText.append((int) ((double) (progress * 100) / ((double) this.screenWidth / 1.5d))).append("%");
            this.editor.putInt("init_progress", progress);
            this.editor.putInt("height_progress", progress + (this.screenWidth / 3));
            Log.v("progressssss", progress + "," + this.screenWidth);
            this.editor.apply();
            this.settingSub = "Appearance_height";
            // The broadcast is deferred 100 ms. Each accepted change posts its own runnable, so a
            // drag sends one broadcast per step, each arriving after that delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppearanceActivity.this.broadcastSettings();
                }
            }, 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

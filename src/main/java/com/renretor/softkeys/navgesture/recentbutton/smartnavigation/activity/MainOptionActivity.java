/*
 * Runs the main settings screen of the floating navigation bar: a master toggle, an opacity seek
 * bar, and three image buttons that open the appearance, customize and options screens. The toggle
 * state is written to the "Shared Pref FloatingNavBar" preferences and announced with a
 * "styling_navbar" broadcast through saveMainSetting. onCreate must set adNetwork before
 * loadInterstitial, because the load methods and their failure callbacks branch on it. The loaded
 * objects and preferredAdFailed then decide, in showAdThenOpen, whether a tap reaches openScreen
 * directly. onResume lets the screen stay open only when overlay drawing is allowed and
 * FloatingAccessibilityService is enabled.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import app.activity.click.MainOptionInterstitialCallback;
import app.activity.click.MainOptionFbInterstitialCallback;
import app.activity.click.OpacitySeekBarListener;
import app.ads.AdManager;
import app.navbar.ui2.GifThemeFragment;
import app.navbar.ui2.GradientFragment;
import app.navbar.ui2.ImageThemeFragment;

import c.f.b.a.a.f;
import c.f.b.a.a.m;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.FloatingAccessibilityService;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager.MyApplication;

import java.util.List;

public class MainOptionActivity extends AppCompatActivity implements View.OnClickListener, GradientFragment.GradientCallback, GifThemeFragment.GifToggleListener, ImageThemeFragment.ImageToggleListener {

    public String lastValue = "";
    public boolean isLandscapeCheck = false;
    public boolean isToastCheck = false;
    public boolean isPortraitCheck = false;
    public boolean isSwipeCheck = false;
    public boolean isVerticalCheck = false;
    public boolean isVibrateCheck = false;
    public SharedPreferences msharedpref;
    public SharedPreferences.Editor meditor;
    public ToggleButton toggle;
    public boolean isMainCheck;
    public FrameLayout fragmentContainer;
    public SeekBar opacityseek;
    public AlertDialog.Builder builder;
    public ImageView appearance;
    public ImageView customize;
    public ImageView options;
    public AdManager adManager;
    public LinearLayout bottomBanner;
    public c.f.b.a.a.b0.a_2 admobInterstitial;
    public c.f.b.a.a.b0.a_2 facebookInterstitial;

    /**
     * Points a non-cancelable tap-target guide at the master toggle, so a tap outside it does not
     * dismiss the guide and it ends only through onTargetClick. It is shown from onCreate when
     * isCheckedMain is stored as false, and again from onClick each time the user turns the toggle
     * off.
     */
    public final void showTutorial() {


        View tgbutton = findViewById(R.id.mainsettingtoggle);

        TapTarget guide = TapTarget.forView(tgbutton,
                "Please turn on the button",
                "After turning on the button you can access floating privatenavigation bar.");
        guide.outerCircleColor(R.color.white);
        guide.outerCircleAlpha(0.96F);
        guide.targetCircleColor(R.color.white);
        guide.titleTextSize(25);
        guide.titleTextColor(R.color.colorPrimaryDark);
        guide.descriptionTextSize(15);
        guide.descriptionTextColor(R.color.colorAccent);
        // These reassign titleTextColor and descriptionTextColor set just above; later values win.
        guide.titleTextColor(R.color.colorPrimary);
        guide.descriptionTextColor(R.color.colorPrimary);
        Typeface typeface = Typeface.SANS_SERIF;
        if (typeface == null) {
            throw new IllegalArgumentException("Cannot use a null typeface");
        }
        guide.titleTypeface(typeface);
        guide.descriptionTypeface(typeface);
        guide.dimColor(android.R.color.black);
        guide.drawShadow(true);
        guide.cancelable(false);
        guide.tintTarget(true);
        guide.transparentTarget(true);
        guide.targetRadius(40);


        TapTargetView.showFor(this, guide, new TapTargetView.Listener() {

            @Override
            public void onTargetClick(TapTargetView view) {
                view.dismiss(true);
                // setChecked does not fire the toggle's OnClickListener, so the default branch of
                // onClick never runs here. For that reason isMainCheck is set and saveMainSetting
                // is called directly, which persists and broadcasts the on state.
                toggle.setChecked(true);
                isMainCheck = true;
                saveMainSetting();

            }
        });
    }

    /**
     * Set to true only in a load-failure callback for the network that adNetwork names. After
     * that, showAdThenOpen uses the other network's object, when one is loaded, instead of opening
     * the screen at once.
     */
    public boolean preferredAdFailed = false;
    /**
     * Copied from AdManager.adConfig.showAd in onCreate and matched case-insensitively against
     * "admob" and "facebook". With any other value, loadInterstitial loads nothing and
     * showAdThenOpen opens the screen directly.
     */
    public String adNetwork;

    /**
     * Load callbacks of the two interstitial slots; the full-screen callbacks reach the screen
     * through activity.
     */
    public abstract class AdMobLoadCallback extends c.f.b.a.a.b0.b_2 {
        public final MainOptionActivity activity = MainOptionActivity.this;
    }

    public abstract class FbLoadCallback extends c.f.b.a.a.b0.b_2 {
        public final MainOptionActivity activity = MainOptionActivity.this;
    }

    /**
     * Requests an object for the adMobInter unit id; a null or empty id skips the request and
     * leaves admobInterstitial unchanged. With adNetwork "admob", a failure sets preferredAdFailed
     * and tries the facebook unit. A facebook failure chains back only when facebook is preferred,
     * so the sequence is: admob fails, facebook is tried once, then loading stops.
     */
    public final void loadAdmobInterstitial() {
        if (AdManager.adConfig.adMobInter != null && !AdManager.adConfig.adMobInter.equals("")) {
            c.f.b.a.a.f adRequest = new f(new f.a_2());
            c.f.b.a.a.b0.a_2.a(this, AdManager.adConfig.adMobInter, adRequest, new AdMobLoadCallback() {
                @Override
                public void a(m loadAdError) {
                    admobInterstitial = null;
                    if (adNetwork.equalsIgnoreCase("admob")) {
                        preferredAdFailed = true;
                        loadFacebookInterstitial();
                    }
                }

                @Override
                public void b(c.f.b.a.a.b0.a_2 interstitialAd) {
                    // The loaded object is kept for showAdThenOpen and given a
                    // MainOptionInterstitialCallback built from this load callback, whose activity
                    // field links back to this screen.
                    admobInterstitial = interstitialAd;
                    admobInterstitial.b(new MainOptionInterstitialCallback(this));
                }
            });
        }
    }

    /**
     * Works like loadAdmobInterstitial but with the fbInter unit id. With adNetwork "facebook", a
     * failure sets preferredAdFailed and tries the adMobInter unit once. That second failure does
     * not chain back, because adNetwork is not "admob".
     */
    public final void loadFacebookInterstitial() {
        if (AdManager.adConfig.fbInter != null && !AdManager.adConfig.fbInter.equals("")) {
            c.f.b.a.a.f adRequest = new f(new f.a_2());
            c.f.b.a.a.b0.a_2.a(this, AdManager.adConfig.fbInter, adRequest, new FbLoadCallback() {
                @Override
                public void a(m loadAdError) {
                    facebookInterstitial = null;
                    if (adNetwork.equalsIgnoreCase("facebook")) {
                        preferredAdFailed = true;
                        loadAdmobInterstitial();
                    }
                }

                @Override
                public void b(c.f.b.a.a.b0.a_2 interstitialAd) {
                    facebookInterstitial = interstitialAd;
                    facebookInterstitial.b(new MainOptionFbInterstitialCallback(this));
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_option);
        adManager = new AdManager(this);
        bottomBanner = (LinearLayout) findViewById(R.id.bannerbottom);
        adManager.loadBannerAd(bottomBanner);
        // Must be assigned before loadInterstitial on the next line, which branches on it.
        adNetwork = AdManager.adConfig.showAd;
        loadInterstitial();
        // OptionsActivity opens the same file, so the isChecked* option values read below are the
        // ones it saved.
        msharedpref = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        meditor = msharedpref.edit();

        isVibrateCheck = msharedpref.getBoolean("isCheckedVibrate", false);
        isSwipeCheck = msharedpref.getBoolean("isCheckedSwipe", false);
        isLandscapeCheck = msharedpref.getBoolean("isCheckedLandscape", false);
        isPortraitCheck = msharedpref.getBoolean("isCheckedPortrait", false);
        isToastCheck = msharedpref.getBoolean("isCheckedNotification", false);
        isVerticalCheck = msharedpref.getBoolean("isCheckedVertical", false);

        toggle = (ToggleButton) findViewById(R.id.mainsettingtoggle);
        fragmentContainer = (FrameLayout) findViewById(R.id.mainfragment);
        opacityseek = (SeekBar) findViewById(R.id.opacityseek);

        // The toggle is the only view registered here that reaches the default branch of onClick.
        toggle.setOnClickListener(this);

        appearance = (ImageView) findViewById(R.id.ivAppearance);
        customize = (ImageView) findViewById(R.id.ivCustomize);
        options = (ImageView) findViewById(R.id.ivOptions);

        appearance.setOnClickListener(this);
        customize.setOnClickListener(this);
        options.setOnClickListener(this);

        // A missing isCheckedMain key counts as off, so a first launch shows the toggle unchecked
        // and starts the tutorial.
        toggle.setChecked(msharedpref.getBoolean("isCheckedMain", false));
        if (!msharedpref.getBoolean("isCheckedMain", false)) {
            showTutorial();
        }

        opacityseek.setMax(205);
        opacityseek.setProgress(msharedpref.getInt("init_progress_opacity_seek", 255));

        opacityseek.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
    }

    /**
     * Runs on every return to the screen, including coming back from the overlay settings page, so
     * that return repeats the permission check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!Settings.canDrawOverlays(this)) {
            builder = new AlertDialog.Builder(this);
            builder.setMessage("Please Allow the Overlay Permission \n\n (Note: if you are unable to access even after allowing the permission please restart the Application. ");
            builder.setCancelable(false);
            builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + MainOptionActivity.this.getPackageName()));
                    // The settings page opens for this package only, via the "package:" URI, so
                    // the user lands directly on this app's overlay switch.
                    startActivityForResult(intent, 1234);
                }
            });

            builder.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // finishAffinity closes this activity together with the activities below it in
                    // the task that share its affinity, so Deny leaves the app instead of
                    // returning to an earlier screen.
                    finishAffinity();
                    dialogInterface.cancel();
                }
            });

            AlertDialog builderdialog = builder.create();
            builderdialog.setTitle("Overlay Permission");
            builderdialog.show();
        } else if (!isMyServiceRunning(FloatingAccessibilityService.class)) {
            finishAffinity();
            Toast.makeText(MainOptionActivity.this, "Start service to access given features!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans the enabled accessibility services of every feedback type for an entry whose package
     * is this app and whose class name is FloatingAccessibilityService's. An empty list returns
     * false, and the result is logged under the "navigationcustom" tag.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        Context context = this.getApplicationContext();
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> runningServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        boolean isservice = false;
        for (AccessibilityServiceInfo serviceInfo : runningServices) {
            ServiceInfo info = serviceInfo.getResolveInfo().serviceInfo;
            if (info.packageName.equals(context.getPackageName()) && info.name.equals(FloatingAccessibilityService.class.getName())) {
                isservice = true;
                break;
            }
        }

        Log.v("navigationcustom", isservice + "");
        return isservice;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Matches the target case-insensitively against the three names that showAdThenOpen passes in.
     * An unknown name leaves intent null, so nothing starts.
     */
    public final void openScreen(String nextTarget) {
        Intent intent = null;
        if (nextTarget.equalsIgnoreCase("appearance"))
            intent = new Intent(this, AppearanceActivity.class);
        else if (nextTarget.equalsIgnoreCase("customize"))
            intent = new Intent(this, CustomizeActivity.class);
        else if (nextTarget.equalsIgnoreCase("options"))
            intent = new Intent(this, OptionsActivity.class);
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbackbtn: {
                onBackPressed();
                break;
            }
            case R.id.ivAppearance: {
                showAdThenOpen("appearance");
                break;
            }
            case R.id.ivCustomize: {
                showAdThenOpen("customize");
                break;
            }
            case R.id.ivOptions: {
                showAdThenOpen("options");
                break;
            }
            // Handles the master toggle. Turning it off shows the tutorial again, and the
            // tutorial's target click switches the toggle back on and saves that state.
            default:
                if (toggle.isChecked()) {
                    isMainCheck = true;
                } else {
                    showTutorial();
                    isMainCheck = false;
                }
                meditor.putBoolean("isCheckedMain", isMainCheck);
                meditor.commit();
                saveMainSetting();
                break;
        }
    }

    public Intent intentset;

    /**
     * commit writes synchronously before the broadcast is sent, so a receiver of "styling_navbar"
     * that reads the preferences finds "which" set to "Main" and the new isCheckedMain.
     * OptionsActivity writes "Setting" under the same "which" key.
     */
    public void saveMainSetting() {
        intentset = new Intent("styling_navbar");
        meditor.putString("which", "Main");
        meditor.putBoolean("isCheckedMain", isMainCheck);
        meditor.commit();
        this.sendBroadcast(intentset);
    }

    /**
     * Loads only the preferred network's object; the other network's object is loaded only through
     * a failure fallback. A null adNetwork makes equalsIgnoreCase throw, the catch swallows it,
     * and nothing loads.
     */
    public final void loadInterstitial() {
        try {
            if (adNetwork.equalsIgnoreCase("admob")) {
                loadAdmobInterstitial();
            } else if (adNetwork.equalsIgnoreCase("facebook")) {
                loadFacebookInterstitial();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Holds the screen name from the latest showAdThenOpen call. It is assigned before the paths
     * that call d instead of openScreen.
     */
    public String pendingTarget = "";

    /**
     * Example with adNetwork "admob" and retryCount 0: a loaded admobInterstitial gets d(this) and
     * the screen is not opened here. If admobInterstitial is null and the admob load has not
     * failed, the screen opens directly. If the admob load failed, facebookInterstitial gets
     * d(this) when present; otherwise the screen opens. retryCount then becomes 1, so the next tap
     * resets it to 0 and opens the screen without checking any object.
     */
    public final void showAdThenOpen(String nextTarget) {
        pendingTarget = nextTarget;
        // Alternates between trying to show an interstitial and opening the screen directly.
        if (MyApplication.retryCount == 0) {
            try {
                if ("admob".equalsIgnoreCase(adNetwork)) {
                    if (admobInterstitial == null) {
                        if (!preferredAdFailed)
                            openScreen(nextTarget);
                        else {
                            if (facebookInterstitial == null)
                                openScreen(nextTarget);
                            else
                                facebookInterstitial.d(this);
                        }
                    } else {
                        admobInterstitial.d(this);
                    }
                } else if ("facebook".equalsIgnoreCase(adNetwork)) {
                    if (facebookInterstitial == null) {
                        if (!preferredAdFailed)
                            openScreen(nextTarget);
                        else {
                            if (admobInterstitial == null)
                                openScreen(nextTarget);
                            else
                                admobInterstitial.d(this);
                        }
                    } else {
                        facebookInterstitial.d(this);
                    }
                } else {
                    openScreen(nextTarget);
                }
            } catch (Exception e) {
            }
            // The increment runs whichever branch ran above, including a direct openScreen call or
            // a caught exception. Because retryCount is a static field on MyApplication, its value
            // outlives this activity instance.
            MyApplication.retryCount = MyApplication.retryCount + 1;
        } else {
            MyApplication.retryCount = 0;
            openScreen(nextTarget);
        }
    }

    /**
     * Keeps the gradient and image themes exclusive in the preferences: turning the gradient on
     * clears isCheckedImage, and turning it off writes nothing.
     */
    @Override
    public void onGradientToggled(boolean isOn) {
        if (isOn) {
            meditor.putBoolean("isCheckedImage", false);
            meditor.commit();
        }
    }

    /**
     * The reverse of onGradientToggled: switching an image theme on clears isCheckedGradient, and
     * switching it off leaves the preferences untouched.
     */
    @Override
    public void onImageToggled(boolean isOn) {
        if (isOn) {
            meditor.putBoolean("isCheckedGradient", false);
            meditor.commit();
        }
    }
}

/*
 * Hosts the main settings screen: a master toggle and three tabs (settings, actions, theme) that
 * swap fragments into one container. The toggle's state lives under "isCheckedMain" in the "Shared
 * Pref FloatingNavBar" preferences. Every change goes through broadcastMainState, which writes the
 * preferences before sending a "styling_navbar" broadcast, so receivers read the new value from
 * storage. onResume gates the screen: without overlay permission it shows a blocking dialog, and
 * without this package's FloatingAccessibilityService enabled it closes the task. The image and
 * gradient callbacks keep those two theme flags from both being switched on through this host.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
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
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navbar.ui2.GifThemeFragment;
import app.navbar.ui2.GradientFragment;
import app.navbar.ui2.ImageThemeFragment;
import app.navbar.ui2.NavActionsFragment;
import app.navbar.ui2.SettingFragment;
import app.navbar.ui2.ThemePagerFragment;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.FloatingAccessibilityService;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

import java.util.List;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener,
        GradientFragment.GradientCallback,
        GifThemeFragment.GifToggleListener,
        ImageThemeFragment.ImageToggleListener {
    /**
     * The state last chosen through the toggle or the tutorial; broadcastMainState stores this
     * field, not the button's own checked state.
     */
    public boolean toggleChecked;
    public ToggleButton mainToggle;
    public FrameLayout fragmentContainer;
    public CardView cardSetting, cardTheme, cardAction;
    public CardView actionSelector, themeSelector, settingSelector;
    public NavActionsFragment actionFragment;
    public ThemePagerFragment themeFragment;
    public SettingFragment settingFragment;
    public SharedPreferences prefs;
    /**
     * One editor is shared by every write in this activity, and each write path calls commit,
     * which saves synchronously before the next step runs.
     */
    public SharedPreferences.Editor prefsEditor;

    public AlertDialog.Builder builder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // ThemeActivity uses the same file name and keys, so both screens share the theme flags.
        prefs = getSharedPreferences("Shared Pref FloatingNavBar",MODE_PRIVATE);
        prefsEditor = prefs.edit();

        mainToggle             = findViewById(R.id.mainsettingtoggle);
        fragmentContainer      = findViewById(R.id.mainfragment);
        cardSetting            = findViewById(R.id.btnsetting);
        cardTheme              = findViewById(R.id.btntheme);
        cardAction             = findViewById(R.id.btnaction);
        actionSelector         = findViewById(R.id.actionselector);
        themeSelector          = findViewById(R.id.themeselector);
        settingSelector        = findViewById(R.id.settingselector);

        cardSetting.setOnClickListener(this);
        cardTheme.setOnClickListener(this);
        cardAction.setOnClickListener(this);
        mainToggle.setOnClickListener(this);
        findViewById(R.id.actionbackbtn).setOnClickListener(this);

        settingFragment   = new SettingFragment();
        actionFragment    = new NavActionsFragment();
        themeFragment     = new ThemePagerFragment();

        // On a first run the key is absent, so the default false leaves the toggle off and also
        // triggers the tutorial below.
        mainToggle.setChecked(prefs.getBoolean("isCheckedMain", false));

        if (!prefs.getBoolean("isCheckedMain", false)) {
            showTutorial();
        }



        ImageThemeFragment imageThemeFragment = new ImageThemeFragment();
        GifThemeFragment gifThemeFragment = new GifThemeFragment();
        GradientFragment gradientFragment = new GradientFragment();
        findViewById(R.id.mainsettingtoggle).setVisibility(View.VISIBLE);
        // Settings is the default tab; the highlight and the fragment are set together so the
        // selector cards match what is shown.
        highlightTab(R.id.btnsetting);
        showFragment(settingFragment);

    }

    /**
     * Points at the master toggle with a non-cancelable overlay, so the user can leave it only by
     * tapping the target. That tap turns the toggle on and broadcasts, which gives the same result
     * as switching it on by hand.
     */
    public final void showTutorial(){
        View target = findViewById(R.id.mainsettingtoggle);
        TapTarget guide = TapTarget.forView(target, "Please turn on the button",
                "After turning on the button you can access floating privatenavigation bar.");
        guide.outerCircleColor(R.color.white);
        guide.outerCircleAlpha(0.96f);
        guide.targetCircleColor(R.color.white);
        guide.titleTextSize(25);
        guide.titleTextColor(R.color.colorPrimaryDark);
        guide.descriptionTextSize(15);
        guide.descriptionTextColor(R.color.colorAccent);
        guide.titleTextColor(R.color.colorPrimary);
        guide.descriptionTextColor(R.color.colorPrimary);
        Typeface font = Typeface.SANS_SERIF;
        if (font == null) {
            throw new IllegalArgumentException("Cannot use a null typeface");
        }
        guide.titleTypeface(font);
        guide.descriptionTypeface(font);
        guide.dimColor(android.R.color.black);
        guide.drawShadow(true);
        guide.cancelable(false);
        guide.tintTarget(true);
        guide.transparentTarget(true);
        guide.targetRadius(40);
        TapTargetView.showFor(this,guide, new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView showcaseView) {
                showcaseView.dismiss(true);
                // setChecked does not fire the click listener, so the state is copied into
                // toggleChecked here before broadcasting.
                mainToggle.setChecked(true);
                toggleChecked = true;
                broadcastMainState();
            }
        });
    }
    /**
     * Runs on every return to the screen, including the return from the overlay settings page, so
     * a permission granted there is picked up and the dialog is not shown again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Overlay Permission
        if (!Settings.canDrawOverlays(this)) {
            //If the draw over permission is not available open the settings screen
            //to grant the permission.

            builder = new AlertDialog.Builder(this);

            builder.setMessage("Please Allow the Overlay Permission \n\n (Note: if you are unable to access even after allowing the permission please restart the Application. ");
            // Not cancelable, so the user must pick Allow or Deny; Deny closes every activity in
            // this task via finishAffinity.
            builder.setCancelable(false);

            builder.setPositiveButton("Allow", (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // Whatever the settings page reports, onResume repeats the permission check when
                // the user comes back.
                SettingActivity.this.startActivityForResult(intent, 1234);
            });

            builder.setNegativeButton("Deny", (dialog, which) -> {
                finishAffinity();
                dialog.cancel();
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle("Overlay Permission");
            alertDialog.show();

        }else {
            //service code
            Context context = getApplicationContext();
            AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // FEEDBACK_ALL_MASK lists enabled services of every feedback type, so the match below
            // does not depend on the type the service declares.
            List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            boolean isServiceRunning = false;
            for (AccessibilityServiceInfo service : enabledAccessibilityServiceList) {
                ServiceInfo serviceInfo = service.getResolveInfo().serviceInfo;
                // Both the package and the class name must match, so a same-named class in another
                // app, or another service of this app, does not count.
                if (serviceInfo.packageName.equals(context.getPackageName()) && serviceInfo.name.equals(FloatingAccessibilityService.class.getName())) {
                    isServiceRunning = true;
                    break;
                }
            }
            Log.v("navigationcustom", "" + isServiceRunning);

            // If the service is not enabled, every activity in this task is closed and only a
            // toast remains, so the screen cannot be used until the service is on.
            if (!isServiceRunning) {
                finishAffinity();
                android.widget.Toast.makeText(SettingActivity.this, "Start service to access given features!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Swaps the given fragment into the container with a tag naming its tab. Only the three
     * instances held in fields are matched; any other fragment gets no replace step, and an empty
     * transaction is committed. Nothing is added to the back stack, so back does not step through
     * tabs.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if(fragment.equals(settingFragment)) {
            fragmentTransaction.replace(R.id.mainfragment, fragment, "FragmentSetting");
        } else if(fragment.equals(actionFragment)) {
            fragmentTransaction.replace(R.id.mainfragment, fragment, "FragmentAction");
        }
        else if(fragment.equals(themeFragment)) {
            fragmentTransaction.replace(R.id.mainfragment, fragment, "FragmentTheme");
        }

        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainsettingtoggle:
                // The click has already flipped the button, so isChecked is the new state. On
                // records true; off records false and runs the tutorial again, whose tap target
                // switches it back on.
                if (mainToggle.isChecked()) {
                    toggleChecked = true;
                } else {
                    showTutorial();
                    toggleChecked = false;
                }
                // broadcastMainState repeats this write and also records "which" as "Main" before
                // sending.
                prefsEditor.putBoolean("isCheckedMain",toggleChecked);
                prefsEditor.commit();
                broadcastMainState();
                break;
            case R.id.btnsetting:
                highlightTab(R.id.btnsetting);
                showFragment(settingFragment);
                break;
            case R.id.btnaction:

                highlightTab(R.id.btnaction);
                showFragment(actionFragment);
                break;
            case R.id.btntheme:

                highlightTab(R.id.btntheme);
                showFragment(themeFragment);
                break;
            case R.id.actionbackbtn:
                // The back button in the layout goes through onBackPressed, so it closes the
                // screen like the system back key.
                onBackPressed();
                break;
        }
    }

    /**
     * Paints exactly one selector card white and the other two in the primary colour. For example,
     * btntheme makes themeSelector white and the action and setting selectors primary. Any other
     * id changes nothing.
     */
    public void highlightTab(int id) {
        if (id == R.id.btnaction) {
            actionSelector.setCardBackgroundColor(getResources().getColor(R.color.white));
            themeSelector.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            settingSelector.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.btnsetting) {
            actionSelector.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            themeSelector.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            settingSelector.setCardBackgroundColor(getResources().getColor(R.color.white));
        } else if (id == R.id.btntheme) {
            actionSelector.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            themeSelector.setCardBackgroundColor(getResources().getColor(R.color.white));
            settingSelector.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * A new intent is made on each call. It carries only the action "styling_navbar" and no
     * extras, so receivers learn the state from the shared preferences.
     */
    public Intent broadcastIntent;
    public void broadcastMainState(){
        broadcastIntent = new Intent("styling_navbar");
        // Both values are committed before sendBroadcast, so a receiver that reads the preferences
        // on arrival sees "which" as "Main" and the current toggleChecked.
        prefsEditor.putString("which","Main");
        prefsEditor.putBoolean("isCheckedMain",toggleChecked);
        prefsEditor.commit();
        sendBroadcast(broadcastIntent);
    }

    @Override
    public void onImageToggled(boolean isChecked) {
        if(isChecked)
        {
            prefsEditor.putBoolean("isCheckedGradient",false);
            prefsEditor.commit();
        }
    }

    @Override
    public void onGradientToggled(boolean isChecked) {
        if(isChecked)
        {
            prefsEditor.putBoolean("isCheckedImage",false);
            prefsEditor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

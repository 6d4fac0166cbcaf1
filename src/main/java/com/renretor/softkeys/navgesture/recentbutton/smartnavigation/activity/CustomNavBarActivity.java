/*
 * Hosts one of four navigation-bar customization pages in a single container and loads a banner
 * ad. The page is chosen by the which_frag string extra of the launching intent. All four
 * fragments are created up front, but only the selected one is placed into the mainfragment
 * container, and the toolbar title is set to match it. The activity also serves as the toggle
 * listener for the image and GIF pages; when the image page reports it was switched on, the
 * gradient flag in the shared preferences file is turned off.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.activity.click.CustomNavBarCloseClickListener;
import app.navbar.ui2.GifThemeFragment;
import app.navbar.ui2.IconThemeFragment;
import app.navbar.ui2.ImageThemeFragment;
import app.navbar.ui2.NavActionsFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

public class CustomNavBarActivity extends AppCompatActivity implements GifThemeFragment.GifToggleListener, ImageThemeFragment.ImageToggleListener {
    /**
     * Editor on the same preferences file that AppearanceActivity writes; onImageToggled writes
     * through it.
     */
    public SharedPreferences.Editor editor;
    public IconThemeFragment buttonFragment;
    public ImageThemeFragment backgroundFragment;
    public GifThemeFragment gifFragment;
    public NavActionsFragment actionFragment;
    public TextView titleView;
    public FrameLayout fragmentContainer;
    public AdManager adHelper;
    public LinearLayout bannerLayout;

    /**
     * Puts the given fragment into the container. commit only schedules the transaction, so the
     * fragment is attached after onCreate returns rather than immediately.
     */
    public void showFragment(Fragment customFragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Replaces what the mainfragment container holds (a page restored after a rotation) with
        // the fragment and commits the transaction.
        fragmentTransaction.replace(R.id.mainfragment, customFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_nav_bar);
        this.adHelper = new AdManager(this);
        this.bannerLayout = (LinearLayout) findViewById(R.id.bannerbottom);
        this.adHelper.loadBannerAd(this.bannerLayout);
        SharedPreferences preference = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        this.editor = preference.edit();
        this.buttonFragment = new IconThemeFragment();
        // The background page is built through newInstance with 0 and "Page # 1", while the GIF
        // page below gets its someInt and someTitle arguments through a Bundle built here.
        this.backgroundFragment = ImageThemeFragment.newInstance(0, "Page # 1");
        GifThemeFragment gifThemeFragment = new GifThemeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("someInt", 1);
        bundle2.putString("someTitle", "Page # 2");
        gifThemeFragment.setArguments(bundle2);
        this.gifFragment = gifThemeFragment;
        this.actionFragment = new NavActionsFragment();
        ((ImageView) findViewById(R.id.actionbackbtn)).setOnClickListener(new CustomNavBarCloseClickListener(this));
        this.fragmentContainer = (FrameLayout) findViewById(R.id.mainfragment);
        this.titleView = (TextView) findViewById(R.id.toolbartitle);
        // Precondition: the intent must carry which_frag, because getStringExtra returns null
        // otherwise and calling equalsIgnoreCase on null throws. The values 1, 2 and 3 pick the
        // button, background and GIF pages; any other value shows the actions page.
        if (getIntent().getStringExtra("which_frag").equalsIgnoreCase("1")) {
            showFragment(this.buttonFragment);
            this.titleView.setText("Navigation Button");
        } else if (getIntent().getStringExtra("which_frag").equalsIgnoreCase("2")) {
            showFragment(this.backgroundFragment);
            this.titleView.setText("Navigation Background");
        } else if (getIntent().getStringExtra("which_frag").equalsIgnoreCase("3")) {
            showFragment(this.gifFragment);
            this.titleView.setText("Navigation GIF");
        } else {
            showFragment(this.actionFragment);
            this.titleView.setText("Action");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onImageToggled(boolean checked) {
        // Writes only in the checked state, clearing isCheckedGradient and committing
        // synchronously; unchecking leaves the preferences untouched.
        if (checked) {
            this.editor.putBoolean("isCheckedGradient", false);
            this.editor.commit();
        }
    }
}

/*
 * Theme screen whose ViewPager holds three pages, titled Background, Gradient and Icons. Each page
 * is an ImageThemeFragment created with its position and a "Page # n" label. The activity also
 * takes the image toggle and clears the gradient flag in the shared preferences.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.navbar.ui2.ImageThemeFragment;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

public class ThemeActivity extends AppCompatActivity implements ImageThemeFragment.ImageToggleListener {

    public ViewPager viewPager;

    /**
     * getCount bounds the pager to positions 0 to 2, so the pager never reaches the null branch of
     * getItem or the fallback of getPageTitle.
     */
    public static class ThemePagerAdapter extends FragmentPagerAdapter {
        public String pageTitle;

        public ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "Background";
            } else if (position == 1) {
                return "Gradient";
            } else if (position == 2) {
                return "Icons";
            }

            // Reached only for positions outside 0 to 2. It returns the last title cached by
            // getItem, or null.
            return pageTitle;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Only position 0 stores pageTitle; building the other pages leaves the earlier
                // value in place.
                pageTitle = "Background";
                return ImageThemeFragment.newInstance(0, "Page # 1");
            } else if (position == 1) {
                return ImageThemeFragment.newInstance(1, "Page # 2");
            } else if (position == 2) {
                return ImageThemeFragment.newInstance(2, "Page # 3");
            } else
                return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        viewPager = findViewById(R.id.viewpagerthemebg);
        ThemePagerAdapter  adapterViewPager = new ThemePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterViewPager);
    }

    @Override
    public void onImageToggled(boolean checked) {
        // Turning the image option on turns the gradient option off, as in the other hosts.
        if (checked) {
            // commit writes synchronously, so the flag is already cleared in storage when this
            // handler returns.
            getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE).edit().putBoolean("isCheckedGradient", false).commit();
        }
    }
}

/*
 * onCreateView inflates fragment_theme and keeps its root. onViewCreated then finds the pager and
 * installs a ThemePagerAdapter built on the child fragment manager, so the page fragments are
 * nested in this fragment and restored with it. The adapter's getItem and getPageTitle share one
 * mapping, in which any position other than 0 and 2 falls to the GIF branch.
 */
package app.navbar.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

/**
 * Hosts a three-page pager: background images on page 0, GIFs on page 1 and the gradient on page 2.
 */
public class ThemePagerFragment extends Fragment implements View.OnClickListener, GifThemeFragment.GifToggleListener, ImageThemeFragment.ImageToggleListener {

    public ViewPager viewPager;
    public View rootView;

    public ThemePagerFragment() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        viewPager = view.findViewById(R.id.viewpagerthemebg);

        // Uses getChildFragmentManager() as the fragment manager for the adapter.
        ThemePagerAdapter adapter = new ThemePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Empty implementation of the ImageThemeFragment toggle callback; image toggles have no effect
     * here.
     */
    @Override
    public void onImageToggled(boolean isChecked) {

    }

    /**
     * FragmentPagerAdapter calls getItem only when a page has no fragment in the manager yet.
     * After that the page is kept and reused, so the arguments built here apply only when the page
     * is first created.
     */
    public static class ThemePagerAdapter extends FragmentPagerAdapter {

        public ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the number of cases handled in getItem and getPageTitle.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Position 0 gets index 0 and the title "Page # 1".
                    return ImageThemeFragment.newInstance(0, "Page # 1");
                case 2:
                    return new GradientFragment();
                // Reached for position 1, whose fragment gets someInt 1 and someTitle "Page # 2".
                default:
                    Fragment fragment = new GifThemeFragment();
                    Bundle args = new Bundle();
                    args.putInt("someInt", 1);
                    args.putString("someTitle", "Page # " + (2));
                    fragment.setArguments(args);
                    return fragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Background";
                case 2:
                    return "Gradient";

                default:
                    return "GIF";
            }
        }
    }
}

package app.navbar.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import b.m.b.c0;
import b.m.b.h0;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

/**
 * Hosts a two-page pager: background images on page 0 and GIFs on page 1.
 */
public class ThemePagerFragment extends b.m.b.m implements View.OnClickListener, GifThemeFragment.GifToggleListener, ImageThemeFragment.ImageToggleListener {

    public ViewPager viewPager;
    public View rootView;

    public ThemePagerFragment() {
    }

    @Override
    public void q0(View view, @Nullable Bundle savedInstanceState) {
        Context context = view.getContext();

        viewPager = view.findViewById(R.id.viewpagerthemebg);

        // Uses q() as the fragment manager for the adapter.
        ThemePagerAdapter adapter = new ThemePagerAdapter(q());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void W(@Nullable Bundle savedInstanceState) {
        super.W(savedInstanceState);
    }

    @Override
    public View Z(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onImageToggled(boolean isChecked) {

    }

    public static class ThemePagerAdapter extends h0 {

        public ThemePagerAdapter(c0 fm) {
            super(fm);
        }

        @Override
        public int c() {
            // Must match the number of cases handled in f and d.
            return 2;
        }

        @Override
        public b.m.b.m f(int position) {
            switch (position) {
                case 0:
                    return ImageThemeFragment.newInstance(0, "Page # 1");
                default:
                    // Any position other than 0 yields a GIF page, so positions beyond 1 would
                    // also produce GIF pages.
                    b.m.b.m fragment = new GifThemeFragment();
                    Bundle args = new Bundle();
                    // Arguments are set before the fragment is returned, so the page receives them
                    // when it is created.
                    args.putInt("someInt", 1);
                    args.putString("someTitle", "Page # " + (2));
                    fragment.C0(args);
                    return fragment;
            }
        }

        @Override
        public CharSequence d(int position) {
            switch (position) {
                case 0:
                    return "Background";

                default:
                    return "GIF";
            }
        }
    }
}

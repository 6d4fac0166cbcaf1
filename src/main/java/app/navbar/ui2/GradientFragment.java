/*
 * Hosts a screen for building a three-color gradient background for the navigation bar, with a
 * live preview. onViewCreated restores colors, positions and shape from the "Shared Pref
 * FloatingNavBar" preferences and draws the preview. After a short delay it configures the three
 * color seek bars and attaches their listener classes. Those listeners, and the shape and apply
 * listeners, write straight into this fragment's public fields and call updateGradient, so they
 * rely on onViewCreated having set gradientDrawable, navGradientLayout and prefsEditor. Saving
 * goes through sendThemeBroadcast, which commits preferences and then sends the "styling_navbar"
 * broadcast.
 */
package app.navbar.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class GradientFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public Context context;
    public ToggleButton gradientToggle;
    public FrameLayout noGradientFrame;
    /**
     * Mirrors the enable toggle; it is set only in onClick and passed to the host callback.
     */
    public boolean gradientChecked;
    /**
     * Written under "theme_sub" by sendThemeBroadcast; both places that set it here use
     * "Bg_Gradient".
     */
    public String themeSub;
    public Intent themeIntent;
    public TextView applyButton;
    public ColorSeekBar colorSeekOne;
    public ColorSeekBar colorSeekTwo;
    public ColorSeekBar colorSeekThree;
    public LinearLayout navGradientLayout;
    public GradientDrawable gradientDrawable;

    public boolean linearGradient;
    public SharedPreferences prefs;
    public ToggleButton linearShapeToggle;
    /**
     * A single editor shared by this fragment and its listeners; every preference write here goes
     * through it.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Colors are held as ints. They are read from preferences with a default of 0 and then
     * replaced by the seek bar listeners.
     */
    public int colorOne;
    public int colorTwo;
    public int colorThree;
    public int shapeType;
    /**
     * Seek bar positions, saved so the bars reopen where they were left. Each defaults to 10 on
     * the 0 to 100 range set in the delayed setup.
     */
    public int posOne;
    public int twoPos;
    public int threePos;
    /**
     * The host, set in onAttach and cleared in onDetach.
     */
    public GradientCallback callback;

    /**
     * Implemented by the hosting context so it learns when the user enables or disables the
     * gradient.
     */
    public interface GradientCallback {
        public void onGradientToggled(boolean status);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_gradient, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();

        // One drawable is reused: updateGradient changes it and reassigns it as the preview
        // background.
        gradientDrawable = new GradientDrawable();

        prefs = context.getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        gradientToggle = view.findViewById(R.id.gradienttoggle);

        gradientToggle.setVisibility(View.VISIBLE);
        gradientToggle.setOnClickListener(this);

        applyButton = view.findViewById(R.id.dsetbtn);

        colorSeekOne = view.findViewById(R.id.dseekone);
        colorSeekTwo = view.findViewById(R.id.dseektwo);
        colorSeekThree = view.findViewById(R.id.dseekthree);
        linearShapeToggle = view.findViewById(R.id.gradientshape);
        noGradientFrame = view.findViewById(R.id.toggleofffound_gradient);

        // "linear_grad" defaults to true, so with nothing stored the linear toggle starts checked
        // and linearGradient starts true.
        linearGradient = prefs.getBoolean("linear_grad", true);
        linearShapeToggle.setChecked(prefs.getBoolean("linear_grad", true));
        gradientToggle.setChecked(prefs.getBoolean("isCheckedGradient", false));

        linearShapeToggle.setOnClickListener(new ShapeToggleListener(this));
        applyButton.setOnClickListener(new ApplyClickListener(this));

        navGradientLayout = view.findViewById(R.id.includenavgrad);

        colorOne = prefs.getInt("colorone", 0);
        colorTwo = prefs.getInt("colortwo", 0);
        colorThree = prefs.getInt("colorthree", 0);

        // Stored as the GradientDrawable type constant itself, matching what ApplyClickListener
        // writes.
        shapeType = prefs.getInt("shapetype", GradientDrawable.LINEAR_GRADIENT);

        posOne = prefs.getInt("onepos", 10);
        twoPos = prefs.getInt("twopos", 10);
        threePos = prefs.getInt("threepos", 10);

        Log.v("colorone", "" + colorOne);

        // Draws the preview at once from the restored values, before the seek bars are configured.
        updateGradient(colorOne, colorTwo, colorThree);

        // Runs 10 ms later through a Handler on the current thread. Each listener is attached only
        // after its saved position is set, so restoring a position cannot call these listeners and
        // rewrite the fields.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, a saved "onepos" of 10 places the first thumb at position 10 of
                // 100.
                colorSeekOne.setMaxPosition(100);
                colorSeekOne.setColorBarPosition(posOne);
                colorSeekOne.setAlphaBarPosition(10);
                colorSeekOne.setShowAlphaBar(true);
                colorSeekOne.setBarHeight(5);
                colorSeekOne.setThumbHeight(30);
                colorSeekOne.setBarMargin(10);
                colorSeekOne.setOnColorChangeListener(new ColorOneListener(GradientFragment.this));

                colorSeekTwo.setMaxPosition(100);
                colorSeekTwo.setColorBarPosition(twoPos);
                colorSeekTwo.setAlphaBarPosition(10);
                colorSeekTwo.setShowAlphaBar(true);
                colorSeekTwo.setBarHeight(5);
                colorSeekTwo.setThumbHeight(30);
                colorSeekTwo.setBarMargin(10);
                colorSeekTwo.setOnColorChangeListener(new ColorTwoListener(GradientFragment.this));

                colorSeekThree.setMaxPosition(100);
                colorSeekThree.setColorBarPosition(threePos);
                colorSeekThree.setAlphaBarPosition(10);
                colorSeekThree.setShowAlphaBar(true);
                colorSeekThree.setBarHeight(5);
                colorSeekThree.setThumbHeight(30);
                colorSeekThree.setBarMargin(10);
                colorSeekThree.setOnColorChangeListener(new ColorThreeListener(GradientFragment.this));
            }
        }, 10);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gradientToggle.setChecked(prefs.getBoolean("isCheckedGradient", false));
                if (!prefs.getBoolean("isCheckedGradient", false)) {
                    noGradientFrame.setVisibility(View.VISIBLE);
                } else {
                    noGradientFrame.setVisibility(View.GONE);
                }
            }
        }, 50);
    }

    @Override
    public void onClick(View v) {

        // Only the enable toggle is handled here. Enabling it also stores "isCheckedImage" as
        // false.
        int id = v.getId();

        if (id == R.id.gradienttoggle) {
            if (gradientToggle.isChecked()) {
                gradientChecked = true;
                noGradientFrame.setVisibility(View.GONE);
                prefsEditor.putBoolean("isCheckedGradient", gradientChecked);
                prefsEditor.putBoolean("isCheckedImage", false);
                prefsEditor.commit();
            } else {
                noGradientFrame.setVisibility(View.VISIBLE);
                gradientChecked = false;
            }
            // The host is told before the flag is stored and the theme is broadcast.
            callback.onGradientToggled(gradientChecked);
            prefsEditor.putBoolean("isCheckedGradient", gradientChecked);
            prefsEditor.commit();
            themeSub = "Bg_Gradient";
            sendThemeBroadcast();
        }
    }

    public void updateGradient(int colorOne, int colorTwo, int colorThree) {
        // Colors are laid out in the order one, two, three. The gradient type comes from the
        // shapeType field, not from the arguments, so ShapeToggleListener sets that field before
        // calling here. The radius of 300 only affects radial gradients.
        int[] colors = {colorOne, colorTwo, colorThree};
        gradientDrawable.setColors(colors);
        gradientDrawable.setGradientType(shapeType);
        gradientDrawable.setGradientRadius(300);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        navGradientLayout.setBackground(gradientDrawable);
    }

    public void sendThemeBroadcast() {
        // The intent carries no extras, so receivers read the choice from the preferences written
        // here.
        themeIntent = new Intent("styling_navbar");
        prefsEditor.putString("which", "Theme");
        prefsEditor.putString("theme_sub", themeSub);
        // This stores the field linearGradient, read from prefs with the shape toggle's state.
        prefsEditor.putBoolean("linear_grad", linearGradient);
        // commit is synchronous, so "which", "theme_sub" and "linear_grad" are saved before the
        // broadcast is sent.
        prefsEditor.commit();
        getContext().sendBroadcast(themeIntent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GradientCallback) {
            callback = (GradientCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentAListener");
        }
    }
}

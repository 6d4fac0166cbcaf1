/*
 * Saves the fragment's three chosen colors, their seek bar positions and the gradient type to
 * shared preferences when the apply control is clicked. It then marks the theme as the gradient
 * background and broadcasts it so the navigation bar restyles.
 */
package app.navbar.ui2;

import android.util.Log;
import android.view.View;

public class ApplyClickListener implements View.OnClickListener {
    public final GradientFragment fragment;

    public ApplyClickListener(GradientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.prefsEditor.putInt("colorone", fragment.colorOne);
        fragment.prefsEditor.putInt("colortwo", fragment.colorTwo);
        fragment.prefsEditor.putInt("colorthree", fragment.colorThree);
        fragment.prefsEditor.putInt("shapetype", fragment.shapeType);
        fragment.prefsEditor.putInt("onepos", fragment.posOne);
        fragment.prefsEditor.putInt("twopos", fragment.twoPos);
        fragment.prefsEditor.putInt("threepos", fragment.threePos);
        fragment.prefsEditor.apply();
        Log.v("colorone", fragment.colorOne + "");
        // Set before the broadcast because sendThemeBroadcast stores themeSub under "theme_sub".
        fragment.themeSub = "Bg_Gradient";
        fragment.sendThemeBroadcast();
    }
}

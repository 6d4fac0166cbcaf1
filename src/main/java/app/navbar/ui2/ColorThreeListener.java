/*
 * Reacts to the third color seek bar by storing the picked color and bar position in the
 * fragment's fields, then redraws the preview with all three current colors.
 */
package app.navbar.ui2;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class ColorThreeListener implements ColorSeekBar.a_2 {
    public final GradientFragment fragment;

    public ColorThreeListener(GradientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, int alphaPosition, int color) {
        fragment.colorThree = color;
        fragment.threePos = position;
        fragment.updateGradient(fragment.colorOne, fragment.colorTwo, fragment.colorThree);
    }
}

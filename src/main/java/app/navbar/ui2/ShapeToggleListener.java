/*
 * Switches the preview between a linear and a radial gradient according to the shape toggle's
 * checked state, then redraws it. Nothing is saved here; the choice reaches preferences only
 * through the apply and gradient-toggle paths.
 */
package app.navbar.ui2;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ToggleButton;

public class ShapeToggleListener implements View.OnClickListener {
    public final GradientFragment fragment;

    public ShapeToggleListener(GradientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.linearGradient = ((ToggleButton) view).isChecked();
        // A checked toggle selects LINEAR_GRADIENT and an unchecked one selects RADIAL_GRADIENT.
        fragment.shapeType = (fragment.linearGradient) ? GradientDrawable.LINEAR_GRADIENT : GradientDrawable.RADIAL_GRADIENT;
        fragment.updateGradient(fragment.colorOne, fragment.colorTwo, fragment.colorThree);
    }
}

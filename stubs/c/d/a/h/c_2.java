// Stand-in for the colour picker library: the renderer that draws the colour wheel's steps.
package c.d.a.h;

import android.graphics.Canvas;

public interface c_2 {
    /** Draws one step of the wheel, centred at (x, y), of the given colour. */
    void drawStep(Canvas canvas, float x, float y, float radius, int colour);
}

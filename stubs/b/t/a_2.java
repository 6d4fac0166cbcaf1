// Stand-in for the colour picker library: the factory of wheel renderers by wheel type.
package b.t;

import android.graphics.Canvas;
import android.graphics.Paint;

public class a_2 {
    public static c.d.a.h.c_2 n(c.d.a.c_2.b_2 type) {
        return new FlowerRenderer();
    }

    /** The FLOWER wheel: each step is a small filled circle. */
    static class FlowerRenderer implements c.d.a.h.c_2 {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void drawStep(Canvas canvas, float x, float y, float radius, int colour) {
            paint.setColor(colour);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}

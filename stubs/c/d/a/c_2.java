// Stand-in for the colour picker library: the colour wheel. It shows `density` rings of steps
// (hue by angle, saturation by radius, value 1) drawn by its renderer; a touch selects the step
// nearest to it and tells every listener in C.
package c.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {

    /** Wheel types. */
    public enum b_2 {
        FLOWER
    }

    /** Told of each colour the user selects. */
    public final List<e> C = new ArrayList<>();

    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private c.d.a.h.c_2 renderer;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    // The steps of the wheel, rebuilt when the size or density changes.
    private float[] stepX = new float[0];
    private float[] stepY = new float[0];
    private int[] stepColor = new int[0];
    private float stepRadius;

    public c_2(Context context) {
        super(context);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.DKGRAY);
    }

    public void setRenderer(c.d.a.h.c_2 renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** The number of rings, centre included (at least 2). */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        buildSteps();
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Sets the selected colour without telling the listeners (e.g. the initial colour). */
    public void setSelectedColor(int colour) {
        selectedColor = colour;
        invalidate();
    }

    /** Ring 0 is one white step at the centre; ring i has 6 * i steps around it. */
    private void buildSteps() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = Math.min(width, height) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        float spacing = half / (density - 0.5f);
        stepRadius = spacing * 0.45f;

        int count = 1 + 3 * density * (density - 1);
        stepX = new float[count];
        stepY = new float[count];
        stepColor = new int[count];
        int n = 0;
        for (int ring = 0; ring < density; ring++) {
            int steps = ring == 0 ? 1 : 6 * ring;
            float saturation = (float) ring / (density - 1);
            for (int s = 0; s < steps; s++) {
                float hue = 360f * s / steps;
                double angle = Math.toRadians(hue);
                stepX[n] = centerX + (float) (Math.cos(angle) * spacing * ring);
                stepY[n] = centerY - (float) (Math.sin(angle) * spacing * ring);
                stepColor[n] = Color.HSVToColor(new float[] {hue, saturation, 1f});
                n++;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildSteps();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null) {
            return;
        }
        selectionPaint.setStrokeWidth(stepRadius * 0.25f);
        for (int i = 0; i < stepColor.length; i++) {
            renderer.drawStep(canvas, stepX[i], stepY[i], stepRadius, stepColor[i]);
            if (stepColor[i] == selectedColor) {
                canvas.drawCircle(stepX[i], stepY[i], stepRadius, selectionPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        int nearest = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < stepColor.length; i++) {
            float dx = stepX[i] - event.getX();
            float dy = stepY[i] - event.getY();
            float distance = dx * dx + dy * dy;
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        if (nearest >= 0 && stepColor[nearest] != selectedColor) {
            selectedColor = stepColor[nearest];
            invalidate();
            for (e listener : new ArrayList<>(C)) {
                listener.a(selectedColor);
            }
        }
        return true;
    }
}

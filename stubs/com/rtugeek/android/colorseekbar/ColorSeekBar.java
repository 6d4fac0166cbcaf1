// Stand-in for the ColorSeekBar library: a colour bar whose position picks a hue along the
// spectrum, with an optional alpha bar below it. Sizes are given in dp.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    /** Told the positions and the resulting colour whenever they change. */
    public interface a_2 {
        void a(int colorBarPosition, int alphaBarPosition, int color);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int maxPosition = 100;
    private int colorBarPosition;
    /** 0 is opaque, maxPosition fully transparent. */
    private int alphaBarPosition;
    private boolean showAlphaBar;
    private float barHeightDp = 2;
    private float thumbHeightDp = 16;
    private float barMarginDp = 5;
    private a_2 listener;

    {
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setColor(Color.WHITE);
    }

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = Math.max(1, maxPosition);
        colorBarPosition = clamp(colorBarPosition);
        alphaBarPosition = clamp(alphaBarPosition);
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = clamp(position);
        invalidate();
        notifyListener();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = clamp(position);
        invalidate();
        notifyListener();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    public void setBarHeight(float dp) {
        barHeightDp = dp;
        requestLayout();
        invalidate();
    }

    public void setThumbHeight(float dp) {
        thumbHeightDp = dp;
        requestLayout();
        invalidate();
    }

    public void setBarMargin(float dp) {
        barMarginDp = dp;
        requestLayout();
        invalidate();
    }

    public void setOnColorChangeListener(a_2 listener) {
        this.listener = listener;
    }

    /** The colour the bars pick: hue from the colour bar, alpha from the alpha bar when shown. */
    public int getColor() {
        int alpha = showAlphaBar ? 255 - 255 * alphaBarPosition / maxPosition : 255;
        return Color.HSVToColor(alpha, new float[] {hueAt(colorBarPosition), 1f, 1f});
    }

    private float hueAt(int position) {
        return 360f * position / maxPosition;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(maxPosition, position));
    }

    private void notifyListener() {
        if (listener != null) {
            listener.a(colorBarPosition, alphaBarPosition, getColor());
        }
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private float barLeft() {
        return getPaddingLeft() + px(thumbHeightDp) / 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - px(thumbHeightDp) / 2;
    }

    private float colorBarCenterY() {
        return getPaddingTop() + px(thumbHeightDp) / 2;
    }

    private float alphaBarCenterY() {
        return colorBarCenterY() + px(thumbHeightDp) + px(barMarginDp);
    }

    private int positionAt(float x) {
        float width = Math.max(1f, barRight() - barLeft());
        return clamp(Math.round((x - barLeft()) / width * maxPosition));
    }

    private float xAt(int position) {
        return barLeft() + (barRight() - barLeft()) * position / maxPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = px(thumbHeightDp);
        if (showAlphaBar) {
            height += px(barMarginDp) + px(thumbHeightDp);
        }
        int wanted = (int) Math.ceil(height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft();
        float right = barRight();
        float half = px(barHeightDp) / 2;

        int[] spectrum = new int[7];
        for (int i = 0; i < spectrum.length; i++) {
            spectrum[i] = Color.HSVToColor(new float[] {60f * i, 1f, 1f});
        }
        float y = colorBarCenterY();
        barPaint.setShader(new LinearGradient(left, 0, right, 0, spectrum, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, y - half, right, y + half, barPaint);
        drawThumb(canvas, xAt(colorBarPosition), y, getColor());

        if (showAlphaBar) {
            int opaque = Color.HSVToColor(new float[] {hueAt(colorBarPosition), 1f, 1f});
            float alphaY = alphaBarCenterY();
            barPaint.setShader(new LinearGradient(left, 0, right, 0, opaque,
                    opaque & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(left, alphaY - half, right, alphaY + half, barPaint);
            drawThumb(canvas, xAt(alphaBarPosition), alphaY, getColor());
        }
    }

    private void drawThumb(Canvas canvas, float x, float y, int color) {
        float radius = px(thumbHeightDp) / 2;
        thumbPaint.setColor(color);
        thumbBorderPaint.setStrokeWidth(px(2));
        canvas.drawCircle(x, y, radius - px(1), thumbPaint);
        canvas.drawCircle(x, y, radius - px(1), thumbBorderPaint);
    }

    /** A press or drag moves the thumb of the bar it is on (the colour bar unless on the alpha bar). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        int position = positionAt(event.getX());
        boolean onAlphaBar = showAlphaBar
                && event.getY() > (colorBarCenterY() + alphaBarCenterY()) / 2;
        if (onAlphaBar) {
            alphaBarPosition = position;
        } else {
            colorBarPosition = position;
        }
        invalidate();
        notifyListener();
        return true;
    }
}

/*
 * Draws five grey stars and paints gold over the part covered by the score, clipping the last star
 * horizontally for fractional scores. setValue clamps the score and redraws. onMeasure asks for
 * 12dp stars with quarter-size gaps, while onDraw recomputes the star size from the actual bounds
 * so the row fits. buildStar rewrites the one shared Path for each star before it is painted.
 */
package com.ixnevex.zmdriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars filled according to a score from 0 to 5 (fractions fill part of a star).
 */
public class StarBar extends View {

    private static final int COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Score, clamped to 0..5 by setValue.
     */
    private double value;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFE0E0E0);
        fillPaint.setColor(0xFFFFB400);
    }

    public void setValue(double value) {
        this.value = Math.max(0, Math.min(COUNT, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred star size is 12dp with a gap of a quarter star; at density 1 that asks for
        // 5*12 + 4*3 = 72px of width plus padding.
        int size = Math.round(12 * getResources().getDisplayMetrics().density);
        int gap = size / 4;
        int w = resolveSize(getPaddingLeft() + getPaddingRight() + COUNT * size + (COUNT - 1) * gap, widthMeasureSpec);
        int h = resolveSize(getPaddingTop() + getPaddingBottom() + size, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Fits five stars and four quarter-size gaps (5.75 star widths) into the width, capped by
        // the height.
        float size = Math.min(height, width / (COUNT + (COUNT - 1) / 4f));
        if (size <= 0) return;
        float gap = size / 4;
        float top = getPaddingTop() + (height - size) / 2;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            canvas.drawPath(star, emptyPaint);
            // How much of star i is filled, e.g. value 3.4 fills stars 0-2 fully and star 3 to 0.4
            // of its width, and leaves star 4 empty (fill -0.6).
            double fill = Math.min(1, value - i);
            if (fill > 0) {
                // Save and restore keep the clip from carrying over to the next star.
                canvas.save();
                canvas.clipRect(left, top, left + (float) (size * fill), top + size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        // Ten points that alternate between the outer radius and the inner radius (0.4 of outer),
        // stepping 36 degrees from straight up, trace a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}

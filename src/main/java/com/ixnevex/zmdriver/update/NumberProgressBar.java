/*
 * Custom view that draws a horizontal bar whose reached part stops where the percentage text
 * begins, with the unreached part drawn after the text. setMax and setProgress store their values
 * and request a redraw. onDraw recomputes the whole layout from the current width each time. Its
 * height is 20dp plus padding unless the parent constrains it.
 */
package com.ixnevex.zmdriver.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn the dp sizes of the strokes, the text and the height into
     * pixels.
     */
    private final float density;
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFF2D7CFF);
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(0xFFCCCCCC);
        unreachedPaint.setStrokeWidth(1.5f * density);
        textPaint.setColor(0xFF2D7CFF);
        textPaint.setTextSize(12 * density);
    }

    public void setMax(int max) {
        // Non-positive values are ignored, which keeps max usable as a divisor in onDraw.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, e.g. 150 with max 100 stores 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + 20 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percent, e.g. progress 37 with max 200 gives 18%.
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float offset = 4 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        // The text and a gap on each side are taken out of the width, so the bar's full length
        // stops textWidth + 2*offset short of the right edge.
        float barWidth = right - left - textWidth - 2 * offset;
        // When the text doesn't fit, nothing is drawn.
        if (barWidth <= 0) return;
        float reachedEnd = left + barWidth * progress / max;
        if (progress > 0) {
            canvas.drawLine(left, cy, reachedEnd, cy, reachedPaint);
        }
        // At 0 the text starts at the left edge, with no reached line in front of it.
        float textStart = progress > 0 ? reachedEnd + offset : left;
        // The baseline is shifted by half of descent+ascent so the text is centred vertically on
        // cy.
        canvas.drawText(text, textStart, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + offset;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, cy, right, cy, unreachedPaint);
        }
    }
}

/*
 * Draws the chart from state that the setters store, and each setter calls invalidate. onDraw
 * first shrinks the view to a plot area with fixed dp margins for the y labels, x labels and
 * legend. It then draws the y grid, divides the width into slots for the x axis, labels the slots,
 * and draws each series together with its legend entry. The number of slots is the larger of
 * horiItems' size and the longest series, and each point and x label sits at the centre of its
 * slot. Colours come from each item's colorRes, resolved through ContextCompat.
 */
package com.ixnevex.zmdriver.widget.chartLine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart: a y axis from 0 to maxValue in steps of span, one x slot per horizontal item, and
 * one polyline per ChartLineItem, with a legend of the item names on top.
 */
public class MyChartLineView extends View {

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    /**
     * Defaults give grid lines at 0, 3, 6, 9, 12 and 15.
     */
    private int maxValue = 15;
    private int span = 3;
    /**
     * The list setters keep the caller's list itself, so changes to it show on the next redraw.
     */
    private List<String> horiItems = new ArrayList<>();
    private List<ChartLineItem> items = new ArrayList<>();

    public MyChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(0xFFE5E5E5);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(10 * density);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setSpan(int span) {
        this.span = span;
        invalidate();
    }

    public void setHoriItems(ArrayList<String> horiItems) {
        this.horiItems = horiItems;
        invalidate();
    }

    public void setItems(ArrayList<ChartLineItem> items) {
        this.items = items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The margins leave 28 dp on the left for y labels, 12 dp on the right, a 20 dp legend
        // band plus an 8 dp gap on top, and 20 dp at the bottom for x labels.
        float legendHeight = 20 * density;
        float left = getPaddingLeft() + 28 * density;
        float right = getWidth() - getPaddingRight() - 12 * density;
        float top = getPaddingTop() + legendHeight + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - 20 * density;
        // Nothing is drawn when the plot area collapses or maxValue is not positive, which also
        // keeps the divisions by maxValue below safe.
        if (right <= left || bottom <= top || maxValue <= 0) return;

        // y grid lines and labels
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // A span of 0 or less falls back to maxValue, giving lines only at 0 and the maximum.
        int step = span > 0 ? span : maxValue;
        for (int v = 0; v <= maxValue; v += step) {
            // For example, with maxValue 15, v 6 sits 40% of the height above the bottom. When
            // maxValue is not a multiple of the step, as with 10 and 3, the top line is at 9.
            float y = bottom - (bottom - top) * v / maxValue;
            canvas.drawLine(left, y, right, y, axisPaint);
            canvas.drawText(String.valueOf(v), left - 4 * density, y + 4 * density, textPaint);
        }

        // Slots follow whichever is longer, the labels or the longest series, so every value gets
        // a column.
        int slots = horiItems.size();
        for (ChartLineItem item : items) {
            if (item.values != null) slots = Math.max(slots, item.values.size());
        }
        if (slots == 0) return;
        // Width of one x slot in pixels.
        float slotWidth = (right - left) / slots;

        // x labels: from the series when it has them, else the horizontal items; thinned to fit
        List<String> labels = horiItems;
        for (ChartLineItem item : items) {
            if (item.xLabels != null && !item.xLabels.isEmpty()) {
                labels = item.xLabels;
                break;
            }
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Counts how many 40 dp labels fit, then shows every n-th label. For example, a 600 px
        // plot at density 2 fits 7.5, so 30 slots give ceil(30 / 7.5) = 4 and every fourth label
        // is drawn.
        int every = Math.max(1, (int) Math.ceil(slots / Math.max(1f, (right - left) / (40 * density))));
        for (int i = 0; i < labels.size(); i += every) {
            String label = labels.get(i);
            if (label == null) continue;
            // Label i is centred in slot i, at the same x as value i.
            canvas.drawText(label, left + slotWidth * (i + 0.5f), bottom + 14 * density, textPaint);
        }

        // series and legend
        float legendX = left;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (ChartLineItem item : items) {
            // colorRes must be a colour resource id.
            int color = ContextCompat.getColor(getContext(), item.colorRes);
            linePaint.setColor(color);
            if (item.name != null) {
                // Legend entries share one row in the middle of the legend band, each moving right
                // by its text width plus 24 dp.
                float ly = getPaddingTop() + legendHeight / 2;
                canvas.drawCircle(legendX + 4 * density, ly, 4 * density, linePaint);
                canvas.drawText(item.name, legendX + 12 * density, ly + 4 * density, textPaint);
                legendX += 24 * density + textPaint.measureText(item.name);
            }
            if (item.values == null || item.values.isEmpty()) continue;
            path.reset();
            for (int i = 0; i < item.values.size(); i++) {
                float x = left + slotWidth * (i + 0.5f);
                // Values above maxValue are drawn at the top line.
                float y = bottom - (bottom - top) * Math.min(item.values.get(i), maxValue) / maxValue;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
                // Points are drawn while the path is built, and the line is stroked after them.
                if (item.showPoint) {
                    linePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, 3 * density, linePaint);
                }
            }
            if (item.showLine) {
                linePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, linePaint);
            }
            // Resets the style to FILL so the next series' legend dot is filled, not outlined.
            linePaint.setStyle(Paint.Style.FILL);
        }
    }
}

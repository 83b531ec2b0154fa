/*
 * Draws the index strings as a vertically centred column of fixed-height rows and maps a touch's y
 * position to one of those rows. currentIndex is shared by drawing and touch handling: it marks
 * the highlighted row while a finger is down and returns to -1 on release or cancel. The listener
 * hears only when the finger enters a different row, not on every move.
 */
package com.ixnevex.zmdriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical letter index. Touching or sliding over it reports the letter under the finger.
 */
public class WaveSideBar extends View {

    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels (18 dp).
     */
    private final float itemHeight;
    /**
     * -1 means no row is highlighted.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 18 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the items into this view's own list, so later changes to the caller's list do not
     * show; null clears the bar.
     */
    public void setIndexItems(List<String> items) {
        indexItems.clear();
        if (items != null) indexItems.addAll(items);
        currentIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexItems.isEmpty()) return;
        float top = getItemsTop();
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == currentIndex ? 0xFF2D7CFF : 0xFF666666);
            paint.setFakeBoldText(i == currentIndex);
            // ascent is negative, so subtracting half of ascent + descent puts the glyphs'
            // vertical centre on the row's centre.
            float baseline = top + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexItems.get(i), cx, baseline, paint);
        }
    }

    private float getItemsTop() {
        // Centres the column in the view. For example, height 500 px with 10 rows of 36 px
        // (density 2) gives top 70; with more rows than fit, top goes negative and the end rows
        // are clipped.
        return (getHeight() - itemHeight * indexItems.size()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it can go elsewhere.
        if (indexItems.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, y 150 with top 70 and rows 36 px high gives (150 - 70) / 36 = 2.2,
                // which truncates to row 2.
                int index = (int) ((event.getY() - getItemsTop()) / itemHeight);
                // Touches above or below the column select the first or last item.
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                if (index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (listener != null) listener.onSelectIndexItem(indexItems.get(index));
                }
                // Keeps a scrolling parent from taking over the slide.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}

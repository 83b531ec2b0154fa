/*
 * RecyclerView layout manager that places children left to right and wraps to a new row when the
 * next child would overflow the width; the result scrolls vertically. onLayoutChildren measures
 * and positions every item in one pass and records the content height. scrollVerticallyBy uses
 * that height to clamp the shared verticalOffset, then shifts the attached children by the amount
 * consumed.
 */
package com.ixnevex.zmdriver.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout: items are placed left to right and wrap onto a new line when the row is full.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Scroll position in pixels from the top of the content, kept between 0 and totalHeight minus
     * the view height.
     */
    private int verticalOffset;
    /**
     * Height of all rows plus vertical padding, set by the last layout pass.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All children are scrapped and re-added on each pass, so every item is laid out again.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin;
            int fullH = h + lp.topMargin + lp.bottomMargin;
            // A row wraps only when it already holds something, so an item wider than the row gets
            // a row to itself and overflows it instead of leaving an empty row.
            if (x + fullW > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                // The next row starts below the tallest item of the row just finished.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + fullW, y + fullH);
            x += fullW;
            lineHeight = Math.max(lineHeight, fullH);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // Re-clamps the saved offset after data or size changes, e.g. content of 300px in a 500px
        // view resets it to 0. The children are then shifted to match.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getHeight()));
        offsetChildrenVertical(-verticalOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getHeight());
        int target = Math.max(0, Math.min(max, verticalOffset + dy));
        // Only the clamped amount is returned, e.g. offset 180, max 200 and dy 50 consume 20, so
        // RecyclerView learns it has reached the end.
        int consumed = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}

/*
 * Shows a list row whose first child fills the row and whose other visible children sit side by
 * side past its right edge, and reveals them by moving this view's own horizontal scroll offset
 * between 0 and menuWidth. onMeasure sets menuWidth, and onLayout, dragging and snapping all use
 * it as the upper bound. onInterceptTouchEvent takes a gesture away from the children once it
 * turns into a horizontal swipe. onTouchEvent then moves the offset with the finger, and on
 * release smoothScrollTo snaps the row fully open or closed. startDrag cancels any running snap
 * and stops the parent from intercepting, so the list cannot scroll during a drag.
 */
package com.ixnevex.zmdriver.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons laid
 * out to its right. Swiping the content left reveals the menu.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels the finger must travel before a move counts as a swipe.
     */
    private final int touchSlop;
    /**
     * Sum of the measured widths of the visible menu children, and the largest scroll offset
     * allowed.
     */
    private int menuWidth;
    /**
     * downX and downY are where the gesture began and feed the slop test; lastX is the previous x,
     * used for the per-move scroll delta.
     */
    private float downX, downY, lastX;
    private boolean dragging;
    /**
     * The single running snap animation. It is cancelled before a new one starts or a drag begins,
     * so two sources never move the offset at once.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isExpand() {
        // Any positive offset counts as open, including a row that is only partly dragged.
        return getScrollX() > 0;
    }

    public void smoothClose() {
        smoothScrollTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured with its margins first to get its natural size, which
        // resolveSize then fits into the parent's spec.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        // the content always fills the row
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Reset on every pass, because measure can run many times for the same row.
        menuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            // GONE menus are skipped here and in onLayout, so they add no width and get no space.
            if (menu.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            // A positive width in the layout params is used exactly. MATCH_PARENT, WRAP_CONTENT
            // and 0 fall to UNSPECIFIED, so the button takes its own wrapped width. For example,
            // buttons 80 and 60 px wide give menuWidth 140.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Each menu is forced to the row's height so it fills the row vertically.
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from x 0 in child order, so the content covers the
        // visible width and the menus start at its right edge.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Clamps the offset when the menu got narrower. For example, scrollX 140 with menus now 80
        // wide scrolls back to 80, so no empty gap shows.
        if (getScrollX() > menuWidth) scrollTo(menuWidth, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the start point and the drag flag.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // a tap on the content of an open row closes it
                return isExpand() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The swipe must pass the slop and be more horizontal than vertical. A move of dx
                // 20, dy 5 with slop 16 starts a drag; dx 20, dy 30 leaves it to the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag(ev);
                    // Returning true sends the rest of the gesture to onTouchEvent, and the child
                    // that had the touch receives ACTION_CANCEL.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This DOWN arrives only when no child consumed it or when the intercept above
                // took it.
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag can also start here, when the touch came to this view directly rather
                // than through the intercept.
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        startDrag(ev);
                        // The gesture has become a swipe, so the row's own pressed state and
                        // pending click are dropped.
                        cancelClick(ev);
                    }
                }
                if (dragging) {
                    // Moving the finger left raises the offset. For example, scrollX 50, lastX 300
                    // and x 280 give 70, which is then clamped to 0..menuWidth.
                    int scroll = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Snaps at half the menu width. With menuWidth 140, a release at 80 opens to
                    // 140 and a release at 60 closes to 0.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    cancelClick(ev);
                    return true;
                }
                // A release with no drag on an open row.
                if (isExpand()) {
                    // a tap on an open row only closes it
                    smoothClose();
                    cancelClick(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        // the row's own click handling; true keeps the gesture coming when the row is not clickable
        super.onTouchEvent(ev);
        return true;
    }

    /**
     * Feeds a copy of the event, changed to ACTION_CANCEL, to the base View handling so it clears
     * its pressed state and does not deliver a click. The copy from obtain is recycled afterwards.
     */
    private void cancelClick(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (animator != null) animator.cancel();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Animates the offset from its current value to x over 200 ms, replacing any running
     * animation.
     */
    private void smoothScrollTo(int x) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation and closes the row, so it starts closed when attached again.
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams are required because onMeasure casts the menu params and
        // measureChildWithMargins reads margins. checkLayoutParams makes the framework convert any
        // other params through generateLayoutParams(p).
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

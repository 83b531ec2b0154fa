package com.ixnevex.zmdriver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/** Reads a screen as a user sees it: the shown texts (an icon's description in parentheses), and the view that shows a text. */
public final class Screen {

    private Screen() {
    }

    /** Every visible text under the view, one line each, indented by depth. */
    public static String texts(View view) {
        return texts(view, false);
    }

    /** The same; onScreen leaves out what lies wholly outside its parent's bounds (a page beside the shown one). */
    public static String texts(View view, boolean onScreen) {
        StringBuilder sb = new StringBuilder();
        collect(view, 0, sb, onScreen);
        return sb.toString();
    }

    private static void collect(View view, int depth, StringBuilder sb, boolean onScreen) {
        if (hidden(view, onScreen))
            return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0)
                sb.append("  ".repeat(depth)).append(text).append('\n');
            else if (hint != null && hint.length() > 0)
                sb.append("  ".repeat(depth)).append('[').append(hint).append("]\n");
        } else if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            sb.append("  ".repeat(depth)).append('(').append(view.getContentDescription()).append(")\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), depth + 1, sb, onScreen);
        }
    }

    /** The first visible view showing exactly this text, or null. */
    public static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), false);
    }

    /** The first visible view that passes the test, or null; onScreen as for texts. */
    public static View find(View view, Predicate<View> test, boolean onScreen) {
        if (hidden(view, onScreen))
            return null;
        if (test.test(view))
            return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test, onScreen);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private static boolean hidden(View view, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE)
            return true;
        if (!onScreen || !(view.getParent() instanceof View) || ((View) view.getParent()).getWidth() == 0)
            return false;
        View p = (View) view.getParent();
        return view.getRight() <= p.getScrollX() || view.getLeft() >= p.getScrollX() + p.getWidth()
                || view.getBottom() <= p.getScrollY() || view.getTop() >= p.getScrollY() + p.getHeight();
    }
}

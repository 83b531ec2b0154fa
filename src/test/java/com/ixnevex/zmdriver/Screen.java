package com.ixnevex.zmdriver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reads a screen as a user sees it: the shown texts, and the view that shows a text. */
public final class Screen {

    private Screen() {
    }

    /** Every visible text under the view, one line each, indented by depth. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, 0, sb);
        return sb.toString();
    }

    private static void collect(View view, int depth, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0)
                sb.append("  ".repeat(depth)).append(text).append('\n');
            else if (hint != null && hint.length() > 0)
                sb.append("  ".repeat(depth)).append('[').append(hint).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), depth + 1, sb);
        }
    }

    /** The first visible view showing exactly this text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}

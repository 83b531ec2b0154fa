/*
 * Builds a two-state drawable from two resource ids, for views that toggle setSelected.
 */
package com.ixnevex.zmdriver.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

public class StateDrawableUtil {

    /**
     * Shows selectedRes in the selected state, normalRes otherwise.
     */
    public static Drawable getStateListDrawable(Context context, int normalRes, int selectedRes) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, selectedRes));
        // The empty state set matches anything, so it has to come after the selected entry;
        // StateListDrawable uses the first state that matches.
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, normalRes));
        return drawable;
    }
}

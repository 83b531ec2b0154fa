/*
 * Converts dp to pixels using the display density of the context that init stores.
 */
package com.zjw.base.utils;

import android.content.Context;

public class UIUtil {

    private static Context context;

    public static void init(Context context) {
        UIUtil.context = context.getApplicationContext();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // px, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

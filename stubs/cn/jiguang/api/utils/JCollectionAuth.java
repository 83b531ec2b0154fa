// Stand-in for JPush's cn.jiguang.api.utils.JCollectionAuth: the call the app makes, doing nothing (no push service here).
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}

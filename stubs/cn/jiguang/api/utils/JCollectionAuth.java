// Stand-in for JPush's cn.jiguang.api.utils.JCollectionAuth: records whether data collection is allowed.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    public static boolean getAuth() {
        return auth;
    }
}

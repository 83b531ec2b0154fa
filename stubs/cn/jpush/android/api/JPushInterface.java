// Stand-in for JPush's cn.jpush.android.api.JPushInterface: the calls the app makes, doing nothing (no push service here).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }
}

/*
 * Static access to one private SharedPreferences file named sp_base. init must run before any
 * getter or putter, because each of them dereferences the shared field. The puts use apply, so a
 * value can be read back at once while the disk write happens later.
 */
package com.zjw.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide SharedPreferences; init runs in SystemApplication.onCreate.
 */
public class SPUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("sp_base", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}

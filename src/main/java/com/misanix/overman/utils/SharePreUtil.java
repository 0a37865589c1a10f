/*
 * Reads and writes strings and booleans in one private preferences file named "config". Every call
 * reaches it through the application context, so any Context gives the same file. Writes use
 * apply, so they show in memory at once and reach disk in the background.
 */
package com.misanix.overman.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (token, profile, stored order) in one SharedPreferences file.
 */
public class SharePreUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        // Using the application context means the lookup does not depend on which Context the
        // caller passes.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        // After removal, the getters return the caller's default for this key.
        sp(context).edit().remove(key).apply();
    }
}

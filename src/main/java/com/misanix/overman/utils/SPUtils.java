package com.misanix.overman.utils;

import android.content.Context;

/**
 * Booleans kept in a preferences file of the caller's naming; an absent key reads false.
 */
public class SPUtils {

    public static boolean getBoolean(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

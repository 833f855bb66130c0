/*
 * Reads and writes strings in the private preferences file named fyb, fetching the file on each
 * call.
 */
package com.dorrivik.fyb.utils;

import android.content.Context;

/**
 * String values kept in the app's one SharedPreferences file ("uid", "phone", "city", "userhead").
 */
public class SharePrefUtil {

    private static final String NAME = "fyb";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, yet a getString right after already sees the new
        // value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

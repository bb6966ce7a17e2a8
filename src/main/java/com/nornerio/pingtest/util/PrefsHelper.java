/*
 * Saves and reads int settings in a private preferences file named after the package. apply writes
 * to disk later, but a read that follows sees the new value at once.
 */
package com.nornerio.pingtest.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int settings of the app, kept in its SharedPreferences.
 */
public final class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void putIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    // 0 when unset.
    public static int getIntPref(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}

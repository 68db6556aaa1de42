// Stand-in for the CUCC one-key login SDK's PreferenceUtils, written from its callers: values in the SDK's preferences
// file. Without a context, reads give the defaults (0, null) and writes are dropped.
package com.sdk.base.framework.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    private static final String PREFS = "sdk_oauth_preferences";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sp = prefs(context);
        return sp == null ? 0L : sp.getLong(key, 0L);
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = prefs(context);
        return sp == null ? null : sp.getString(key, null);
    }
}

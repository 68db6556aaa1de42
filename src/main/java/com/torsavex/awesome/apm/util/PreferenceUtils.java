/*
 * Stores and reads single values in the private SharedPreferences file named sp_apm_sdk.
 */
package com.torsavex.awesome.apm.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static void savePreferenceLong(Context context, String name, Long value) {
        SharedPreferences preferences = context.getSharedPreferences("sp_apm_sdk", Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread and its success flag is dropped; a
        // null value throws when it is unboxed for putLong.
        preferences.edit().putLong(name, value).commit();
    }

    public static boolean getPreferenceBoolean(Context context, String name, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("sp_apm_sdk", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; a key stored as another type throws
        // ClassCastException.
        return preferences.getBoolean(name, defaultValue);
    }

    public static void savePreferenceBoolean(Context context, String name, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("sp_apm_sdk", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(name, value).commit();
    }

}

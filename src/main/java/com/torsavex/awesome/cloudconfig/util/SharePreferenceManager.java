/*
 * Process-wide wrapper around the app's default SharedPreferences. The holder class creates the
 * single instance on the first getInstance call. init must run before any read or write, because
 * every accessor dereferences the preferences object that init sets and would otherwise throw
 * NullPointerException.
 */
package com.torsavex.awesome.cloudconfig.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SharePreferenceManager {
    private SharedPreferences sharedPreferences;

    private static class SharePreferenceManagerHolder {
        private static final SharePreferenceManager INSTANCE = new SharePreferenceManager();
    }

    private SharePreferenceManager() {
    }

    public static SharePreferenceManager getInstance() {
        return SharePreferenceManagerHolder.INSTANCE;
    }

    public void init(Context context) {
        // Uses the application context, so the stored object keeps no reference to an Activity
        // passed in. Calling init again replaces the preferences object.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public SharedPreferences getSharedPreferences() {
        return getInstance().sharedPreferences;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded, unlike putLong, which
     * uses apply and reports nothing.
     */
    public boolean saveString(String key, String value) {
        return getSharedPreferences()
                .edit()
                .putString(key, value)
                .commit();
    }

    /**
     * A stored empty string is treated like a missing key, so both cases return defaultValue.
     */
    public String getString(String key, String defaultValue) {
        String ret = getSharedPreferences().getString(key, defaultValue);
        if (TextUtils.isEmpty(ret)) {
            return defaultValue;
        }
        return ret;

    }

    /**
     * 0 when the key is absent.
     */
    public long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    public long getLongOrDefault(String key, long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        getSharedPreferences()
                .edit()
                .putLong(key, value)
                .apply();
    }
}

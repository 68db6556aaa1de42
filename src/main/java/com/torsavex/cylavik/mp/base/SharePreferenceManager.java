/*
 * Process-wide wrapper over the app's default SharedPreferences, created once by double-checked
 * locking in getInstance. Reads fall back to a default when the key is absent. Each write, removal
 * and clear goes through commit, so it writes synchronously and returns whether storage succeeded.
 */
package com.torsavex.cylavik.mp.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;

public class SharePreferenceManager {
    /**
     * Volatile so the unlocked first check sees a fully built instance.
     */
    private static volatile SharePreferenceManager instance;
    private SharedPreferences prefs;

    public static SharePreferenceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SharePreferenceManager.class) {
                if (instance == null) {
                    // Only the first call's context is used; later calls ignore theirs. A null
                    // context falls back to the Common app context, and the application context is
                    // kept rather than an activity.
                    instance = new SharePreferenceManager(context != null ? context.getApplicationContext() : Common.getInstance().getAppContext());
                }
            }
        }
        return instance;
    }

    private SharePreferenceManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    /**
     * Clears every key in the default preferences, not only ones written here.
     */
    public boolean clear2() {
        return prefs.edit().clear().commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLongOrZero(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * Returns "" both when the key is missing and when the stored value is empty.
     */
    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defValue) {
        String result = prefs.getString(key, defValue);
        // An empty stored value also yields the default: stored "" with default "x" returns "x".
        return TextUtils.isEmpty(result) ? defValue : result;
    }

    public boolean putBoolean2(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean putInt2(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean putLong2(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean putString2(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean remove2(String key) {
        return prefs.edit().remove(key).commit();
    }
}

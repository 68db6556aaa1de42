/*
 * Wraps the app's default SharedPreferences in a process-wide singleton created lazily on first
 * use. Every write makes its own edit and commits it at once. Reads pass straight through, except
 * getString, which also treats a stored empty string as missing. The numbered put methods only
 * forward to the plain ones.
 */
package com.cylavik.framework.core.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;

/**
 * sharePreference 操作
 */
public class SharePreferenceManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile SharePreferenceManager instance;
    private SharedPreferences preferences;

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public static SharePreferenceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SharePreferenceManager.class) {
                if (instance == null) {
                    // Only the first call chooses the context, and later context arguments are
                    // ignored. The application context is kept rather than the one passed in, so a
                    // short-lived Activity is never held by the singleton; a null argument falls
                    // back to Common's app context.
                    Context c;
                    if (context != null) {
                        c = context.getApplicationContext();
                    } else {
                        c = Common.getInstance().getAppContext();
                    }
                    instance = new SharePreferenceManager(c);
                }
            }
        }
        return instance;
    }

    private SharePreferenceManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean putInt(String key, int value) {
        // commit writes synchronously and returns whether the write succeeded; the same holds for
        // every put, remove and clear here.
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean putLong(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean putString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    /**
     * Same as putString.
     */
    public boolean putString4(String key, String value) {
        return putString(key, value);
    }

    /**
     * Same as putInt.
     */
    public boolean putInt2(String key, int value) {
        return putInt(key, value);
    }

    /**
     * Same as putLong.
     */
    public boolean putLong4(String key, long value) {
        return putLong(key, value);
    }

    /**
     * Same as putBoolean.
     */
    public boolean putBoolean2(String key, boolean value) {
        return putBoolean(key, value);
    }

    public String getStringWithEmptyDefault(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        String result = preferences.getString(key, defaultValue);
        // A stored "" counts as absent: getString("k", "x") returns "x" both when k is missing and
        // when it holds "", so getStringWithEmptyDefault returns "" in either case.
        if (TextUtils.isEmpty(result)) {
            result = defaultValue;
        }
        return result;
    }

    public int getInt(String key) {
        // A missing key reads as -1.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLongWithZeroDefault(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBooleanWithFalseDefault(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    public boolean clear() {
        return preferences.edit().clear().commit();
    }

}

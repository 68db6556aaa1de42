/*
 * Wraps the application's default SharedPreferences behind a lazily created process-wide
 * singleton. Readers fall back to the given default, or to "" or false. Every writer builds a
 * fresh editor per call, so each write is a separate single-key edit.
 */
package com.torsavex.beetle.mp.bsl.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences. Writers ending in 2 commit and report success; the
 * others apply asynchronously, and a read right after sees the new value in memory.
 */
public class SharePreferenceManager {

    /**
     * volatile makes a thread that sees a non-null instance also see its fully built prefs field,
     * which double-checked locking needs.
     */
    private static volatile SharePreferenceManager instance;
    private final SharedPreferences prefs;

    /**
     * Holds the application context, so the singleton doesn't keep a page alive; the first
     * caller's context wins.
     */
    public static SharePreferenceManager getInstance(Context context) {
        // The unsynchronized check skips the lock once the instance exists, and the check inside
        // the lock stops two racing first calls from each building one.
        if (instance == null) {
            synchronized (SharePreferenceManager.class) {
                if (instance == null) {
                    // The first call needs a non-null context; a null one throws
                    // NullPointerException here.
                    instance = new SharePreferenceManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * PreferenceManager in android.preference is deprecated, and the annotation only silences that
     * warning.
     */
    @SuppressWarnings("deprecation")
    private SharePreferenceManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * The stored string, or "" when there is none.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getStringWithDefault(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBooleanWithDefault(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * The stored flag, false when there is none.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLongWithDefault(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * The ...3 writers behave exactly like the unsuffixed ones: each applies asynchronously.
     * putInt3 is the only int writer.
     */
    public void putBoolean3(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString3(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt3(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong3(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean putBoolean2(String key, boolean value) {
        // commit writes on the calling thread before returning, and false means the disk write
        // failed.
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean remove2(String key) {
        return prefs.edit().remove(key).commit();
    }

    public void clearAll() {
        // Removes every key in the default file, including keys written through getPreferences by
        // other code.
        prefs.edit().clear().apply();
    }
}

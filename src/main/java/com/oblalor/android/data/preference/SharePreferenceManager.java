package com.oblalor.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torsavex.galaxy.common.base.Common;

/**
 * sharePreference 操作，使用应用默认的 SharedPreferences 文件
 */
public class SharePreferenceManager {

    private static volatile SharePreferenceManager instance;

    private final SharedPreferences preferences;

    /**
     * The first call fixes the instance; the application context is kept, never an activity.
     */
    public static SharePreferenceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SharePreferenceManager.class) {
                if (instance == null) {
                    Context appContext = context != null ? context.getApplicationContext() : Common.getInstance().getAppContext();
                    instance = new SharePreferenceManager(appContext);
                }
            }
        }
        return instance;
    }

    private SharePreferenceManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * The plain writers use apply, which returns at once and writes in the background.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * The "2" writers use commit, which writes synchronously and reports success; callers run
     * them off the main thread.
     */
    public boolean putString2(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean putBoolean2(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean putInt2(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public String get(String key) {
        return getString(key);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

/*
 * Singleton wrapper over the app's default SharedPreferences, used here to store a long such as
 * the last purge time. init must run before getPreferences, saveLong or getLong3, because
 * preferences stays null until it does; each init call rebinds it through the application context.
 */
package com.torsavex.awesome.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferenceManager {

    private SharedPreferences preferences;

    private static class SharePreferenceManagerHolder {
        private static final SharePreferenceManager instance = new SharePreferenceManager();
    }

    private SharePreferenceManager() {
    }

    public static SharePreferenceManager getInstance() {
        return SharePreferenceManagerHolder.instance;
    }

    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }


    public SharedPreferences getPreferences() {
        return getInstance().preferences;
    }

    public boolean saveLong(String key, long value) {
        // commit writes synchronously and returns whether the write succeeded.
        return getPreferences().edit().putLong(key, value).commit();
    }

    public long getLong3(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }
}

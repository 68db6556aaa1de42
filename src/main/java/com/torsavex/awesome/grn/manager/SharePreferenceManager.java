/*
 * Lazily creates one shared wrapper around the app's default SharedPreferences and reads boolean
 * flags from it.
 */
package com.torsavex.awesome.grn.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferenceManager {
    private static volatile SharePreferenceManager instance;
    private SharedPreferences preferences;
    private SharePreferenceManager(Context context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
    public static SharePreferenceManager getInstance(Context context) {
        // Uses double-checked locking on the volatile field. The application context is stored
        // rather than the caller's context, and the context argument is ignored once the instance
        // exists.
        if (instance == null) {
            synchronized (SharePreferenceManager.class) {
                if (instance == null) {
                    instance = new SharePreferenceManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}

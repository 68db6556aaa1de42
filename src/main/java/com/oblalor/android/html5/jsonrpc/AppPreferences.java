/*
 * Lazily opens the default SharedPreferences behind a single instance per process. getInstance
 * creates that instance, and getPreferences or init loads the preferences on their first call.
 */
package com.oblalor.android.html5.jsonrpc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, shared by the old pages and the H5 json-rpc calls.
 */
public class AppPreferences {

    private static volatile AppPreferences instance;

    private final Context context;

    private SharedPreferences preferences;

    private AppPreferences(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    public static AppPreferences getInstance(Context context) {
        // Double-checked locking on the volatile field: the first caller's context creates the
        // instance, and contexts passed later are ignored.
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context);
                }
            }
        }
        return instance;
    }

    /**
     * Opens the preferences now instead of on first use.
     */
    public AppPreferences init() {
        getPreferences();
        return this;
    }

    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return getPreferences();
    }
}

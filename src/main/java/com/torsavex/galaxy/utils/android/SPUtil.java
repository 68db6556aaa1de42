/*
 * Caches one wrapper per file name in a static map, so every getInstance call with the same name
 * returns one object and one SharedPreferences. Lookup and creation run under the class lock.
 */
package com.torsavex.galaxy.utils.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per preferences file name, each wrapping that private SharedPreferences file.
 */
public final class SPUtil {

    private static final Map<String, SPUtil> INSTANCES = new HashMap<>();

    private final SharedPreferences sharedPreferences;

    private SPUtil(Context context, String name) {
        // Uses the application context so that a cached instance does not hold on to the caller's
        // short-lived context.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(Context context, String name) {
        SPUtil instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtil(context, name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}

package com.torsavex.awesome.utils.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holder of the utils module's shared preferences file.
 */
public final class SPUtil {

    private static final String NAME = "awesome_utils_sp";
    private static volatile SPUtil instance;

    private final SharedPreferences preferences;

    private static final java.util.Map<String, SPUtil> named = new java.util.HashMap<>();

    private SPUtil(Context context) {
        this(context, NAME);
    }

    private SPUtil(Context context, String name) {
        // While an Application attaches its base context, that context has no application yet.
        Context app = context.getApplicationContext();
        preferences = (app != null ? app : context).getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        return a(context);
    }

    /**
     * One instance per preferences file name, made on first use.
     */
    public static SPUtil getInstance(Context context, String name) {
        synchronized (named) {
            SPUtil util = named.get(name);
            if (util == null) {
                util = new SPUtil(context, name);
                named.put(name, util);
            }
            return util;
        }
    }

    /**
     * Returns the single instance; the first caller's context decides the file's context.
     */
    public static SPUtil a(Context context) {
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * The preferences this instance reads and writes.
     */
    public SharedPreferences b() {
        return preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}

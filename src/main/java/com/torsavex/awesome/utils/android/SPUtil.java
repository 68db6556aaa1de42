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

    private SPUtil(Context context) {
        // While an Application attaches its base context, that context has no application yet.
        Context app = context.getApplicationContext();
        preferences = (app != null ? app : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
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
}

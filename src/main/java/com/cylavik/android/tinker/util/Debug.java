package com.cylavik.android.tinker.util;

public class Debug {
    /**
     * Global mutable flag, off by default until some caller sets it.
     */
    public static boolean debugEnabled = false;

    /**
     * Debug flag the tinker services and chains read; off by default.
     */
    public static boolean isDebug = false;
}

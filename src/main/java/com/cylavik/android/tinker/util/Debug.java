package com.cylavik.android.tinker.util;

public class Debug {
    /**
     * Global mutable flag, off by default until some caller sets it.
     */
    public static boolean debugEnabled = false;
}

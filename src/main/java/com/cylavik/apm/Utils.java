package com.cylavik.apm;

/**
 * Helpers for building the APM tracks.
 */
public class Utils {

    /**
     * The text itself, or "" for null, so track fields are never null.
     */
    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }
}

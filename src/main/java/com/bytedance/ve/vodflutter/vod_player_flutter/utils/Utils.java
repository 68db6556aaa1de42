package com.bytedance.ve.vodflutter.vod_player_flutter.utils;

import com.google.gson.Gson;

/**
 * Small helpers of the Flutter bridges: a shared Gson and null-safe string conversions of the
 * values that arrive from Dart.
 */
public class Utils {

    private static final Gson GSON = new Gson();

    private Utils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /** The value's string form, or null for null. */
    public static String objectToString(Object value) {
        return value == null ? null : value.toString();
    }

    /** The string itself, or "" for null. */
    public static String getNonNullString(String value) {
        return value == null ? "" : value;
    }
}

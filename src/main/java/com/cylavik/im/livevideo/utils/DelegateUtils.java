/*
 * Static helpers that copy a Bundle into a Map<String, Object> and read typed values back out of
 * such a map. Every getter returns a zero-like default (false, 0, empty string) for a null map, a
 * missing key or an unhandled value type, but String values are parsed and can throw.
 */
package com.cylavik.im.livevideo.utils;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class DelegateUtils {
    /**
     * Keys already in params are overwritten by the bundle's values; nothing happens if either
     * argument is null.
     */
    public static void flatMapParamsFromBundle(Map<String, Object> params, Bundle arguments) {
        if (params != null && arguments != null) {
            Set<String> keys = arguments.keySet();
            for (String k : keys) {
                params.put(k, arguments.get(k));
            }
        }
    }

    /**
     * Only Boolean or String values count; a String is true only if it equals "true" ignoring
     * case, so "1" or "yes" yield false.
     */
    public static boolean getBoolean(Map<String, Object> params, String key) {
        if(params == null) {
            return false;
        }
        Object v = params.get(key);
        if(v instanceof Boolean) {
            return (Boolean)v;
        } else if(v instanceof String) {
            return Boolean.parseBoolean((String)v);
        }
        return false;
    }

    public static float getFloat(Map<String, Object> params, String key) {
        if(params == null) {
            return 0f;
        }
        Object v = params.get(key);
        if(v instanceof Float) {
            return (Float)v;
        } else if(v instanceof String) {
            return Float.parseFloat((String)v);
        } else if(v instanceof Double) {
            return ((Double) v).floatValue();
        }
        return 0f;
    }

    /**
     * Double values truncate toward zero (3.9 gives 3, -3.9 gives -3); Long or Float values give
     * 0; a String such as "2.5" throws NumberFormatException.
     */
    public static int getInt(Map<String, Object> params, String key) {
        if(params == null) {
            return 0;
        }
        Object v = params.get(key);
        if(v instanceof Integer) {
            return Integer.parseInt(v.toString());
        } else if(v instanceof Double) {
            return ((Double) v).intValue();
        } else if(v instanceof String) {
            return Integer.parseInt((String) v);
        }
        return 0;
    }

    /**
     * An Integer value is not accepted and yields 0, while a Double is truncated the same way
     * getInt does it.
     */
    public static long getLong(Map<String, Object> params, String key) {
        if(params == null) {
            return 0L;
        }
        Object v = params.get(key);
        if(v instanceof Long) {
            return Long.parseLong(v.toString());
        } else if(v instanceof Double) {
            return ((Double) v).longValue();
        } else if(v instanceof String) {
            return Long.parseLong((String) v);
        }
        return 0;
    }

    public static String getString(Map<String, Object> params, String key) {
        if(params == null) {
            return "";
        }
        Object v = params.get(key);
        return v == null || TextUtils.isEmpty(v.toString()) ? "" : v.toString();
    }
}

/*
 * Converts Java maps and collections into React Native writable maps and arrays, recursing into
 * nested maps and collections. toWritableMap and toWritableArray call each other for each nested
 * value, and both use the same order of type checks.
 */
package com.torsavex.awesome.grn.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Collection;
import java.util.Map;

/**
 * Converts plain Java maps and lists to React Native writable maps and arrays.
 */
public class ConvertUtils {

    /**
     * Strings, numbers, booleans, nested maps and collections are kept; null stays null and any
     * other value is sent as its toString().
     */
    public static WritableMap toWritableMap(Map<String, Object> map) {
        WritableMap result = Arguments.createMap();
        // A null map gives an empty map, not null.
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // The key is cast to String here, so a nested map with other key types throws
            // ClassCastException.
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                result.putNull(key);
            } else if (value instanceof String) {
                result.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                result.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                result.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Number) {
                // Doubles lose precision past 2^53: 9007199254740993L arrives as
                // 9007199254740992.0, and 0.1f arrives as 0.10000000149011612.
                result.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Map) {
                result.putMap(key, toWritableMap((Map<String, Object>) value));
            } else if (value instanceof Collection) {
                result.putArray(key, toWritableArray((Collection<?>) value));
            } else {
                // Anything else, such as a Character 'x' or an array, is sent as its toString()
                // text.
                result.putString(key, value.toString());
            }
        }
        return result;
    }

    public static WritableArray toWritableArray(Collection<?> list) {
        WritableArray result = Arguments.createArray();
        // A null collection gives an empty array.
        if (list == null) {
            return result;
        }
        for (Object value : list) {
            if (value == null) {
                result.pushNull();
            } else if (value instanceof String) {
                result.pushString((String) value);
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                result.pushInt(((Number) value).intValue());
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof Map) {
                result.pushMap(toWritableMap((Map<String, Object>) value));
            } else if (value instanceof Collection) {
                // Nested collections keep their iteration order, since elements are pushed in the
                // order the loop visits them.
                result.pushArray(toWritableArray((Collection<?>) value));
            } else {
                result.pushString(value.toString());
            }
        }
        return result;
    }
}

package com.torsavex.awesome.grn.utils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helpers for reading RN parameter maps and turning JSON into RN maps.
 */
public final class Ext {

    public static final Companion Companion = new Companion();

    private Ext() {
    }

    /**
     * A new map holding the JSON object's entries; the receiver map is left unchanged.
     */
    public static WritableMap jsonToWritableMap(WritableMap receiver, JSONObject json) {
        return ConvertUtils.toWritableMap(toMap(json));
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return value;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The int under key, or defaultValue when the map is null or has no non-null value there.
         */
        public int getInt(ReadableMap map, String key, int defaultValue) {
            if (map == null || key == null || !map.hasKey(key) || map.isNull(key)) {
                return defaultValue;
            }
            return map.getInt(key);
        }
    }
}

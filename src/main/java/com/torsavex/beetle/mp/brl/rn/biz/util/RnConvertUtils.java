/*
 * Copies org.json objects and arrays into React Native bridge maps and arrays. The two methods
 * call each other for nested values, so a tree of any depth is copied, one stack frame per level.
 * Each value's runtime type picks the put or push call, checked in the same order in both methods;
 * JSONException can only come from the get calls.
 */
package com.torsavex.beetle.mp.brl.rn.biz.util;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * JSON -> RN bridge values
 */
public class RnConvertUtils {

    /**
     * @return the object as a WritableMap, nested objects and arrays included; null for null
     */
    public static WritableMap convertJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys come from keys(), so get finds each one; a JSON null arrives as
            // JSONObject.NULL, not as a Java null.
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, convertJsonObject((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, convertJsonArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value == null || value == JSONObject.NULL) {
                map.putNull(key);
            } else {
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    /**
     * @return the array as a WritableArray, nested objects and arrays included; null for null
     */
    public static WritableArray convertJsonArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject) {
                array.pushMap(convertJsonObject((JSONObject) value));
            } else if (value instanceof JSONArray) {
                array.pushArray(convertJsonArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                array.pushInt((Integer) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value == null || value == JSONObject.NULL) {
                // Nulls are pushed rather than skipped, so each later element keeps its index.
                array.pushNull();
            } else {
                array.pushString(value.toString());
            }
        }
        return array;
    }
}

/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.JsonUtils (ByteDance avframework native SDK; no registry
 * serves it), written from its callers in com/ss: only the members they call. This one does its
 * local work for real (no native code is involved).
 */
package com.ss.avframework.utils;

public class JsonUtils {
    /** Copies every key of from into to; a key present in both keeps from's value, nested objects merge. */
    public static void mergeJson(org.json.JSONObject to, org.json.JSONObject from) {
        if (to == null || from == null) {
            return;
        }
        java.util.Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = from.opt(key);
            Object old = to.opt(key);
            try {
                if (value instanceof org.json.JSONObject && old instanceof org.json.JSONObject) {
                    mergeJson((org.json.JSONObject) old, (org.json.JSONObject) value);
                } else {
                    to.put(key, value);
                }
            } catch (org.json.JSONException ignored) {
            }
        }
    }
}

// Stand-in for the LiveCore TinyJson helper: copies values from a JSON object into the fields of
// an existing object. A field takes the value under its own name, or under its name without a
// leading "m" (mPushBase -> pushBase / PushBase); nested objects are filled the same way.
package com.livecore.base.tinyjson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Walks the class and its superclasses by reflection, skipping static fields and final primitive
 * ones. A field with a matching key gets the value converted to its type. JSONObject and JSONArray
 * fields take the value as is. A field of another class takes a JSONObject filled recursively into
 * its current value. Unmatched fields keep their value.
 */
public class TinyJson {

    public static <T> T fromJson(JSONObject json, Class<T> type, T target) throws Exception {
        if (json == null) {
            return target;
        }
        T obj = target != null ? target : type.newInstance();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) && f.getType().isPrimitive()) {
                    continue;
                }
                String key = keyFor(json, f.getName());
                if (key == null) {
                    continue;
                }
                f.setAccessible(true);
                Object v = json.get(key);
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) {
                    f.set(obj, json.getInt(key));
                } else if (t == long.class || t == Long.class) {
                    f.set(obj, json.getLong(key));
                } else if (t == double.class || t == Double.class) {
                    f.set(obj, json.getDouble(key));
                } else if (t == float.class || t == Float.class) {
                    f.set(obj, (float) json.getDouble(key));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(obj, json.getBoolean(key));
                } else if (t == String.class) {
                    f.set(obj, json.getString(key));
                } else if (t == JSONObject.class || t == JSONArray.class) {
                    f.set(obj, v);
                } else if (v instanceof JSONObject && !t.isPrimitive()) {
                    @SuppressWarnings("unchecked")
                    Class<Object> ft = (Class<Object>) t;
                    f.set(obj, fromJson((JSONObject) v, ft, f.get(obj)));
                }
            }
        }
        return obj;
    }

    public static <T> T fromJson(String json, Class<T> type, T target) throws Exception {
        return fromJson(new JSONObject(json), type, target);
    }

    private static String keyFor(JSONObject json, String field) {
        if (json.has(field)) {
            return field;
        }
        if (field.length() > 1 && field.charAt(0) == 'm' && Character.isUpperCase(field.charAt(1))) {
            String bare = field.substring(1);
            if (json.has(bare)) {
                return bare;
            }
            String lower = Character.toLowerCase(bare.charAt(0)) + bare.substring(1);
            if (json.has(lower)) {
                return lower;
            }
        }
        return null;
    }
}

/*
 * Thin wrappers over fastjson's JSON class that serialize objects to JSON text and turn JSON
 * values or text into typed objects.
 */
package com.torsavex.awesome.rncache.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    /**
     * Returns obj itself only when its class is exactly clz; a subclass does not match. fastjson
     * JSON values are converted with toJavaObject and strings are parsed as JSON text. Null, or
     * any other type, gives null.
     */
    public static <T> T convertObject(Object obj, Class<T> clz) {
        if (obj == null) {
            return null;
        }

        if (obj.getClass() == clz) {
            return (T) obj;
        }

        if (obj instanceof JSON) {
            return JSON.toJavaObject((JSON) obj, clz);
        }

        if (obj instanceof String) {
            return JSON.parseObject((String) obj, clz);
        }

        return null;
    }

    public static String toJsonString(Object javaObject) {
        return JSON.toJSONString(javaObject);
    }


    /**
     * Same as toJsonString.
     */
    public static String toJson(Object javaObject) {
        return toJsonString(javaObject);
    }

    /**
     * Parses the json text into clz; null for null text.
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        return json == null ? null : JSON.parseObject(json, clz);
    }
}

/*
 * Converts between objects and JSON through fastjson for the rest of the cache code.
 */
package com.torsavex.awesome.wvcache.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    /**
     * A value already of the target class is returned as-is, a fastjson JSON value is converted,
     * and a String is parsed. Any other type, or null, gives null.
     */
    public static <T> T fromJson(Object json, Class<T> clazz) {
        if (json == null) {
            return null;
        } else if (json.getClass() == clazz) {
            return (T) json;
        } else if (json instanceof JSON) {
            return JSON.toJavaObject((JSON) json, clazz);
        } else if (json instanceof String) {
            return JSON.parseObject((String) json, clazz);
        }
        return null;
    }

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }
}

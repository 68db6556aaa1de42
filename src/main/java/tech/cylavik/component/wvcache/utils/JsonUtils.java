/*
 * Converts objects to a requested class using fastjson, and turns objects back into JSON text.
 */
package tech.cylavik.component.wvcache.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    /**
     * Returns the input unchanged only when its runtime class is exactly clz; subclasses fall
     * through. JSON trees are converted and strings are parsed. Null input or any other type gives
     * null.
     */
    public static <T> T parseJson(Object json, Class<T> clz) {
        if (json == null) {
            return null;
        }
        if (json.getClass() == clz) {
            return (T) json;
        }
        if (json instanceof JSON) {
            return JSON.toJavaObject((JSON) json, clz);
        }
        if (json instanceof String) {
            return JSON.parseObject((String) json, clz);
        }
        return null;
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}

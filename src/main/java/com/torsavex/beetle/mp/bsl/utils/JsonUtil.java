/*
 * Wraps fastjson so that parse errors never reach the caller. A failed object parse falls back to
 * a new instance from the class's no-argument constructor, or null when that cannot be built, and
 * a failed array parse falls back to an empty ArrayList.
 */
package com.torsavex.beetle.mp.bsl.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtil {
    public JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception parseError) {
            Object object = null;

            try {
                // newInstance needs an accessible no-argument constructor; for an interface,
                // abstract class or a class without one the result stays null.
                object = cls.newInstance();
            } catch (Exception instantiationError) {
                ;
            }

            return (T) object;
        }
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception parseError) {
            Object list = null;

            try {
                // Creating an ArrayList does not realistically fail, so a failed parse gives an
                // empty list.
                list = new ArrayList();
            } catch (Exception creationError) {
                ;
            }

            return (List<T>) list;
        }
    }

    /**
     * Same as fromJsonArray.
     */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        return fromJsonArray(json, cls);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}

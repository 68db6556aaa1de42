/*
 * Converts an object to the requested type: it is returned as is on an exact class match (a
 * subclass does not count), fastjson JSON values are converted, strings are parsed, and anything
 * else gives null.
 */
package com.torsavex.awesome.permission.util;

import com.alibaba.fastjson.JSON;

public class JSONHandler {

    @SuppressWarnings("unchecked")
    public static <T> T convertObject(Object obj, Class<T> cls) {
        if(obj == null) {
            return null;
        }
        if(obj.getClass() == cls) {
            return (T) obj;
        }
        if(obj instanceof JSON) {
            return JSON.toJavaObject((JSON) obj, cls);
        }
        if(obj instanceof String) {
            return JSON.parseObject((String) obj, cls);
        }
        return null;
    }
}

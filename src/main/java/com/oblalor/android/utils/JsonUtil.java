package com.oblalor.android.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装json工具类，parse/toJson 由 bls 的 JsonUtil 完成
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return com.torsavex.cylavik.bls.common.base.utils.JsonUtil.parseObject(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> arrayType) {
        return com.torsavex.cylavik.bls.common.base.utils.JsonUtil.parseList(json, arrayType);
    }

    /**
     * Like parseList, but never null: an empty or unparsable json gives an empty list.
     */
    public static <T> List<T> b(String json, Class<T> arrayType) {
        List<T> list = parseList(json, arrayType);
        return list != null ? list : new ArrayList<T>();
    }

    public static String toJson(Object bean) {
        return com.torsavex.cylavik.bls.common.base.utils.JsonUtil.toJson(bean);
    }
}

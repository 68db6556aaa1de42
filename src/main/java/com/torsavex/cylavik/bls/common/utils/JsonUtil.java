package com.torsavex.cylavik.bls.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Description json序列化反序列化泛型封装
 */
public final class JsonUtil {

    /**
     * 将json数据封装成实体类
     *
     * @param json json数据
     * @param clz  实体类
     * @param <T>  实体类型
     * @return 解析结果，解析失败时返回新建的实例，无法创建时返回null
     */
    public static <T> T parseObject(String json, Class<T> clz) {
        // If parsing throws, a new instance from the no-arg constructor is returned. If that also
        // fails, the result is null.
        T result = null;
        try {
            result = JSON.parseObject(json, clz);
        } catch (Exception e) {

            try {
                result = clz.newInstance();
            } catch (Exception e1) {
            }
        }
        return result;
    }

    /**
     * 将json数据封装成实体列表
     *
     * @param json  json数据
     * @param clazz 实体类
     * @param <T>   实体类型
     * @return 解析结果，解析失败时返回空列表
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {

        List<T> result = null;
        try {
            // A parse failure becomes an empty list, so callers cannot tell bad JSON from an empty
            // array.
            result = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            try {
                result = new ArrayList<>();
            } catch (Exception e2) {
            }
        }
        return result;
    }

    /**
     * 将对象转换成json
     *
     * @param object 对象
     * @return json字符串
     */
    /**
     * The same as parseArray.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return parseArray(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}

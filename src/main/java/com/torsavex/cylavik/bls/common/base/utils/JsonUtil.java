package com.torsavex.cylavik.bls.common.base.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装json工具类
 */
public final class JsonUtil {

    /**
     * 根据clazz将json数据转为对象
     *
     * @param json  json数据
     * @param clazz 对象类型，如果解析失败则返回该类型的新实例
     * @param <T>   对象
     * @return 解析后的对象
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        T bean = null;
        try {
            bean = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            try {
                // On a parse failure, returns a new default instance instead. It returns null if
                // that class has no accessible no-arg constructor, and also when the json is null
                // or empty and the parser returns null.
                bean = clazz.newInstance();
            } catch (Exception ex) {
            }
        }
        return bean;
    }

    /**
     * 根据clazz将json数据转为对象列表
     *
     * @param json      json数据
     * @param arrayType 解析bean
     * @param <T>       bean类型
     * @return 解析后的对象
     */
    public static <T> List<T> parseList(String json, Class<T> arrayType) {
        List<T> data = null;
        try {
            data = JSON.parseArray(json, arrayType);
        } catch (Exception e) {
            try {
                // A parse failure yields an empty list, but a null from the parser, for example on
                // empty input, is passed through as null.
                data = new ArrayList<T>();
            } catch (Exception ex) {
            }
        }
        return data;
    }

    /**
     * 将对象序列化为字符串
     *
     * @param bean 序列化对象
     * @return 序列化后的字符串
     */
    public static String toJson(Object bean) {
        return JSON.toJSONString(bean);
    }
}

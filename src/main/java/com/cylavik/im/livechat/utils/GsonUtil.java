/*
 * Static helpers for converting between JSON and Java objects with one shared default Gson
 * instance. toJsonDisableHtmlEscaping uses a second instance that pretty-prints and leaves HTML
 * characters unescaped. The class cannot be instantiated.
 */
package com.cylavik.im.livechat.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GsonUtil {

    private static class SingletonHolder {
        private static final Gson INSTANCE = new Gson();
    }

    private static Gson gsonHtml;


    private static Gson gson = SingletonHolder.INSTANCE;

    private GsonUtil() {
        // Throws even when the constructor is reached by reflection, so no instance can exist.
        throw new IllegalArgumentException("Not allow create object!");
    }

    /**
     * Parses the text as a JSON array and deserializes each element on its own as clazz. Non-array
     * JSON makes getAsJsonArray throw IllegalStateException.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        JsonParser jsonParser = new JsonParser();
        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
        List<T> lstcs = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            lstcs.add(gson.fromJson(element, clazz));
        }
        return lstcs;
    }

    /**
     * 将Json字符串转换成对应的bean对象
     *
     * @param gsonstring json数据
     * @return 返回bean对象
     */
    public static <T> T toBean(String gsonstring, Class<T> classOfT) {
        if (gson != null) {
            return gson.fromJson(gsonstring, classOfT);
        }

        return null;
    }

    /**
     * 将bean对象转换成Json字符串
     *
     * @return 返回Json字符串对象
     */
    public static String toJson(Object obj) {
        if (gson != null) {
            return gson.toJson(obj);
        }
        return null;
    }

    public static String toJsonDisableHtmlEscaping(Object obj) {
        if(gsonHtml==null){
            gsonHtml = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        }
        return gsonHtml.toJson(obj);
    }

    /**
     * 将Json数据转换成指定的数据对象(pojo对象的集合)
     *
     * @param gsonString json数据
     * @param cls        指定的数据对象
     * @return 返回list
     */
    public static <T> List<T> toList(String gsonString, Class<T> cls) {
        // The list type is built from cls, so the elements come back as cls instances.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        if (gson != null) {
            return gson.fromJson(gsonString, type);
        }
        return null;
    }

    /**
     * 将json数据转换成list中带有map的
     *
     * @param gsonString json数据
     * @return 返回list中带有map
     */
    public static <K, T> List<Map<K, T>> toListMap(String gsonString) {
        // K and T are type variables, so Gson gets no concrete key or value types here and decodes
        // values by its default JSON mapping.
        List<Map<K, T>> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString, new TypeToken<List<Map<K, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 将json对象转换成map对象
     *
     * @param gsonString json数据
     * @return 返回Map
     */
    public static <K, T> Map<K, T> toMap(String gsonString) {
        Map<K, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<K, T>>() {
            }.getType());
        }
        return map;
    }
}

/*
 * Wraps Gson to turn objects into JSON and JSON into beans, lists and maps. A lazily created
 * singleton holds a shared default Gson, made in the constructor. It also holds a second Gson,
 * made on first use, that writes nulls and leaves HTML characters unescaped. The static underscore
 * parser builds its own Gson on every call.
 */
package com.cylavik.im.model.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GsonUtil {
    private Gson gson;
    private Gson gsonHtml;

    private GsonUtil() {
        gson = new Gson();
    }

    private static class SingletonHolder {
        private static final GsonUtil INSTANCE = new GsonUtil();
    }

    public static GsonUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String toJson(Object o) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(o);

    }
    //不要带转义字符 谨慎使用
    public String toJsonDisableHtmlEscaping(Object o) {
        if (gsonHtml == null) {
            gsonHtml = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        }
        return gsonHtml.toJson(o);
    }

    public <T> T toBean(String json, final Class<T> clazz) {
        if(gson!=null){
            gson = new Gson();
        }
        return gson.fromJson(json, clazz);
    }

    /**
     * Parses json whose keys are lower case with underscores (e.g. "message_content") into the
     * camel-case fields of clazz.
     */
    public static <T> T toBeanLowerCaseWithUnderscores(String json, Class<T> clazz) {
        Gson underscoreGson = new GsonBuilder()
                .setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        return underscoreGson.fromJson(json, clazz);
    }

    public <T> List<T> toList(String json, Class<T> clazz) {
        if(gson!=null){
            gson = new Gson();
        }
        // The element type is built from clazz, so elements come back as clazz instances.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // getAsJsonArray throws IllegalStateException when the top-level JSON is not an array, for
        // example an object.
        JsonArray array = parser.parse(json).getAsJsonArray();
        if(gson==null) {
            gson = new Gson();
        }
        // Each element is decoded on its own into cls, so the list has exactly as many entries as
        // the array.
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    public <K, T> List<Map<K,T>> toListMap(String json) {
        if(gson == null) {
            gson = new Gson();
        }
        // K and T are type variables, so the token carries no concrete types, and Gson falls back
        // to its defaults for untyped JSON.
        return gson != null ? gson.fromJson(json, new TypeToken<List<Map<K,T>>>() {
        }.getType()) : null;
    }

    public <K, T> Map<K,T> toMap(String json) {
        if(gson == null) {
            gson = new Gson();
        }
        return gson != null ? gson.fromJson(json, new TypeToken<Map<K,T>>() {
        }.getType()) : null;
    }
}

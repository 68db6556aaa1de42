/*
 * Answers one question, whether a container or text holds nothing, with null counted as empty in
 * every overload. The extra names give the same answer as the matching isEmpty overload for the
 * same argument.
 */
package com.torsavex.awesome.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe emptiness checks for collections, maps, arrays and strings.
 */
public final class EmptyUtil {

    private EmptyUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        // TextUtils.isEmpty is true for null or length 0; whitespace such as " " counts as not
        // empty.
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Object[] array) {
        // Only the length is checked, so an array holding a single null has length 1 and is not
        // empty.
        return array == null || array.length == 0;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmptyList(list);
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isArrayEmpty(Object[] array) {
        return isEmpty(array);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    /**
     * Same as {@link #isEmpty(Collection)}: true for a null or empty collection.
     */
    public static boolean b(Collection<?> collection) {
        return isEmpty(collection);
    }
}

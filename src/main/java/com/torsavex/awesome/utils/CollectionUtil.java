package com.torsavex.awesome.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers for collections and maps.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Removes, in place, every entry whose key or value is null.
     */
    public static <K, V> void removeNullEntries(Map<K, V> map) {
        if (map == null) {
            return;
        }
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Same as removeNullEntries, for string maps.
     */
    public static void removeNullValues(Map<String, String> map) {
        removeNullEntries(map);
    }

    /**
     * True when both lists hold equal elements in the same order; null and empty lists are equal.
     */
    public static <T> boolean isEqual(java.util.List<T> a, java.util.List<T> b) {
        boolean aEmpty = a == null || a.isEmpty();
        boolean bEmpty = b == null || b.isEmpty();
        if (aEmpty || bEmpty) {
            return aEmpty && bEmpty;
        }
        return a.equals(b);
    }

    /**
     * Throws NullPointerException when the map is null.
     */
    public static void checkNotNull(Map<?, ?> map) {
        if (map == null) {
            throw new NullPointerException("map is null");
        }
    }
}

package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

import java.lang.reflect.Array;
import java.util.List;

public class ArrayUtil {

    /**
     * Copies the list into a new array of the given component type; a null list gives an empty
     * array.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(List<T> list, Class<T> clazz) {
        int size = list == null ? 0 : list.size();
        T[] result = (T[]) Array.newInstance(clazz, size);
        return size == 0 ? result : list.toArray(result);
    }
}

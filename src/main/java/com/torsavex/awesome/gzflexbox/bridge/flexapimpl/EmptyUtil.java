/*
 * Each isEmpty overload passes its argument unchanged to the same-typed overload of
 * com.torsavex.awesome.utils.EmptyUtil, so both classes give the same answer for the same input.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapimpl;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty checks of the flexbox bridge.
 */
public final class EmptyUtil {

    /**
     * The class holds static helpers only, and the private constructor keeps it from being
     * instantiated.
     */
    private EmptyUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return com.torsavex.awesome.utils.EmptyUtil.isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return com.torsavex.awesome.utils.EmptyUtil.isEmpty(map);
    }

    public static boolean isEmpty(CharSequence text) {
        return com.torsavex.awesome.utils.EmptyUtil.isEmpty(text);
    }

    public static boolean isEmpty(Object[] array) {
        return com.torsavex.awesome.utils.EmptyUtil.isEmpty(array);
    }
}

/*
 * Wraps TypedArray.hasValue so that any exception is reported as "no value" instead of being
 * thrown.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.content.res.TypedArray;

public class TypedArrayUtil {
    public static boolean hasValue(TypedArray typedArray, int index) {
        try {
            return typedArray.hasValue(index);
        } catch (Exception e) {
            //做为兼容异常
        }
        return false;
    }
}

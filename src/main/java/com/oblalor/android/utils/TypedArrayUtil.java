/*
 * Wraps TypedArray.hasValue so any exception, such as one thrown for an already recycled array,
 * yields false.
 */
package com.oblalor.android.utils;

import android.content.res.TypedArray;

/**
 * use {@link TypedArray#hasValue(int)} in try catch
 */
public class TypedArrayUtil {

    public static boolean hasValue(TypedArray typedArray, int index) {
        try {
            return typedArray.hasValue(index);
        } catch (Exception e) {
            return false;
        }
    }
}

package com.torsavex.cylavik.bls.common.base.utils;

import android.content.res.TypedArray;

/**
 * Same checks as {@link com.torsavex.cylavik.bls.common.utils.TypedArrayUtil}, under the name
 * the base module's callers use.
 */
public class TypedArrayUtil extends com.torsavex.cylavik.bls.common.utils.TypedArrayUtil {

    /**
     * True when the attribute at index has a value; false also when the array can't be read.
     */
    public static boolean hasAttribute(TypedArray typedArray, int index) {
        return hasValue(typedArray, index);
    }
}

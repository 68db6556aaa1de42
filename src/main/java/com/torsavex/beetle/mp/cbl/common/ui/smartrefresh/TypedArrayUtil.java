/*
 * Wraps TypedArray.hasValue so that any exception it throws is reported as false, meaning no
 * value.
 */
package com.torsavex.beetle.mp.cbl.common.ui.smartrefresh;

import android.content.res.TypedArray;

public class TypedArrayUtil {
    public static boolean hasValue(TypedArray array, int index) {
        try{
            return array.hasValue(index);
        }catch(Exception e){
            return false;
        }
    }
}

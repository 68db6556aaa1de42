/*
 * Reports whether any given string is null or empty, stopping at the first such value; with no
 * arguments it returns false.
 */
package com.cylavik.im.paysdk.util;

import android.text.TextUtils;

public class Strings {

    public static boolean anyEmpty(String... s) {
        for (String value : s) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

}

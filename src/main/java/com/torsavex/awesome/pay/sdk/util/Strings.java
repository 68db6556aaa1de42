/*
 * Reports whether any given string is null or empty, stopping at the first one; with no arguments
 * it gives false.
 */
package com.torsavex.awesome.pay.sdk.util;

import android.text.TextUtils;

public class Strings {

    /**
     * 任何一个字符串为空
     *
     * @param others 其他字符串
     * @return 是否有字符串为空
     */
    public static boolean anyEmpty(String... others) {
        for (String s : others) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

}

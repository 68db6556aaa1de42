package com.torsavex.awesome.apm;

import android.text.TextUtils;

public class Utils {
    /**
     * Null and empty strings both map to "unknown".
     */
    public static String orUnknown(String s) {
        return TextUtils.isEmpty(s) ? "unknown" : s;
    }

    /**
     * Null becomes "", so protobuf builders never receive a null string.
     */
    public static String getNotNullStr(String s) {
        return s == null ? "" : s;
    }
}

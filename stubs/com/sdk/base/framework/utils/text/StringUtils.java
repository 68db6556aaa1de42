// Stand-in for the CUCC one-key login SDK's StringUtils, written from its callers: null-safe emptiness checks.
package com.sdk.base.framework.utils.text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}

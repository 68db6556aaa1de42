// Stand-in for the in-app one-key login SDK (jianyan): its text helper, written from its callers (JianYanOneKeyLoginManager,
// JianYanOneKeyLoginActivity, JianYanPreCodeActivity), which test strings for emptiness.
package com.ralvevan.jianyansdk.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

/*
 * Null-tolerant checks for empty maps and lists and for string equality.
 */
package com.torsavex.awesome.gzflexbox.common;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class BaseUtils {

    /**
     * 判断Map为空
     *
     */
    public static <K, V> boolean isEmpty(Map<K, V> map) {
        if (map == null || map.size() <= 0) {
            return true;
        }

        return false;
    }

    public static boolean isStringEquals(String str1,String str2)
    {

        // Null and an empty string count as the same: two empty values match, one empty and one
        // non-empty never do, and otherwise plain equals decides.
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true;
        }

        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            return str1.equals(str2);
        }

        return false;
    }

    public static boolean listIsEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

}

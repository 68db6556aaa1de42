/*
 * Returns true when a list is null or has no elements.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import java.util.List;

public class DataCheckUtil {
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }
}

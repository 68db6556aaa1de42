/*
 * Checks whether a list is null or has no elements.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import java.util.List;

public class Utils {


    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() <= 0;
    }

}

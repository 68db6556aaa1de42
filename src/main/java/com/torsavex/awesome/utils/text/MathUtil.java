/*
 * Scans for the largest int; an empty array throws ArrayIndexOutOfBoundsException on the first
 * read.
 */
package com.torsavex.awesome.utils.text;

public final class MathUtil {

    /**
     * 获取整型数组中的最大值
     *
     * @param array
     */
    public static int max(int[] array) {
        int max = array[0];
        for (int i : array) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }
}

/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.utils.NumberUtils (ByteDance avframework native SDK; no registry
 * serves it), written from its callers in com/ss: only the members they call. This one does its
 * local work for real (no native code is involved).
 */
package com.ss.avframework.live.utils;

public class NumberUtils {
    /** value rounded half-up to the given number of decimals, e.g. 29.976 with 2 gives 29.98. */
    public static double setPrecision(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
    }
}

/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.utils.NumberInit (ByteDance avframework native SDK; no registry
 * serves it), written from its callers in com/ss: only the members they call. This one does its
 * local work for real (no native code is involved).
 */
package com.ss.avframework.live.utils;

public class NumberInit {
    /**
     * Whether a setting was given. The sdkparams stand-ins carry no server settings and answer 0 or
     * null, which count as not given, so the SDK keeps its own defaults.
     */
    public static boolean isDefined(int value) {
        return value != 0 && value != Integer.MIN_VALUE;
    }

    public static boolean isDefined(java.lang.Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0d && ((Number) value).intValue() != Integer.MIN_VALUE;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null;
    }
}

/*
 * Compares doubles within a tolerance, where each one-argument overload uses a fixed delta of
 * 1e-6.
 */
package com.torsavex.crm.tech.utils.text;

/**
 * MathUtil工具类
 */
public final class MathUtil {
    private static final double DEFAULT_DELTA = 1e-6;

    /**
     * Throwing here blocks instantiation even through reflection, since the class holds only
     * static helpers.
     */
    private MathUtil() {
        throw new AssertionError();
    }

    public static boolean considerEqual(double d1, double d2) {
        return considerEqual(d1, d2, DEFAULT_DELTA);
    }

    public static boolean considerEqual(double d1, double d2, double delta) {
        // Double.compare catches equal infinities and two NaNs, whose difference is NaN; e.g.
        // 0.1+0.2 and 0.3 differ by about 5.5e-17, which is under 1e-6, so they count as equal.
        return Double.compare(d1, d2) == 0 || considerZero(d1 - d2, delta);
    }

    public static boolean considerZero(double d) {
        return considerZero(d, DEFAULT_DELTA);
    }

    public static boolean considerZero(double d, double delta) {
        return Math.abs(d) <= delta;
    }
}

/*
 * Estimates a colour's brightness in integer arithmetic and compares it against thresholds on a
 * 0–255 scale.
 */
package common.utils;

import android.graphics.Color;

public final class ColorUtils {

    public static int luminance(int color) {
        int b = Color.blue(color);
        int g = Color.green(color);
        int r = Color.red(color);
        // The weights 38+75+15 sum to 128, so the shift by 7 divides by 128 and keeps the result
        // within 0–255. Pure red gives 255*38=9690, and 9690>>7=75.
        return (r * 38 + g * 75 + b * 15) >> 7;
    }


    public static boolean isLightColor(int color) {
        // The threshold 50 is on the luminance scale and is strict, so pure red at 75 counts as
        // light.
        return isBrighterThan(color, 50);
    }

    public static boolean isBrighterThan(int color, int luminance) {
        return luminance(color) > luminance;
    }
}

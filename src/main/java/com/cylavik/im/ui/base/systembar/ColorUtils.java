/*
 * Rates a colour's brightness from 0 to 255 and calls it light at 127 or more.
 */
package com.cylavik.im.ui.base.systembar;

import android.graphics.Color;

public class ColorUtils {
    public static int brightness;

    public static int getBrightness(int color) {
        int b = Color.blue(color);
        int g = Color.green(color);
        int r = Color.red(color);

        // The weights sum to 128, so the shift by 7 takes a weighted average: white gives 255 *
        // 128 >> 7 = 255.
        return (b * 15 + g * 75 + r * 38) >> 7;
    }

    public static boolean isLightColor(int color) {
        return ColorUtils.getBrightness(color) >= 0x7F;
    }

}

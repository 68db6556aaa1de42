/*
 * Classifies a color as dark when its integer luminance estimate is below 127, ignoring alpha.
 */
package com.cylavik.im.paysdk.paybase.baseui.systembar;

import android.graphics.Color;

/**
 * Utilities methods for colors.
 */
public class ColorUtils {

    public static boolean isColorDark(int color) {
        return calculateLuminance(color) < 127;
    }

    public static int calculateLuminance(int color) {
        int blue = Color.blue(color);
        int green = Color.green(color);
        int red = Color.red(color);
        // The weights sum to 128, so the shift divides by 128: white gives 255 and pure red gives
        // 75.
        int luminance = (red * 38 + green * 75 + blue * 15) >> 7;
        return luminance;
    }


}

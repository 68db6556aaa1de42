package com.torsavex.awesome.utils.image;

import android.graphics.Color;

/**
 * <blockquote><pre>
 *     desc   :  颜色处理
 * </pre></blockquote>
 */
public class ColorUtil {

    public static int luminance(int color) {
        return (((Color.blue(color) * 15) + (Color.green(color) * 75) + (Color
                .red(color) * 38)) >> 7);
    }

    public static boolean isLight(int color) {
        return isLuminanceAbove(color, 50);
    }

    public static boolean isLuminanceAbove(int color, int ref) {
        return luminance(color) > ref;
    }

    /**
     * Status-bar colour for a title-bar colour: the same colour darkened by a tenth, alpha kept.
     */
    public static int adjustColor(int color) {
        float factor = 0.9f;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * factor),
                (int) (Color.green(color) * factor),
                (int) (Color.blue(color) * factor));
    }
}

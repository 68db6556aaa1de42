package com.torsavex.galaxy.utils.android;

import android.content.Context;

/**
 * Screen size conversions.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Converts dp to whole pixels with the display density of the context, rounding to nearest.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the display in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

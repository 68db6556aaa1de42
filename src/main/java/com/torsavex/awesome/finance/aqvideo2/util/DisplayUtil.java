/*
 * Converts dp to pixels using the display density of the application context.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * @Desc 设备情况
 */
public class DisplayUtil {

    private static int cachedDensityValue;
    private static final Point screenSize = new Point();

    //dp转像素px
    public static int dp2px(Context context, float dp) {
        final float scale = getDisplayMetrics(context).density; // 密度值
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    //获取DisplayMetrics
    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics();
    }

}

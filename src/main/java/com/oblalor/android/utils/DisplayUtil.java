/*
 * Converts between dp, sp and pixels and measures text; the context-free conversions share one
 * lazily filled copy of the system metrics, which refreshMetrics clears along with the inherited
 * screen sizes.
 */
package com.oblalor.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;

/**
 * Size helpers of the old app package. Screen and window sizes come from the shared
 * DisplayUtil; the conversions here use the display metrics of the given context, or of the
 * system when no context is passed.
 */
public class DisplayUtil extends com.torsavex.cylavik.bls.common.utils.DisplayUtil {

    /**
     * Filled on first use by metrics() and cleared only by refreshMetrics.
     */
    private static DisplayMetrics sMetrics;

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // With a context, its own resources' metrics are used and the cache is left untouched.
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return metrics();
    }

    private static DisplayMetrics metrics() {
        if (sMetrics == null) {
            sMetrics = Resources.getSystem().getDisplayMetrics();
        }
        return sMetrics;
    }

    /**
     * Drops the cached metrics and screen sizes, e.g. after a configuration change.
     */
    public static void refreshMetrics() {
        sMetrics = null;
        screenWidth = 0;
        screenHeight = 0;
        initScreenSize();
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 1 dp at density 2.625 gives 3.125,
        // cast to 3. Negative values truncate toward zero instead.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int dip2pxInt(float dp) {
        return dip2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    /**
     * Width from the chosen metrics, not the inherited cached screen width that b() returns.
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int a(float dp) {
        return dip2px(dp);
    }

    public static int a(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * Screen width in pixels.
     */
    public static int b() {
        return getScreenWidth();
    }

    public static int px2dip(float px) {
        // Same rounding in reverse: 27 px at density 2.625 is about 10.29, plus 0.5, cast to 10.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return px2dip(px);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale, so sp results follow that setting.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static float px2sp(float px) {
        return px / metrics().scaledDensity;
    }

    public static int getDisplayWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getTextWidth(Paint paint, String text) {
        if (paint == null || text == null) {
            return 0;
        }
        // Rounded up, so 52.1 px of text gives 53 and the width is never below the measured one.
        return (int) Math.ceil(paint.measureText(text));
    }
}

/*
 * Converts dp to pixels and caches the system status bar height in a static field.
 */
package com.torsavex.awesome.camera.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕相关的工具类
 */
public class DisplayUtil {

    private static final Point screenSize = new Point();
    // -1 means the status bar height has not been looked up yet
    private static int statusBarHeight = -1;


    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 10dp at
     * density 2.75 gives 27.5 + 0.5, so 28.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * getDisplayMetrics(context).density + 0.5f);
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics();
    }


    /**
     * If the dimen is not found, the cache stays -1, so -1 is returned and the lookup repeats on
     * the next call.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resId);
            }
        }
        return statusBarHeight;
    }


}

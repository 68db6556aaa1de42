/*
 * Converts dp to pixels and reads the screen size and status bar height. The last two are cached
 * in static fields for the life of the process.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸相关工具类
 */
public class DisplayUtil {

    private final static Point screenSize = new Point();

    private static int statusBarHeight = -1;

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dipToPx(Context context, float dp) {
        final float scale = getDisplayMetrics(context).density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics();
    }

    /**
     * 获取手机的分辨率大小
     */
    public static Point getScreenSize(Context context) {
        // Once both sides are known, the cached Point is returned. Every caller gets this same
        // instance, so callers should not change it.
        if (screenSize.x != 0 && screenSize.y != 0) {
            return screenSize;
        }
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowMgr != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display defaultDisplay = windowMgr.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(metrics);
                int w = metrics.widthPixels;
                int h = metrics.heightPixels;
                // Zero metrics are not stored, so a failed read is retried on the next call.
                if (w * h > 0 && (w > screenSize.x || h > screenSize.y)) {
                    screenSize.set(w, h);
                }
            }
        }
        return screenSize;
    }

    public static int getStatusBarHeight(Context context) {
        // -1 means not yet read. A missing resource caches 0 and is not looked up again.
        if (statusBarHeight == -1) {
            int result = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
            statusBarHeight = result;
        }
        return statusBarHeight;
    }
}

/*
 * Static helpers for floating views: inflate a layout with no parent, and report the display size
 * in pixels.
 */
package com.torsavex.awesome.growing.partner.util;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class FloatViewUtil {

    /**
     * Filled by whichever getter runs first and then reused by both. The size is read from the
     * display only once, so later changes such as rotation are not picked up.
     */
    private static Point screenSize;
    /**
     * 使用LayoutInflater获取指定布局
     */
    public static View inflateView(Context context, int resource) {
        return LayoutInflater.from(context).inflate(resource, null);
    }


    public static int getScreenWidth(Context context) {
        if (screenSize == null) {
            screenSize = new Point();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize.x;
    }
    public static int getScreenHeight(Context context) {
        if (screenSize == null) {
            screenSize = new Point();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize.y;
    }
}

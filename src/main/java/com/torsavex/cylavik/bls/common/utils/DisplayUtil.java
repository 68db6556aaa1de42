/*
 * Caches screen width and height in static fields and returns them corrected for the current
 * orientation. getScreenHeight and getScreenWidth each lazily read their own dimension when it is
 * zero. Each then swaps in the other cached value if it contradicts the orientation.
 * initScreenSize refreshes both at once.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;

public class DisplayUtil {

    /**
     * Zero means not yet read; the values are raw display sizes captured in whatever orientation
     * was current at the time.
     */
    public static int screenWidth;
    public static int screenHeight;


    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // A null context falls back to the application context held by Common.
        if (context != null) {
            return context.getApplicationContext().getResources().getDisplayMetrics();
        } else {
            return Common.getInstance().getApplicationContext().getResources().getDisplayMetrics();
        }
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            Context context = Common.getInstance().getApplicationContext();
            if (context != null) {
                final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                screenHeight = wm.getDefaultDisplay().getHeight();
            }
        }
        // E.g. with 1080 wide and 2340 high cached in portrait, after rotating to landscape this
        // returns 1080 and getScreenWidth returns 2340. The swap needs the other value to be
        // positive, so an unread width leaves the raw height.
        if (ScreenUtil.isPortrait()) {
            if (screenWidth > screenHeight && screenWidth > 0) {
                return screenWidth;
            }
        }
        if (!ScreenUtil.isPortrait()) {
            if (screenWidth < screenHeight && screenWidth > 0) {
                return screenWidth;
            }
        }
        return screenHeight;
    }

    @Deprecated
    public static int getWindowWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 按当前屏幕方向返回宽度，必要时与缓存的高度互换
     */
    public static int getScreenWidth() {

        if (screenWidth == 0) {
            Context context = Common.getInstance().getApplicationContext();
            if (context != null) {
                final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                screenWidth = wm.getDefaultDisplay().getWidth();
            }
        }
        if (ScreenUtil.isPortrait()) {
            if (screenWidth > screenHeight && screenHeight > 0) {
                return screenHeight;
            }
        }
        if (!ScreenUtil.isPortrait()) {
            if (screenWidth < screenHeight && screenHeight > 0) {
                return screenHeight;
            }
        }
        return screenWidth;

    }

    public static void initScreenSize() {
        Context context;
        try {
            // Any exception while obtaining the application context leaves both cached sizes
            // unchanged.
            context = Common.getInstance().getApplicationContext();
        } catch (Exception e) {
            context = null;
        }
        if (context != null) {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            screenHeight = wm.getDefaultDisplay().getHeight();
            screenWidth = wm.getDefaultDisplay().getWidth();
        }
    }
}

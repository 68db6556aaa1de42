/*
 * Reads display sizes and the status bar height from the app context held by GZFlexBox, returning
 * pixels or, in the DP variants, values converted by px2dp. Each size call queries the
 * WindowManager afresh. Only the status bar height is cached in a static field. Every method looks
 * up GZFlexBox.getInstance().getAppContext() at call time, so that context must be available
 * before any of them runs.
 */
package com.cylavik.gzflexbox.bridge.flexapimpl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cylavik.gzflexbox.GZFlexBox;

public class DeviceUtil {
    private static final String ANDROID = "android";
    /**
     * -1 means not yet resolved; if the system resource is never found the value stays -1, so each
     * call repeats the lookup and returns -1.
     */
    private static int sStatusBarHeight = -1;

    /**
     * 获取屏幕高度
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        // getMetrics reports the area available to the app, which can exclude system decorations,
        // unlike getRealMetrics used below.
        WindowManager wm = (WindowManager)GZFlexBox.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * 获取屏幕高度 dp
     * @return 屏幕高度 dp
     */
    public static int getScreenHeightDP() {
        return px2dp(getScreenHeight());
    }


    public static int getScreenHeightWithStatusBar() {
        WindowManager wm = (WindowManager)GZFlexBox.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including system bars, which is what
        // separates this height from getScreenHeight.
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;

    }

    public static int getScreenHeightWithStatusBarDP() {
        return px2dp(getScreenHeightWithStatusBar());
    }

    /**
     * 获取屏幕宽度
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager)GZFlexBox.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕宽度 dp
     * @return 屏幕宽度
     */
    public static int getScreenWidthDP() {
        return px2dp(getScreenWidth());
    }

    public static int getStatusBarHeight() {
        if (sStatusBarHeight < 0) {
            int resourceId = GZFlexBox.getInstance().getAppContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists, which leaves the cache at -1.
            if (resourceId > 0) {
                sStatusBarHeight = GZFlexBox.getInstance().getAppContext().getResources()
                    .getDimensionPixelSize(resourceId);
            }
        }
        return sStatusBarHeight;
    }

    public static int getStatusBarHeightDP() {
        return px2dp(getStatusBarHeight());
    }


    /**
     * Converts device specific pixels to density independent pixels.
     */
    public static int px2dp(float pxValue) {
        final float scale = GZFlexBox.getInstance().getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 1080 px at density 2.75 gives 392.7 +
        // 0.5 = 393.2, cast to 393. An unresolved status bar height of -1 at density 3 gives -0.33
        // + 0.5 = 0.17, cast to 0.
        return (int)(pxValue / scale + 0.5f);
    }

}

/*
 * Answers screen and status bar size queries through the application context held by GZFlexBox, in
 * pixels or converted to dp. Screen sizes are read fresh from the default display on each call,
 * while the status bar height is looked up once and cached in a static field. Every dp variant
 * goes through px2dp, which rounds to the nearest whole dp.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapimpl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torsavex.awesome.gzflexbox.GZFlexBox;

public class DeviceUtil {

    private static final String ANDROID = "android";

    /**
     * -1 marks the height as not yet fetched; it stays -1 if the system resource is not found, so
     * the lookup repeats on later calls.
     */
    private static int sStatusBarHeight = -1;

    /**
     * 获取屏幕高度（px）
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) GZFlexBox.getInstance()
            .getAppContext()
            .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics reports the app's usable display area, which can leave out system
        // decorations, unlike the getRealMetrics call in getScreenHeightWithStatusBar.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕高度（dp）
     */
    public static int getScreenHeightDP() {
        return px2dp(getScreenHeight());
    }

    /**
     * 获取真实屏幕高度（带statusBar）
     */
    public static int getScreenHeightWithStatusBar() {
        WindowManager windowManager = (WindowManager) GZFlexBox.getInstance()
            .getAppContext()
            .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕真实高度（带statusBar）（dp）
     */
    public static int getScreenHeightWithStatusBarDP() {
        return px2dp(getScreenHeightWithStatusBar());
    }

    /**
     * 获取屏幕宽度（px）
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) GZFlexBox.getInstance()
            .getAppContext()
            .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕宽度（dp）
     */
    public static int getScreenWidthDP() {
        return px2dp(getScreenWidth());
    }

    /**
     * 获取status bar height.
     */
    public static int getStatusBarHeight() {
        if (sStatusBarHeight < 0) {
            int resourceId = GZFlexBox.getInstance()
                .getAppContext()
                .getResources()
                .getIdentifier("status_bar_height", "dimen", ANDROID);
            // getIdentifier returns 0 when no such resource exists, so the cache is left unset and
            // -1 is returned.
            if (resourceId > 0) {
                sStatusBarHeight = GZFlexBox.getInstance()
                    .getAppContext()
                    .getResources()
                    .getDimensionPixelSize(resourceId);
            }
        }
        return sStatusBarHeight;
    }

    public static int getStatusBarHeightDP() {
        return px2dp(getStatusBarHeight());
    }

    public static int px2dp(float value) {
        final float density = GZFlexBox.getInstance().getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 75 px at density 2.0 gives 37.5 + 0.5
        // = 38 dp, and an uncached -1 status bar height at density 2.0 gives -0.5 + 0.5 = 0.
        return (int) (value / density + 0.5f);
    }
}

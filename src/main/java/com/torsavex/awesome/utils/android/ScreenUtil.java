package com.torsavex.awesome.utils.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.GlobalConfiguration;

/**
 * Screen metrics and dp/px conversion, based on the application context's display metrics.
 */
public final class ScreenUtil {

    /**
     * Design width in dp that adaptDensity scales an activity's metrics to.
     */
    private static final float DESIGN_WIDTH_DP = 375f;

    private ScreenUtil() {
    }

    private static DisplayMetrics getDisplayMetrics() {
        Context context = GlobalConfiguration.getInstance().getContext();
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    /**
     * Same as {@link #dp2px(float)}.
     */
    public static int a(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * Same as {@link #dp2px(float)}.
     */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Hides the status bar for this window.
     */
    public static void setFullScreen(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity() {
        return getDisplayMetrics().density;
    }

    public static int getDensityDpi() {
        return getDisplayMetrics().densityDpi;
    }

    public static boolean isPortrait() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context != null) {
            return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        }
        DisplayMetrics metrics = getDisplayMetrics();
        return metrics.heightPixels >= metrics.widthPixels;
    }

    /**
     * Scales the activity's display metrics so that the shorter screen side spans
     * {@link #DESIGN_WIDTH_DP} dp; the font scale of the system is kept.
     */
    public static void adaptDensity(Activity activity) {
        if (activity == null) {
            return;
        }
        DisplayMetrics appMetrics = Resources.getSystem().getDisplayMetrics();
        int width = Math.min(appMetrics.widthPixels, appMetrics.heightPixels);
        if (width <= 0 || appMetrics.density <= 0) {
            return;
        }
        float targetDensity = width / DESIGN_WIDTH_DP;
        float targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = (int) (160 * targetDensity);
    }

    /**
     * Same as adaptDensity.
     */
    public static void adaptScreen(Activity activity) {
        adaptDensity(activity);
    }

    /**
     * px to dp, rounded to the nearest dp.
     */
    public static int px2dp(float px) {
        return (int) (px / getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(float px) {
        return (int) (px / getDisplayMetrics().scaledDensity + 0.5f);
    }
}

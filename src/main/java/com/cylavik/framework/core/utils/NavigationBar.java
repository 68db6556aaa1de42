/*
 * Computes the system navigation bar height an Activity has to leave room for. It returns 0 when
 * gesture navigation is on, according to a brand-specific global setting. Otherwise it returns the
 * platform navigation_bar_height dimension, but only if the bar's background view is actually
 * visible.
 */
package com.cylavik.framework.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.base.LogHelper;

public class NavigationBar {
    //获取navigationBarHeight，手势导航开启时为0
    public static int getNavigationBarHeight(Activity context) {
        boolean isGestureNavigationEnabled = isGestureNavigationEnabled(context);
        if (isGestureNavigationEnabled) {
            return 0;
        }
        return getVisibleNavigationBarHeight(context);
    }

    public static boolean isGestureNavigationEnabled(Context context) {
        // An absent setting counts as 0, meaning gesture navigation is off; any nonzero value
        // means it is on.
        return Settings.Global.getInt(context.getContentResolver(), getNavigationModeKey(), 0) != 0;
    }

    /**
     * The setting key depends on Build.BRAND, compared without regard to case except for one
     * literal. An empty or unlisted brand gets the default key "navigationbar_is_min".
     */
    public static String getNavigationModeKey() {
        String brand = Build.BRAND;
        LogHelper.info("NavigationBar brand " + brand);
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }
        if (brand.equalsIgnoreCase("HUAWEI") || "HONOR".equals(brand)) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        }
        return "navigationbar_is_min";
    }

    public static int getVisibleNavigationBarHeight(Activity context) {
        if (isNavigationBarVisible(context)) {
            return getNavigationBarHeightPx(context);
        }
        return 0;
    }

    public static boolean isNavigationBarVisible(Activity activity) {
        // Looks up the system-provided navigation bar background view. If the view is absent, the
        // bar is treated as hidden.
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        if (view == null) {
            return false;
        }
        int visible = view.getVisibility();
        return visible != View.GONE && visible != View.INVISIBLE;
    }

    public static int getNavigationBarHeightPx(Context context) {
        // Resolves the platform "navigation_bar_height" dimen by name; getIdentifier returns 0
        // when it is not found, and the height is then 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return 0;
    }
}

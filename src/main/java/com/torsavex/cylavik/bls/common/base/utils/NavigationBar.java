/*
 * Reports the bottom navigation bar height for layout. The visible height comes from the system
 * dimen "navigation_bar_height", but only while the window's navigationBarBackground view is
 * shown. The safe height also returns 0 when a brand-specific global setting reads nonzero,
 * meaning the bar is hidden or replaced by gestures.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.log.LogHelper;

/**
 * 获取手机导航栏相关信息
 */
public class NavigationBar {

    /**
     * 获取导航栏的实际显示高度，就是没有的话 0，有的话，导航栏高
     */
    public static int getVisibleNavigationBarHeight(Activity activity) {
        // The Activity's window must already be laid out; before that the background view may be
        // absent and this returns 0.
        return isNavigationBarVisible(activity) ? getNavigationBarHeight(activity) : 0;
    }

    /**
     * 获取关键key 用于判断是否有 底部虚拟导航栏
     */
    public static String getNavigationBarSettingKey() {
        String brand = Build.BRAND;
        LogHelper.e("NavigationBar brand " + brand);
        // Brand matching ignores case for HUAWEI, XIAOMI, VIVO and OPPO, but HONOR must match
        // exactly; an unmatched or empty brand falls back to "navigationbar_is_min".
        if (TextUtils.isEmpty(brand)) return "navigationbar_is_min";
        if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        } else if ("HONOR".equals(brand)) {
            return "navigationbar_is_min";
        } else {
            return "navigationbar_is_min";
        }
    }

    /**
     * 获取实际导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height","dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so a device without this dimen
        // yields 0.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 判断底栏是否存在, 如果隐藏高度为0
     */
    public static int getSafeNavigationBarHeight(Activity activity) {
        // Example: on a XIAOMI device with force_fsg_nav_bar set to 1 this returns 0 even when the
        // background view is visible.
        return isNavigationBarHidden(activity) ? 0 : getVisibleNavigationBarHeight(activity);
    }

    /**
     * 判断该页面是否存在底部导航栏，前提该页面需要根布局
     */
    public static boolean isNavigationBarVisible(Activity activity) {
        View plr = activity.findViewById(android.R.id.navigationBarBackground);
        if (plr == null) return false;
        int visibility = plr.getVisibility();
        // Only VISIBLE counts as shown.
        return visibility != View.GONE && visibility != View.INVISIBLE;
    }

    /**
     * 判断是已经 隐藏的导航蓝
     */
    public static boolean isNavigationBarHidden(Context context) {
        // A missing setting reads as the default 0, which means the bar is not hidden.
        return Settings.Global.getInt(context.getContentResolver(), getNavigationBarSettingKey(), 0) != 0;
    }
}

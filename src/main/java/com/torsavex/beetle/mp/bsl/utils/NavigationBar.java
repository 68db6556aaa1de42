/*
 * Measures the bottom navigation bar: the height comes from the system dimen
 * "navigation_bar_height", visibility from the activity's navigationBarBackground view, and a
 * brand-chosen Settings.Global key tells whether the user hid the bar.
 * getEffectiveNavigationBarHeight combines them, giving 0 when the setting hides the bar or the
 * view is absent or not shown, and the full system height otherwise.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.log.LogHelper;

public class NavigationBar {
    //获取可见的底部导航条高度
    public static int getVisibleNavigationBarHeight(Activity context) {
        if (isNavigationBarVisible(context)) {
            return getNavigationBarHeight(context);
        }

        return 0;
    }

    public static String getNavigationBarSettingKey() {
        String brand = Build.BRAND;
        LogHelper.info("NavigationBar brand " + brand);
        if (TextUtils.isEmpty(brand)) {
            return "navigationbar_is_min";
        }

        // HUAWEI is matched ignoring case but HONOR only exactly; both, like any unlisted or empty
        // brand, end with "navigationbar_is_min", so only Xiaomi, Vivo and Oppo choose another
        // key.
        if (brand.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if ("HONOR".equals(brand)) {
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

    /**
     * 获取底部导航条高度
     */
    public static int getNavigationBarHeight(Context activity) {
        int result = 0;
        // getIdentifier returns 0 when the dimen is absent, leaving the result 0.
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // The dimen is converted to whole pixels for the current density.
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //获取实际有效底部导航条高度
    public static int getEffectiveNavigationBarHeight(Activity context) {
        if (isNavigationBarHiddenBySetting(context)) {
            return 0;
        }
        return getVisibleNavigationBarHeight(context);
    }

    //判断当前页面底部导航条是否可见
    public static boolean isNavigationBarVisible(Activity context) {
        View view = context.findViewById(android.R.id.navigationBarBackground);
        // No such view in the activity is counted as not visible.
        if (view == null) {
            return false;
        }
        int visibility = view.getVisibility();
        //GONE 是消失占有的空间，INVISIBLE 是不可见但是占有的空间
        return visibility != View.GONE && visibility != View.INVISIBLE;
    }

    public static boolean isNavigationBarHiddenBySetting(Context context) {
        //result 为 0 不隐藏 其余均隐藏
        return Settings.Global.getInt(context.getContentResolver(), NavigationBar.getNavigationBarSettingKey(), 0) != 0;
    }

}

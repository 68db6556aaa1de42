/*
 * Detects the gesture-navigation full-screen mode and, when it is on, makes the status and
 * navigation bars translucent, with the window drawing the bar backgrounds. Detection requires
 * both a non-zero "force_fsg_nav_bar" global setting and a notch reported by NotchScreenUtils.
 */
package com.cylavik.common.util;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import common.utils.NotchScreenUtils;

public class ScreenBottomBarUtils {

    /**
     * 全面屏手势，设置沉浸式flags
     */
    public static void setFullScreenFlags(Activity activity) {
        // A null activity makes isFullScreenGesture return false, so no flags are added.
        if (isFullScreenGesture(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 是否为全面屏手势
     */
    public static boolean isFullScreenGesture(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Below API 17 Settings.Global is not read, the value stays 0, and the method returns
        // false.
        int navigationBarIsMin = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            navigationBarIsMin = Settings.Global.getInt(activity.getContentResolver(),
                    "force_fsg_nav_bar", 0);
        }
        return navigationBarIsMin != 0 && NotchScreenUtils.hasNotch(activity);
    }

}

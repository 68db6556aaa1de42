// Stand-in for SmartRefreshLayout 1.x's DensityUtil: dp/px conversion with the screen density.
// a(dp) and b(dp) are the short names under which the app calls dp-to-px, c(px) px-to-dp.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * density());
    }

    public static int a(float dpValue) {
        return dp2px(dpValue);
    }

    public static int b(float dpValue) {
        return dp2px(dpValue);
    }

    public static float c(int pxValue) {
        return pxValue / density();
    }
}

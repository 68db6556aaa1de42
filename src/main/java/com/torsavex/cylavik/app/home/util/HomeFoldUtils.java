/*
 * Pads a bottom view so that it and the system navigation bar fit within the window's decor view.
 * applyNavBarPadding reads the bar height at once but compares sizes 100 ms later on the decor
 * view's queue.
 */
package com.torsavex.cylavik.app.home.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class HomeFoldUtils {

    /**
     * 应用导航栏 padding 到底部 View
     */
    public static void applyNavBarPadding(Activity activity, View bottomView) {
        if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (null == bottomView) {
            return;
        }

        View rootView = activity.getWindow().getDecorView();
        int navBarHeight = getNavigationBarHeight(activity);

        rootView.postDelayed(() -> {
            updateBottomPadding(rootView, bottomView, navBarHeight);
        }, 100);

    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            // An identifier of 0 means the system dimension is not defined, so the height is
            // treated as 0; any lookup failure also yields 0.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static void updateBottomPadding(View rootView, View bottomView, int navBarHeight) {
        int rootHeight = rootView.getHeight();

        // bottomContainer 的高度
        int bottomViewHeight = bottomView.getMeasuredHeight();

        // 根视图高度
        int visibleAreaHeight = rootHeight;

        // Example: decor height 2000, bottom view 1900 and bar 150 give 2050, which exceeds 2000,
        // so the bottom padding becomes 50. Otherwise all four paddings are reset to 0, including
        // any set earlier.
        if (bottomViewHeight + navBarHeight > visibleAreaHeight) {
            int bottomViewPadding = bottomViewHeight - visibleAreaHeight + navBarHeight;
            bottomView.setPadding(0, 0, 0, bottomViewPadding);
        } else {
            bottomView.setPadding(0, 0, 0, 0);
        }
    }

}

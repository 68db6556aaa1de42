package com.cylavik.im.ui.base.systembar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar facts for laying out screens under a transparent status bar.
 */
public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    /**
     * The status bar height in pixels, from the system dimension; 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int a(Context context) {
        return getStatusBarHeight(context);
    }
}

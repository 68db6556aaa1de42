package com.torsavex.awesome.permission.util;

import android.content.Context;

/**
 * Screen size helpers of the permission dialogs.
 */
public class DisplayUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

package com.torsavex.awesome.utils.android;

import android.app.Activity;

/**
 * Activity state helpers.
 */
public class AndroidUtil {

    /**
     * True when the activity is non-null and neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

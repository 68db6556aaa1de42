package com.torsavex.awesome.permission.util;

import android.app.Activity;
import android.os.Build;

public class ContextUtil {

    /**
     * An activity can be used to show UI when it is not null, not finishing and not destroyed.
     */
    public static boolean isActivityValid(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }
        return true;
    }
}

package com.torsavex.cylavik.app.home.view;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a window draw into the display cutout area (API 28 and later).
 */
public class DisplayCutoutHelper {

    /**
     * mode is one of the WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* values;
     * below API 28 nothing changes.
     */
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        if (lp != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = mode;
        }
    }
}

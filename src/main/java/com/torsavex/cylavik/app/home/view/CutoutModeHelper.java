package com.torsavex.cylavik.app.home.view;

import android.os.Build;
import android.view.WindowManager;

/**
 * Sets how a window is laid out around the display cutout (API 28 and later).
 */
public class CutoutModeHelper {

    /**
     * mode is one of the WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* values;
     * below API 28 nothing changes.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        if (attributes != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = mode;
        }
    }
}

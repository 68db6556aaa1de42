package com.torsavex.cylavik.bls.common.base.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * Exposure checks of list items and cards; the full and global visibility checks are those of the
 * common ViewExposureUtils.
 */
public class ViewExposureUtils extends com.torsavex.cylavik.bls.common.utils.ViewExposureUtils {

    /** Some part of the view is inside its parents' visible area. */
    public static boolean isViewLocallyVisible(View view) {
        if (view == null) {
            return false;
        }
        return view.getLocalVisibleRect(new Rect());
    }

    /** Shown and some part of it on screen. */
    public static boolean isViewVisible(View view) {
        return view != null && view.isShown() && isViewGlobalVisible(view);
    }

    /** Counted as exposed when shown and at least partly on screen. */
    public static boolean isExposed(View view) {
        return isViewVisible(view);
    }
}

/*
 * Three visibility tests for a View, each returning false for null; they differ in whether they
 * require full height, any on-screen part, or full measured size.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.graphics.Rect;
import android.view.View;

public class ViewExposureUtils {
    /**
     * 判断view是否完全可见
     */
    public static boolean isViewFullyVisible(View view) {
        if(view == null) {
            return false;
        }
        DLog.d("HomeUsedCarFragment", "isViewVisible(View)");
        Rect r = new Rect();
        // Fully visible here means the local visible rect runs from 0 to the full height; with a
        // height of 200 and a visible bottom of 150 the result is false, and the width is not
        // checked.
        int d = view.getHeight();
        view.getLocalVisibleRect(r);
        // A view that has not been laid out yet has a height of 0 and is always reported as not
        // visible.
        if(d == 0) {
            return false;
        }
        if(r.top == 0 && r.bottom == d) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isViewGlobalVisible(View view) {
        if (view == null) {
            return false;
        }

        final Rect bounds = new Rect();
        // True when any part of the view is on screen, however small.
        return view.getGlobalVisibleRect(bounds);
    }

    public static boolean isViewFullyDisplayed(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }

        final Rect bounds = new Rect();
        // isShown requires the view and all its ancestors to be visible; the visible rect must
        // then be at least the measured width and height.
        if(view.getGlobalVisibleRect(bounds) && bounds.width() >= view.getMeasuredWidth() && bounds.height() >= view.getMeasuredHeight()) {
            return true;
        } else {
            return false;
        }
    }
}

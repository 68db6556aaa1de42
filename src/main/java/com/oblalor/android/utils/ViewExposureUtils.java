package com.oblalor.android.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * view是否暴露的工具
 */
public class ViewExposureUtils {


    private boolean exposed = false;

    private final Rect visibleRect = new Rect();

    private ViewExposureListener listener;

    /**
     * 检查当前view是否暴露
     *
     * @param view 暴露
     */
    public void checkExposure(View view) {
        if (view == null) {
            return;
        }
        int viewHeight = view.getHeight();
        // Fully visible means the local rect spans the view's whole height. Horizontal clipping is
        // ignored.
        view.getLocalVisibleRect(visibleRect);
        if (viewHeight > 0 && visibleRect.top == 0 && visibleRect.bottom == viewHeight) {
            // Fires once per fully visible stretch and rearms when the view leaves full
            // visibility. listener must be set first.
            if (!exposed) {
                listener.onExposure();
                exposed = true;
            }
        } else {
            exposed = false;
        }
    }

    /**
     * 检查曝光度
     * @param view 曝光view
     */
    public void reportIfVisible(View view) {
        if (view == null) {
            return;
        }

        int viewHeight = view.getHeight();
        // Uses the rect from the last checkExposure call, not the current one, and fires
        // regardless of the exposed flag.
        if (viewHeight > 0 && visibleRect.top == 0 && visibleRect.bottom == viewHeight) {
            listener.onExposure();
        }
    }

    /**
     * 暴露监听
     * @param listener 监听
     */
    public void setListener(ViewExposureListener listener) {
        this.listener = listener;
    }


    public void setExposureListener(ViewExposureListener listener) {
        setListener(listener);
    }

    /**
     * Rearms the one-time report and checks the view again, so a visible view is reported anew.
     */
    public void resetExposure(View view) {
        exposed = false;
        checkExposure(view);
    }

    /**
     * Pages implement either onExposure or onFinanceExposure; by default the first calls the
     * second.
     */
    public interface ViewExposureListener {
        /**
         * 执行暴露
         */
        default void onExposure() {
            onFinanceExposure();
        }

        default void onFinanceExposure() {
        }
    }

    /**
     * True when the whole height of the view is on screen.
     */
    public static boolean isViewVisible(View view) {
        return isViewVisible2(view);
    }

    public static boolean isExposed(View view) {
        return isViewVisible2(view);
    }

    public static boolean isViewExposed(View view) {
        return isViewVisible2(view);
    }

    /**
     * True when no part of the view is on screen.
     */
    public static boolean isHidden(View view) {
        return !isVisibleOnScreen(view);
    }

    /**
     * True when any part of the view is on screen.
     */
    public static boolean isVisibleOnScreen(View view) {
        return isGlobalVisible(view);
    }

    /**
     * @param view 目标view
     * @return true 可见
     */
    public static boolean isViewVisible2(View view) {
        if (view == null) {
            return false;
        }

        DLog.debug("HomeUsedCarFragment", "isViewVisible(View)");
        final Rect visibleRect = new Rect();
        int viewHeight = view.getHeight();
        view.getLocalVisibleRect(visibleRect);
        // A view with zero height, e.g. not yet laid out, counts as not visible.
        if (viewHeight == 0) {
            return false;
        }
        return visibleRect.top == 0 && (visibleRect.bottom == viewHeight);
    }


    /**
     * 获取view的visibiltiy是否在屏幕内
     *
     * @param view 目标view
     * @return 如果是在屏幕显示内 则返回true
     */
    public static boolean isGlobalVisible(View view) {
        if (view == null) {
            return false;
        }
        // True if any part of the view is on screen, unlike the full-height checks above.
        return view.getGlobalVisibleRect(new Rect());
    }

}

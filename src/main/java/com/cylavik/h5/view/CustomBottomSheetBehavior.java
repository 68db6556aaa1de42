/*
 * Extends the material BottomSheetBehavior so that a WebView inside the sheet keeps its vertical
 * scrolling and horizontal gestures. onInterceptTouchEvent tracks the first pointer from
 * ACTION_DOWN and, on each move, compares the step since the previous event. A mostly horizontal
 * move is never intercepted, and a downward move is intercepted only when the WebView given to
 * setWebView is at its top. Upward moves and other actions fall through to the base behaviour.
 * Without setWebView, the WebView counts as not scrolled, so every downward vertical move is
 * intercepted.
 */
package com.cylavik.h5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.torsavex.awesome.utils.log.LogHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

//通用拦截
public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private float lastX;
    private float lastY;
    /**
     * Id of the pointer that went down first. It is reset on up or cancel, so later moves no
     * longer match it.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    WebView webView;

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isWebViewScrolled() {
        // A scrollY of exactly 0 counts as at the top; any positive value means the page is
        // scrolled.
        return webView != null && webView.getScrollY() > 0;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        int action = event.getActionMasked();
        int pointerIndex = event.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The down position starts the chain of deltas; the base class still decides on
                // interception for this event.
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                LogHelper.debug("HalfWebviewRadiusCardView -ACTION_DOWN");
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    int idx = event.findPointerIndex(activePointerId);
                    float x = event.getX(idx);
                    float y = event.getY(idx);
                    // The deltas run from the previous event, not from the down. Example: a move
                    // from (100, 200) to (103, 212) gives dx 3 and dy 12, a vertical downward
                    // step.
                    float dx = x - lastX;
                    float dy = y - lastY;
                    lastX = x;
                    lastY = y;

                    // 先判断是否横向滑动，优先放行
                    if (Math.abs(dx) > Math.abs(dy)) {
                        LogHelper.debug( "横向滑动，不拦截");
                        return false;
                    }

                    boolean isScrolled = isWebViewScrolled();
                    boolean isScrollingDown = dy > 0;

                    // With dy 12 and scrollY 0, this returns true so the sheet takes the drag;
                    // with scrollY 50, it returns false so the WebView scrolls.
                    if (isScrollingDown && !isScrolled) {
                        LogHelper.debug("WebView 到顶了，开始拦截下拉手势");
                        return true;
                    } else if (isScrollingDown && isScrolled) {
                        LogHelper.debug("WebView 可滚动，不拦截");
                        return false;
                    }
                }
                // Upward or still moves (dy <= 0) and events of other pointers reach the base
                // behaviour.
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                LogHelper.debug("ACTION_UP / CANCEL");
                break;
        }

        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return super.onTouchEvent(parent, child, event);
    }
}

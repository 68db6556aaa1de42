/*
 * Resizes the activity's content view to the part of the window left visible, so the layout
 * shrinks when the soft keyboard opens, and reports the covered height to a listener. A global
 * layout listener on the first child of android.R.id.content recomputes the visible height on
 * every layout pass and acts only when it changed. removeGlobalLayoutListener detaches that
 * listener and drops the callback when the screen goes away.
 */
package com.cylavik.im.dealersdk.chatpanel;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cylavik.im.ui.base.systembar.SystemBarStyleCompat;

public class WindowSoftModeAdjustResizeExecutor {

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private IGlobalLayoutListener mListener;

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public static WindowSoftModeAdjustResizeExecutor assistActivity(Activity
                                                                            activity, IGlobalLayoutListener listener) {
        return new WindowSoftModeAdjustResizeExecutor(activity, listener);
    }

    public WindowSoftModeAdjustResizeExecutor(Activity activity,
                                             IGlobalLayoutListener listener) {
        mListener = listener;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id
                .content);
        mChildOfContent = content.getChildAt(0);

        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        };
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        // The cast holds because the child sits directly in the content FrameLayout; these params
        // are changed in place and applied by requestLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {

        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Root height minus visible height is what the keyboard covers: a root of 2000 with
            // 1200 visible gives 800, and the child height becomes 2000 - 800 = 1200, the visible
            // height.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            if(mListener != null){
                mListener.onGlobalLayout(heightDifference);
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // With an immersive status bar the height is counted from the top of the window
        return SystemBarStyleCompat.isSupported() ? r.bottom : (r.bottom - r.top);
    }

    public void removeGlobalLayoutListener(){
        if(mChildOfContent != null && mGlobalLayoutListener != null){
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        mListener = null;
    }

    public interface IGlobalLayoutListener {
        void onGlobalLayout(int keyboardHeight);
    }
}

/*
 * Couples a container's touch events to pinch-zoom and drag of a target view inside it. The
 * constructor creates a ScaleGestureListener and a ScrollGestureListener for the same view, plus
 * their detectors. It then installs one touch listener on the container. One-finger touches go to
 * scrolling. Once two fingers are down, every event until the last finger lifts goes to scaling,
 * and the current scale is pushed into the scroll listener. Optional callbacks report scale
 * changes, can veto touches mid-gesture, and forward clicks; the target view starts non-clickable
 * so the container receives the taps.
 */
package com.torsavex.cylavik.bl.content.rtc.view.gestureview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 手势管理类
 */

public class GestureViewManager {

    private View targetView;
    private ViewGroup container;
    private ScaleGestureListener scaleGestureListener;
    private ScrollGestureListener scrollGestureListener;
    private ScaleGestureManager scaleGestureManager;
    private ScrollGestureManager scrollGestureManager;

    private PerformClickListener clickListener;
    private OnScaleListener scaleListener;
    private OnTouchListener touchListener;

    /**
     * False from the first two-finger event until ACTION_UP. While false, every event, including
     * one-finger ones after a finger lifts, stays on the scale path.
     */
    private boolean pointerUp = true;
    private boolean resetOnScale = false;
    private boolean scaleEnabled = true;
    private boolean touchAllowed = true;
    /**
     * Set when the touch callback refuses touches mid-gesture. The scale is then reset on each
     * event until the last finger lifts.
     */
    private boolean needsRefresh = false;

    /**
     * Private constructor, reached through create.
     */
    private GestureViewManager(Context context, ViewGroup container, View animateView,
            PerformClickListener clickListener) {
        this.targetView = animateView;
        this.container = container;
        this.clickListener = clickListener;
        scaleGestureListener = new ScaleGestureListener(animateView, container);
        scrollGestureListener = new ScrollGestureListener(animateView, container, clickListener);
        scaleGestureManager = new ScaleGestureManager(context, scaleGestureListener);
        scrollGestureManager = new ScrollGestureManager(context, scrollGestureListener);
        // Keeps the target view from consuming taps so they reach the container's listener;
        // setClickEnabled can undo this.
        targetView.setClickable(false);
        container.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both listeners are driven by the single scaleEnabled flag, so disabling scale
                // also disables scrolling.
                scaleGestureListener.setScaleEnabled(scaleEnabled);
                scrollGestureListener.setScrollEnabled(scaleEnabled);
                //仅移动
                if (event.getPointerCount() == 1 && pointerUp) {
                    // Plain one-finger touches, with no pinch in progress, are handled only by
                    // scrolling.
                    return scrollGestureManager.onTouchEvent(event);
                }
                // With no pinch in progress, any pointer count other than 1 or 2 is ignored.
                if (event.getPointerCount() != 2 && pointerUp) {
                    return false;
                }
                // Only ACTION_UP, the lift of the last finger, ends the pinch phase; pointer-up of
                // one finger keeps it going.
                pointerUp = event.getAction() == MotionEvent.ACTION_UP;

                // The veto is asked on every event of the pinch phase. A refusal counts only
                // before the final lift.
                if (touchListener != null) {
                    touchAllowed = touchListener.isTouchAllowed();
                    if (!touchAllowed && !pointerUp) {
                        needsRefresh = true;
                    }
                }
                // On the final lift, the scale may snap back to 1 when reset-on-scale is set and
                // the view was shrunk below 1.
                if (pointerUp) {
                    scaleGestureListener.resetScaleIfNeeded();
                }

                // Scrolling is kept aware of the current zoom. The scale callback then gets the
                // same value and whether the gesture just ended.
                scrollGestureListener.updateScale(scaleGestureListener.getScale());
                if (scaleListener != null) {
                    scaleListener.onScale(scaleGestureListener.getScale(), pointerUp);
                }

                if (needsRefresh) {
                    resetGestureState();
                }
                // Cleared only after the reset above has run, so the final up event is still reset
                // when a veto happened.
                if (pointerUp) {
                    needsRefresh = false;
                }

                // The scale detector receives every pinch-phase event, including the final up.
                return scaleGestureManager.onTouchEvent(event);
            }
        });
    }

    public static GestureViewManager create(Context context, ViewGroup container,
            View animateView, PerformClickListener clickListener) {
        return new GestureViewManager(context, container, animateView, clickListener);
    }

    /**
     * Runs once, before the next draw, and then unregisters itself. It scales the target's layout
     * size by a single ratio so it fills the container's width or height.
     */
    private void adjustTargetSize() {
        targetView.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                        float captureWidth = targetView.getWidth();
                        float captureHeight = targetView.getHeight();

                        float viewWidth = container.getWidth();
                        float viewHeight = container.getHeight();

                        ViewGroup.LayoutParams lp = targetView.getLayoutParams();

                        float sx = viewWidth / captureWidth;
                        float sy = viewHeight / captureHeight;

                        float calculatedHeight = sx * captureHeight;
                        // Width fit: target 540x540 in a 1080x1920 container gives sx 2, height
                        // 1080 ≤ 1920, so the target becomes 1080x1080.
                        if (captureWidth < viewWidth && calculatedHeight <= viewHeight) {
                            lp.width = (int) viewWidth;
                            lp.height = (int) calculatedHeight;
                        } else if (captureHeight < viewHeight) {
                            float calculatedWidth = sy * captureWidth;
                            if (calculatedWidth <= viewWidth) {
                                lp.height = (int) viewHeight;
                                lp.width = (int) calculatedWidth;
                            }
                        }

                        targetView.setLayoutParams(lp);
                        return true;
                    }
                });
    }

    /**
     * Restores scale 1 and copies it into the scroll listener, so both stay consistent.
     */
    public void resetGestureState() {
        if (scaleGestureListener != null) {
            scaleGestureListener.resetScale();
            if (scrollGestureListener != null) {
                scrollGestureListener.setScale(scaleGestureListener.getScale());
            }
        }
    }

    /**
     * Besides storing the flag in both listeners, this call also schedules the one-time size
     * adjustment on the next draw.
     */
    public void setResetOnScale(boolean resetOnScale) {
        this.resetOnScale = resetOnScale;
        scaleGestureListener.setResetOnScale(resetOnScale);
        scrollGestureListener.setResetOnScale(resetOnScale);
        adjustTargetSize();
    }

    public void setOnScaleListener(OnScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Lets the video view itself take clicks again.
     */
    public void setClickEnabled(boolean clickEnabled) {
        targetView.setClickable(clickEnabled);
    }

    /**
     * Read on each touch event, so changes take effect from the next event.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public interface PerformClickListener {
        void performClick();
    }

    public interface OnScaleListener {
        void onScale(float scaleFactor, boolean isPointerUp);
    }

    public interface OnTouchListener {
        boolean isTouchAllowed();
    }
}

/*
 * Applies pinch-zoom to a target view as a uniform X and Y scale. A pinch's factor is multiplied
 * onto the scale committed at the end of the previous pinch. The reset methods snap the view back
 * to 1 either unconditionally or only when shrunk with reset-on-scale on.
 */
package com.torsavex.cylavik.bl.content.rtc.view.gestureview;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

/**
 * 缩放手势监听
 */
public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Scale currently applied to the view; prevScale is the value committed when the last pinch
     * ended.
     */
    private float scale = 1;
    private float prevScale = 1;

    private View targetView;
    private boolean resetOnScale = false;
    private boolean scaleEnabled = true;

    ScaleGestureListener(View animateView, ViewGroup container) {
        this.targetView = animateView;
    }

    /**
     * Does nothing when the committed scale is already 1.
     */
    void resetScale() {
        if (prevScale != 1) {
            scale = 1;
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
            prevScale = scale;
        }
    }

    float getScale() {
        return scale;
    }

    void resetScaleIfNeeded() {
        //允许重置 并且 上一个缩放倍数小于1
        if (resetOnScale && prevScale < 1) {
            scale = 1;
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
            prevScale = scale;
        }
    }

    void setResetOnScale(boolean resetOnScale) {
        this.resetOnScale = resetOnScale;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (scaleEnabled) {
            // Example: committed 1.5 and a factor of 1.2 gives 1.8.
            scale = prevScale * detector.getScaleFactor();
            targetView.setScaleX(scale);
            targetView.setScaleY(scale);
        }

        // Returning false tells the detector the event was not handled, so the factor keeps
        // accumulating from the pinch start rather than resetting per event.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Commits the pinch result as the base for the next pinch.
        prevScale = scale;
    }
}

package com.torsavex.cylavik.bl.content.rtc.view.gestureview;

import android.content.Context;
import android.view.ScaleGestureDetector;

/**
 * Thin wrapper that only binds a ScaleGestureListener to a ScaleGestureDetector.
 */
class ScaleGestureManager extends ScaleGestureDetector {

    ScaleGestureManager(Context context, ScaleGestureListener listener) {
        super(context, listener);
    }
}

package com.torsavex.awesome.vr.view.photoview;

import android.graphics.RectF;

/**
 * Called after each zoom or pan with the photo's new display rectangle in view coordinates.
 */
public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}

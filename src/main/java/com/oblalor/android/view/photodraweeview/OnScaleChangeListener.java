package com.oblalor.android.view.photodraweeview;

/**
 * Each step of a pinch or double-tap zoom: the factor applied in this step and its focus point.
 */
public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}

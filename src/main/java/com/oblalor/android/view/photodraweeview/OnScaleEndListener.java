package com.oblalor.android.view.photodraweeview;

/**
 * The gesture that zoomed the photo is over; scale is the photo's scale now.
 */
public interface OnScaleEndListener {
    void onScaleEnd(float scale);
}

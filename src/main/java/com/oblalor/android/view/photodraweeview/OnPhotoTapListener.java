package com.oblalor.android.view.photodraweeview;

import android.view.View;

/**
 * A single tap on the shown photo; x and y are fractions (0..1) of the photo's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}

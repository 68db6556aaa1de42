package com.oblalor.android.view.photodraweeview;

import android.view.View;

/**
 * A single tap anywhere on the view; x and y are view coordinates.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

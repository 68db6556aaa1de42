package com.torsavex.awesome.vr.view.photoview;

import android.widget.ImageView;

/**
 * A single tap on the photo: x and y are the tap's place as fractions (0 to 1) of the shown
 * photo's width and height, scaleX and scaleY the photo's current zoom along each axis.
 */
public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y, float scaleX, float scaleY);
}

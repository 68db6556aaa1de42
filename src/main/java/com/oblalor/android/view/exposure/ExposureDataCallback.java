/*
 * Receives a tracked view and the indexes of its fully visible children.
 */
package com.oblalor.android.view.exposure;

import android.view.View;

import java.util.List;

public interface ExposureDataCallback {
    void postCarExposureListTrack(View view, List<Integer> exposureInfo);
}

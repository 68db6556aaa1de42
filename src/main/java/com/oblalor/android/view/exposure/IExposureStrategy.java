/*
 * Computes which child indexes of a target view count as exposed.
 */
package com.oblalor.android.view.exposure;

import android.view.View;

import java.util.List;

public interface IExposureStrategy {
    List<Integer> getExposurePositions(View contentView, View targetView);
}

/*
 * Reports taps and drags on a point, by image position and point index.
 */
package com.torsavex.awesome.vr.listener;

public interface PointGestureListener {

    void onPointTap(int position, int index);

    void onPointDrag(int position, int index);
}

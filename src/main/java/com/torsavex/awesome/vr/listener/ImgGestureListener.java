/*
 * Reports a gesture's start, transform values and end per image position, plus RectF updates.
 */
package com.torsavex.awesome.vr.listener;

import android.graphics.RectF;

public interface ImgGestureListener {

    void onGestureStart(int position);

    void onGestureTransform(int position,float scale,float degree,float translateX,float translateY);

    void onRectUpdate(RectF rectF);

    void onGestureEnd(int position);
}

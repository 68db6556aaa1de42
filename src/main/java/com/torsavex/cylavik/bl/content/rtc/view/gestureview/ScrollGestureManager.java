/*
 * GestureDetector subclass that only accepts a ScrollGestureListener as its listener.
 */
package com.torsavex.cylavik.bl.content.rtc.view.gestureview;

import android.content.Context;
import android.view.GestureDetector;

class ScrollGestureManager extends GestureDetector {

    ScrollGestureManager(Context context, ScrollGestureListener listener) {
        super(context, listener);
    }
}

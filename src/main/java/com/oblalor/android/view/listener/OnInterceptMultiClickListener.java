package com.oblalor.android.view.listener;

import android.view.View;

/**
 * Click listener that drops repeat taps: after one accepted tap, taps within the interval are
 * ignored, so one action is not started twice by quick tapping.
 */
public abstract class OnInterceptMultiClickListener implements View.OnClickListener {

    // Minimum time between two accepted taps, in ms.
    private static final long CLICK_INTERVAL = 2000L;

    // Time of the last accepted tap; 0 lets the first tap through.
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onInterceptClick(v);
        }
    }

    /**
     * Called instead of onClick for each tap that passes the interval.
     */
    public abstract void onInterceptClick(View v);
}

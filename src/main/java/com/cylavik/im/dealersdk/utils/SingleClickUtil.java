package com.cylavik.im.dealersdk.utils;

import android.os.SystemClock;

/**
 * Guards card buttons against double taps.
 */
public final class SingleClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime;

    private SingleClickUtil() {
    }

    /**
     * true when this tap comes within 500 ms of the last accepted one (and is to be ignored).
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}

// Stand-in for the ByteDance live-streaming engine (AVFramework), whose SDK is only partly in the tree, written from its callers in the app.
package com.ss.avframework.utils;

import android.os.SystemClock;

/**
 * Monotonic clock of the live SDK (time since boot), in the units the callers stamp frames with.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long nanoTime() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long currentTimeUs() {
        return nanoTime() / 1000L;
    }

    public static long currentTimeMs() {
        return nanoTime() / 1000000L;
    }
}

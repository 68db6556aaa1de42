/*
 * Defines an exception that carries the Android main thread's stack, read through the main Looper,
 * instead of its own.
 */
package com.cylavik.statistic.statistictrack;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class ANRWatchDog {
    private static final String logTag = ANRWatchDog.class.getSimpleName();
    private static AtomicInteger counter = new AtomicInteger(0);

    private static StackTraceElement[] getMainThreadStackTrace() {
        return Looper.getMainLooper().getThread().getStackTrace();
    }

    public static class ANRException extends RuntimeException {
        // Reports the main thread's stack instead of the throwing thread's.
        @Override
        public Throwable fillInStackTrace() {
            // The Throwable constructor calls this, so the snapshot is taken when the exception is
            // created, not when it is thrown.
            setStackTrace(getMainThreadStackTrace());
            return this;
        }
    }
}

/*
 * Provides ANRException, an exception carrying the main thread's stack trace.
 */
package com.torsavex.awesome.apmcapture.listener;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class ANRWatchDog {
  private static final String TAG = ANRWatchDog.class.getSimpleName();

  private static AtomicInteger counter = new AtomicInteger(0);

  private static StackTraceElement[] getMainThreadStackTrace() {
    return Looper.getMainLooper().getThread().getStackTrace();
  }

  public static class ANRException extends RuntimeException {
    @Override
    public Throwable fillInStackTrace() {
      // Throwable's constructor calls fillInStackTrace, so the main thread's stack is captured
      // when the exception is created, from whichever thread creates it.
      setStackTrace(getMainThreadStackTrace());
      return this;
    }
  }
}

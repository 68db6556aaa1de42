/*
 * Handler installed on every pool worker thread. It logs the uncaught exception only when
 * DLog.DEBUG is set and otherwise ignores it, so the thread's own handler takes the exception and
 * no default handler is reached.
 */
package com.oblalor.android.data.task;

import android.util.Log;

import com.oblalor.android.utils.DLog;

class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = ThreadExceptionHandler.class.getSimpleName();

    public ThreadExceptionHandler() {
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        if (DLog.DEBUG) { // Debug下打印
            Log.e(TAG, "uncaughtException : " + ex);
        }
    }
}

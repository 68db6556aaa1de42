package com.cylavik.android.tinker;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Default handler installed while Tinker starts: logs the crash and hands it on to the handler
 * that was the default before.
 */
public class TinkerUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "Tinker.UncaughtHandler";

    private final Thread.UncaughtExceptionHandler previousHandler;

    public TinkerUncaughtExceptionHandler(ApplicationLike applicationLike) {
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        TinkerLog.e(TAG, "uncaughtException: " + ex.getMessage());
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}

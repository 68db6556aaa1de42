/*
 * Executor that posts each runnable to the main Looper's queue, so it runs later on the UI thread.
 */
package com.oblalor.android.data.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 主线程
 */


class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }


    @Override
    public final void execute(Runnable r) {
        handler.post(r);
    }
}

// Stand-in for the Landi payment terminal (UMS API) SDK: runs registered tasks one after another
// on its own worker thread. clear(token) drops pending tasks posted with that token (null: all).
package com.landicorp.android.umsapi.core;

import android.os.Handler;
import android.os.HandlerThread;

public class TaskQueue {
    private HandlerThread thread;
    private Handler handler;

    public synchronized void start() {
        if (thread == null) {
            thread = new HandlerThread("TaskQueue");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public synchronized void register(Runnable task) {
        start();
        handler.post(task);
    }

    public synchronized void clear(Object token) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(token);
        }
    }

    public synchronized void reset() {
        clear(null);
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }
}

package com.torsavex.awesome.grn.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.concurrent.ThreadManager;

/**
 * 处理原生方法线程的切换
 */
public class NativeApiThreadTransformer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile NativeApiThreadTransformer instance = null;

    private NativeApiThreadTransformer() {
    }

    public static NativeApiThreadTransformer getInstance() {
        if (instance == null) {
            synchronized (NativeApiThreadTransformer.class) {
                if (instance == null) {
                    instance = new NativeApiThreadTransformer();
                }
            }
        }
        return instance;
    }

    @Nullable
    private Handler handler;

    // 绑定到主线程的 Looper
    private void ensureHandler() {
        // Bound once to the main Looper, whichever thread calls first.
        if (handler == null) {
            Looper threadLooper = Looper.getMainLooper();
            if (threadLooper != null) {
                handler = new Handler(threadLooper);
            }
        }
    }

    public void runInBackground(Runnable r) {
        ensureHandler();
        // The background path only needs ensureHandler so a first call can bind the handler.
        ThreadManager.execute(r);
    }

    public void runOnMainThread(Runnable r) {
        ensureHandler();
        // With no Looper bound, the runnable runs synchronously on the calling thread, not on the
        // main thread.
        if (handler == null) {
            r.run();
        } else {
            handler.post(r);
        }
    }

}

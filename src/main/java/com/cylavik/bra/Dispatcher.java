/*
 * Runs one background thread, started by the constructor, that takes items from a blocking queue
 * one at a time and passes each to dispatch. An exception thrown by dispatch is dropped, and the
 * loop moves on to the next item. An interrupt ends the loop only while stopped is true; otherwise
 * the thread goes back to waiting.
 */
package com.cylavik.bra;

import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

abstract class Dispatcher<T> {

    private final BlockingQueue<T> queue;
    private final Thread worker;
    /**
     * Volatile so the worker thread sees a change made from another thread.
     */
    private volatile boolean stopped = false;
    private static final AtomicInteger threadId = new AtomicInteger(0);

    public Dispatcher(@NonNull final BlockingQueue<T> queue, @NonNull String name) {
        this.queue = queue;
        this.worker = new Thread() {
            @Override
            public void run() {
                runLoop();
            }
        };
        this.worker.setName(name);
        this.worker.start();
    }

    private void runLoop() {
        // Runs on the worker thread itself and lowers its priority to background.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            try {
                // take blocks until an item is queued.
                dispatch(queue.take());
            } catch (InterruptedException e) {
                if (stopped) {
                    return;
                }

            } catch (Exception e) {
                //ignore
            }
        }
    }

    protected abstract void dispatch(T object);
}

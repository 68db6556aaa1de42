/*
 * Runs a single worker thread, started by the constructor, that takes items off a blocking queue
 * one at a time and passes each to the subclass's handle method. Producers only need to add items
 * to the queue.
 */
package com.torsavex.galaxy.bra;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatcher
 */
abstract class Dispatcher<T> {

    private static final AtomicInteger threadCounter = new AtomicInteger(0);

    private volatile boolean stopped = false;
    private final BlockingQueue<T> queue;
    private final Thread worker;

    public Dispatcher(BlockingQueue<T> queue, String name) {
        this.queue = queue;
        this.worker = new Thread() {
            @Override
            public void run() {
                loop();
            }
        };
        this.worker.setName(name);
        this.worker.start();
    }

    private void loop() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            try {
                // Blocks until an item arrives, and items are handled in queue order on this one
                // thread.
                T command = queue.take();

                // Exceptions thrown by handle are dropped, so a failing item does not end the
                // worker.
                handle(command);
            } catch (InterruptedException e) {
                // An interrupt ends the loop only when stopped is set; otherwise the thread goes
                // back to waiting.
                if (stopped) break;
            } catch (Exception e) {
            }
        }

    }

    protected abstract void handle(T command);

}

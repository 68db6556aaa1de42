package com.torsavex.awesome.bra;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatch that execute job what you offered to dispatch.
 * it can start an thread loop to consume jobs you offer.
 *
 */
abstract class Dispatcher<T>{

    /**
     * Shared across all dispatchers to give default thread names unique suffixes.
     */
    private static final AtomicInteger counter = new AtomicInteger(0);

    private final BlockingQueue<T> queue;
    private volatile boolean stopped = false;
    private final Thread thread;

    /**
     * @param queue The queue which jobs on it.
     */
    public Dispatcher(@NonNull BlockingQueue<T> queue){
        // Names run Dispatcher-0, Dispatcher-1 and so on in creation order.
        this(queue, "Dispatcher-"+ nextId());
    }

    /**
     * @param queue The queue which jobs on it.
     * @param name The name of thread which responsible for consumes jobs on the
     *             queue.
     */
    public Dispatcher(@NonNull BlockingQueue<T> queue, @NonNull String name){
        this.queue = queue;
        this.thread = new Thread(){
            @Override
            public void run() {
                runLoop(Dispatcher.this);
            }
        };
        this.thread.setName(name);
        // The consumer thread starts inside the constructor, so handle may run before a subclass
        // constructor finishes.
        this.thread.start();
    }

    static void runLoop(Dispatcher self){
        self.consumeQueue();
    }

    protected abstract void handle(T t);

    private void consumeQueue(){
        // Lowers priority of the consumer thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // Stops only once stopped is true; interrupts while running are ignored and handler
        // exceptions are swallowed.
        while (!stopped){
            try {
                handle(queue.take());
                continue;
            } catch (InterruptedException e) {
                if(!stopped)continue;
            } catch (Exception e){
                continue;
            }
            break;
        }
    }

    private static int nextId() {
        return counter.getAndIncrement();
    }
}

package com.ss.avframework.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Thread helpers of the live SDK.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Runs the task on the handler's thread, ahead of anything already queued, and waits for it
     * (interrupts do not end the wait). On the handler's own thread the task runs at once.
     */
    public static void invokeAtFrontUninterruptibly(Handler handler, final Runnable task) {
        if (handler == null || handler.getLooper().getThread() == Thread.currentThread()) {
            task.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        final RuntimeException[] failure = new RuntimeException[1];
        boolean posted = handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    failure[0] = e;
                } finally {
                    done.countDown();
                }
            }
        });
        if (!posted) {
            return;
        }
        boolean interrupted = false;
        while (true) {
            try {
                done.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** Remembers the thread it was made on; checkIsOnValidThread fails on any other thread. */
    public static class ThreadChecker {
        private Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            if (thread == null) {
                thread = Thread.currentThread();
            }
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }

        public void detachThread() {
            thread = null;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

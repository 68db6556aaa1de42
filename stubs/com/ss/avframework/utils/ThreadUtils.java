// Stand-in for the ByteDance live-streaming engine (AVFramework), whose SDK is only partly in the tree, written from its callers in the app.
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

    /** Like the Runnable form below, for a task with a result: waits for it and returns the result (a checked failure is rethrown wrapped). */
    @SuppressWarnings("unchecked")
    public static <V> V invokeAtFrontUninterruptibly(Handler handler, final java.util.concurrent.Callable<V> task) {
        final Object[] result = new Object[1];
        final Exception[] error = new Exception[1];
        invokeAtFrontUninterruptibly(handler, new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = task.call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    error[0] = e;
                }
            }
        });
        if (error[0] != null) {
            throw new RuntimeException(error[0]);
        }
        return (V) result[0];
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

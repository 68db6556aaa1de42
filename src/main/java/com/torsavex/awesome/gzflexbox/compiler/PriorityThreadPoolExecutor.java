/*
 * A thread pool where each submitted callable carries an int priority, so that a priority-ordered
 * work queue runs higher values first. submit wraps the callable in a ComparableFutureTask and
 * passes it to execute; the plain submit uses priority 0. The order only takes effect with a queue
 * that sorts by compareTo, such as a PriorityBlockingQueue, and only among tasks still waiting in
 * it.
 */
package com.torsavex.awesome.gzflexbox.compiler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {
    public static final int DEFAULT_PRIORITY = 0;

    public static class ComparableFutureTask<T> extends FutureTask<T> implements Comparable<ComparableFutureTask<T>> {
        private final int priority;

        public ComparableFutureTask(Callable<T> callable, int priority) {
            super(callable);
            this.priority = priority;
        }

        @Override
        public int compareTo(ComparableFutureTask<T> o) {
            if (o == null) {
                return 1;
            }
            // The arguments are reversed: with priorities 5 and 1, the 5 task compares as smaller,
            // so it is taken from the queue first; equal priorities compare as 0 and keep no
            // submission order.
            return Integer.compare(o.priority, this.priority);
        }
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    private static <T> RunnableFuture<T> newTaskFor(Callable<T> callable, int priority) {
        return new ComparableFutureTask<T>(callable, priority);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return this.submit(task, DEFAULT_PRIORITY);
    }

    public <T> Future<T> submit(Callable<T> task, int priority) {
        // Checked before wrapping, so a null task fails at once with IllegalArgumentException.
        if (task == null) {
            throw new IllegalArgumentException("task cannot be null");
        }
        RunnableFuture<T> ftask = newTaskFor(task, priority);
        execute(ftask);
        return ftask;
    }
}

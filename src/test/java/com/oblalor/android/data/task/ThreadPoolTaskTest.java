/*
 * Checks the order a priority queue takes from ThreadPoolTask's natural ordering: a task of
 * immediate priority is polled ahead of a low one, even though it was enqueued later.
 */
package com.oblalor.android.data.task;

import static org.junit.Assert.assertSame;

import java.util.concurrent.PriorityBlockingQueue;

import org.junit.Test;

public class ThreadPoolTaskTest {

    @Test
    public void poolQueueTakesAnImmediateTaskBeforeALowOne() {
        PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
        ThreadPoolTask low = new ThreadPoolTask(() -> { }, ThreadPriority.PRIORITY_LOW);
        // Enqueue times 1 and 2 make the low task the older one, so only priority can put the
        // immediate task first.
        low.setEnqueueTime(1);
        ThreadPoolTask immediate = new ThreadPoolTask(() -> { }, ThreadPriority.PRIORITY_IMMEDIATE);
        immediate.setEnqueueTime(2);
        queue.add(low);
        queue.add(immediate);

        assertSame(immediate, queue.poll());
    }
}

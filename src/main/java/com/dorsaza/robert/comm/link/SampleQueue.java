/*
 * Blocking FIFO around a LinkedList, guarded by this object's monitor. take and takeWithTimeout
 * wait while the queue is empty, and offer and offerWithTimeout wait while it holds capacity
 * items. Each successful take, offer or clear calls notify to wake one waiter. capacity is
 * Integer.MAX_VALUE, so in practice offers do not wait.
 */
package com.dorsaza.robert.comm.link;

import java.util.LinkedList;
import java.util.Queue;

public class SampleQueue {
    private Queue queue;
    private final int maxCapacity;
    private int capacity;

    public SampleQueue() {
        this.queue = new LinkedList();
        this.maxCapacity = Integer.MAX_VALUE;
        this.capacity = Integer.MAX_VALUE;
    }

    public Object take() {
        return takeWithTimeout(Long.MAX_VALUE);
    }

    public synchronized Object takeWithTimeout(long timeout) {
        // Each wait is timed on its own: if a single wait lasts at least timeout ms, null is
        // returned without rechecking the queue, and an earlier wake loops back. A timeout of 0
        // waits with no limit.
        while (queue.size() <= 0) {
            try {
                long t0 = System.currentTimeMillis();
                wait(timeout);
                if (timeout == 0) {
                    continue;
                }
                long t1 = System.currentTimeMillis();
                long tDiff = t1 - t0;
                if (tDiff >= timeout) {
                    return null;
                }
                continue;
            } catch (InterruptedException e) {
                // Interrupted: return null if the queue is still empty, otherwise take the item.
                if (this.queue.size() <= 0) {
                    return null;
                }
            }
            break;
        }
        Object next = this.queue.poll();
        // Wakes one thread, e.g. a producer waiting for space.
        notify();
        return next;
    }

    public boolean offer(Object object) {
        return offerWithTimeout(object, Long.MAX_VALUE);
    }

    public synchronized boolean offerWithTimeout(Object object, long timeout) {
        while (queue.size() >= capacity) {
            try {
                long t0 = System.currentTimeMillis();
                wait(timeout);
                if (timeout == 0) {
                    continue;
                }
                long t1 = System.currentTimeMillis();
                long tDiff = t1 - t0;
                if (tDiff >= timeout) {
                    return false;
                }
                continue;
            } catch (InterruptedException e) {
                // Interrupted: give up only if the queue is still full.
                if (this.queue.size() >= this.capacity) {
                    return false;
                }
            }
            break;
        }
        // LinkedList.offer returns true, so this branch does not return false for a LinkedList.
        if (!queue.offer(object)) {
            return false;
        }
        notify();
        return true;
    }

    public synchronized int size() {
        return this.queue.size();
    }

    public synchronized void clear() {
        this.queue.clear();
        notify();
    }
}

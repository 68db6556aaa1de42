/*
 * Pairs a runnable with a ThreadPriority and an enqueue time so a PriorityBlockingQueue can order
 * pool work. Higher ordinal comes first, then the earlier enqueue time. run sets the worker's OS
 * thread priority before it delegates.
 */
package com.oblalor.android.data.task;

/**
 * 线程任务
 */
class ThreadPoolTask implements Comparable, Runnable {
    private Runnable runnable;
    private ThreadPriority priority;
    //入列时间
    private long enqueueTime;

    public ThreadPoolTask(Runnable runnable, ThreadPriority priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    public void setEnqueueTime(long enqueueTime) {
        this.enqueueTime = enqueueTime;
    }

    @Override
    public int compareTo(Object o) {
        // Comparing with any object that is not a ThreadPoolTask throws ClassCastException.
        return compareTaskPriority((ThreadPoolTask) o);
    }

    /**
     * Higher ordinal sorts first, so the priority queue takes PRIORITY_IMMEDIATE before
     * PRIORITY_LOW. A null priority sorts before all others.
     */
    public int compareTaskPriority(ThreadPoolTask task) {
        if (this.priority == null && task.priority == null) {
            return 0;
        } else if (this.priority == null && task.priority != null) {
            return -1;
        } else if (this.priority != null && task.priority == null) {
            return 1;
        }
        if (this.priority.ordinal() > task.priority.ordinal()) {
            return -1;
        } else if (this.priority.ordinal() < task.priority.ordinal()) {
            return 1;
        } else {
            // 优先级一致按加入顺序进行处理
            if (this.enqueueTime < task.enqueueTime) {
                return -1;
            } else if (this.enqueueTime > task.enqueueTime) {
                return 1;
            }

            return 0;
        }
    }

    @Override
    public void run() {
        if (priority != null) {
            // The setting stays on the worker thread after this task ends, until the next task
            // sets its own.
            android.os.Process.setThreadPriority(priority.ordinal());
        } else {
            // 若没有传级别，设为后台级别
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }
        // The wrapped runnable must not be null, because it is called without a check.
        this.runnable.run();
    }
}

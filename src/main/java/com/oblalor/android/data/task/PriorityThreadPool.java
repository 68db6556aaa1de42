/*
 * Builds up to four ThreadPoolExecutors, each one switched on by a Builder flag. Commands reach
 * them through executeOnUi, executeInBackground (also used by execute and executeWithPriority),
 * executeSingleThread (used by post) and submit. Each entry wraps the command in a ThreadPoolTask
 * stamped with its enqueue time, so a pool's PriorityBlockingQueue hands out waiting tasks by
 * priority and then by arrival. Worker threads come from ThreadPoolFactory, which names them per
 * pool, sets their starting OS priority and installs ThreadExceptionHandler. Calling an entry
 * whose pool was not enabled throws RuntimeException.
 */
package com.oblalor.android.data.task;

import android.util.Log;

import com.oblalor.android.utils.DLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadPool {
    /**
     * Controls whether thread-priority failures in worker threads are logged.
     */
    private static final boolean DEBUG = DLog.DEBUG;
    // ui线程池
    private final ThreadPoolExecutor uiThreadExecutor;
    // 后台线程池
    private final ThreadPoolExecutor backgroundExecutor;
    // 轻量级线程池
    private final ThreadPoolExecutor lightWeightExecutor;
    // 单线程池
    private final ThreadPoolExecutor singleThreadExecutor;
    // 主线程执行器
    private final MainThreadExecutor mainThreadExecutor;
    private static final String TAG = PriorityThreadPool.class.getSimpleName();

    /**
     * Each flag either builds its executor or leaves the field null, and the execute methods check
     * that null before use.
     */
    private PriorityThreadPool(boolean mainThread, boolean uiThread, boolean background, boolean lightWeight, boolean singleThread) {
        int cpuCount = Runtime.getRuntime().availableProcessors(); // 当前设备可用处理器核心数
        // Example: 8 processors give (40 / 8) + 3 = 8, and 4 processors give 20 / 8 + 3 = 5.
        int uiTheadCorePoolSize = (cpuCount * 5) / 8 + 3;
        if (cpuCount <= 0) {
            // Fallback for a processor count of 0: the line above gives 3, so cpuCount becomes 7.
            cpuCount = uiTheadCorePoolSize * 2 + 1;
        }
        if (mainThread) { // ui主线程
            this.mainThreadExecutor = new MainThreadExecutor();
        } else {
            this.mainThreadExecutor = null;
        }

        if (uiThread) {
            int uiThreadCorePoolSize = uiTheadCorePoolSize;
            // PriorityBlockingQueue is unbounded, and 256 is only its starting capacity. Offers
            // never fail, so the executor does not grow past the core size, and extra tasks wait
            // in priority order.
            int uiThreadMaxPoolSize = uiTheadCorePoolSize + 1;
            int uiThreadKeepAliveSeconds = 4;
            // This queue sorts its elements, so everything put in it must be a ThreadPoolTask. The
            // execute methods here always wrap commands before queuing them.
            BlockingQueue<Runnable> uiThreadEpoolQueue = new PriorityBlockingQueue<>(256);
            // Each thread of this pool starts with the IMMEDIATE ordinal as its OS priority. Each
            // task then resets it in ThreadPoolTask.run.
            ThreadFactory uiThreadFactory = new ThreadPoolFactory(ThreadPoolFactory.POOL_TYPE_UI, ThreadPriority.PRIORITY_IMMEDIATE);
            this.uiThreadExecutor = new ThreadPoolExecutor(uiThreadCorePoolSize, uiThreadMaxPoolSize, uiThreadKeepAliveSeconds, TimeUnit.SECONDS, uiThreadEpoolQueue, uiThreadFactory);
        } else {
            this.uiThreadExecutor = null;
        }

        if (background) {
            // Example: 8 processors give 17 threads. Core equals max, so the 10-second keep-alive
            // only matters if core threads are allowed to time out, which is not set here.
            int bkgThreadCorePoolSize = cpuCount * 2 + 1;
            int bkgThreadMaxPoolSize = bkgThreadCorePoolSize;
            int bkgThreadKeepAliveSeconds = 10;
            BlockingQueue<Runnable> bkgThreadPoolQueue = new PriorityBlockingQueue<>(512);
            ThreadFactory defaultThreadFactory = new ThreadPoolFactory(ThreadPoolFactory.POOL_TYPE_BKG, ThreadPriority.PRIORITY_LOW);
            this.backgroundExecutor = new ThreadPoolExecutor(bkgThreadCorePoolSize, bkgThreadMaxPoolSize, bkgThreadKeepAliveSeconds, TimeUnit.SECONDS, bkgThreadPoolQueue, defaultThreadFactory);
        } else {
            this.backgroundExecutor = null;
        }

        if (lightWeight) {
            // Half the UI core size. Example: UI core 8 gives 4 core threads and at most 5, and UI
            // core 3 (1 processor) gives 1.
            int lightWeightCorePoolSize = uiTheadCorePoolSize / 2;
            int lightWeightMaxPoolSize = lightWeightCorePoolSize + 1;
            int lightWeightKeepAliveSeconds = 5;
            BlockingQueue<Runnable> lightWeightPoolQueue = new PriorityBlockingQueue<>(64);
            ThreadFactory lightWeightThreadFactory = new ThreadPoolFactory(ThreadPoolFactory.POOL_TYPE_LIGHT, ThreadPriority.PRIORITY_MEDIUM);
            this.lightWeightExecutor = new ThreadPoolExecutor(lightWeightCorePoolSize, lightWeightMaxPoolSize, lightWeightKeepAliveSeconds, TimeUnit.SECONDS, lightWeightPoolQueue, lightWeightThreadFactory);
        } else {
            this.lightWeightExecutor = null;
        }

        if (singleThread) { // 单线程池
            // One worker means tasks run one at a time. Waiting tasks still leave in priority
            // order, so a HIGH task queued later can run before an earlier LOW one.
            int singleThreadCorePoolSize = 1;
            int singleThreadMaxPoolSize = 1;
            int singleThreadKeepAliveSeconds = 2;
            BlockingQueue<Runnable> singleThreadPoolQueue = new PriorityBlockingQueue<>(128);
            ThreadFactory singleThreadFactory = new ThreadPoolFactory(ThreadPoolFactory.POOL_TYPE_SINGLE, ThreadPriority.PRIORITY_HIGH);
            this.singleThreadExecutor = new ThreadPoolExecutor(singleThreadCorePoolSize, singleThreadMaxPoolSize, singleThreadKeepAliveSeconds, TimeUnit.SECONDS, singleThreadPoolQueue, singleThreadFactory);
        } else {
            this.singleThreadExecutor = null;
        }
    }

    /**
     * The "UI" pool is made of ordinary worker threads, not the main thread.
     */
    public void executeOnUi(Runnable command, ThreadPriority priority) {
        if (uiThreadExecutor == null) { // 未启用ui线程池
            throw new RuntimeException("The mUiThreadPoolExecutor is null, please ensure mUiThreadPoolExecutor initialize.");
        }
        // 任务
        ThreadPoolTask task = new ThreadPoolTask(command, priority);
        // 入列时间
        task.setEnqueueTime(System.currentTimeMillis());
        // 实际执行
        this.uiThreadExecutor.execute(task);
    }

    public void executeInBackground(Runnable command) {
        // Background work defaults to LOW priority.
        executeInBackground(command, ThreadPriority.PRIORITY_LOW);
    }

    public void executeInBackground(Runnable command, ThreadPriority priority) {
        if (backgroundExecutor == null) {
            throw new RuntimeException("The mBkgThreadPoolExecutor is null, please ensure mBkgThreadPoolExecutor initialize.");
        }
        // 任务
        ThreadPoolTask task = new ThreadPoolTask(command,priority);
        task.setEnqueueTime(System.currentTimeMillis());
        this.backgroundExecutor.execute(task);
    }

    public void executeSingleThread(Runnable command){
        // Single-thread work defaults to HIGH priority.
        executeSingleThread(command,ThreadPriority.PRIORITY_HIGH);
    }

    public void executeSingleThread(Runnable command, ThreadPriority priority){
        if (singleThreadExecutor == null) {
            throw new RuntimeException("The mSingleThreadExecutor is null, please ensure mSingleThreadExecutor initialize.");
        }
        // 任务
        ThreadPoolTask task = new ThreadPoolTask(command,priority);
        task.setEnqueueTime(System.currentTimeMillis());
        this.singleThreadExecutor.execute(task);
    }

    /**
     * Runs the command on the background pool with the given priority.
     */
    public void executeWithPriority(Runnable command, ThreadPriority priority) {
        executeInBackground(command, priority);
    }

    public void execute(Runnable command) {
        // Same as executeInBackground at LOW priority.
        executeInBackground(command);
    }

    /**
     * Runs the command on the single-thread pool, so posted commands run one after another.
     */
    public void post(Runnable command) {
        executeSingleThread(command);
    }

    public void submit(Runnable command) {
        // Light-weight work defaults to LOW priority.
        submit(command, ThreadPriority.PRIORITY_LOW);
    }

    /**
     * Runs the command on the light-weight pool with the given priority.
     */
    public void submit(Runnable command, ThreadPriority priority) {
        if (lightWeightExecutor == null) {
            throw new RuntimeException("The mLightWeightExecutor is null, please ensure mLightWeightExecutor initialize.");
        }
        ThreadPoolTask task = new ThreadPoolTask(command, priority);
        task.setEnqueueTime(System.currentTimeMillis());
        this.lightWeightExecutor.execute(task);
    }

    /**
     * 线程池构造器
     */
    public static class Builder{
        /**
         * All flags start false, and each enable method only turns its flag on.
         */
        private boolean uiThreadEnabled; // 是否启用ui线程池
        private boolean mainThreadEnabled; // 是否启用主线程执行器
        private boolean backgroundEnabled; // 是否启用后台线程池
        private boolean singleThreadEnabled; // 是否启用单线程池
        private boolean lightWeightEnabled; // 是否启用轻量级线程池

        public Builder enableUiThread(){
            uiThreadEnabled = true;
            return this;
        }

        public Builder enableBackground(){
            backgroundEnabled = true;
            return this;
        }

        public Builder enableSingleThread(){
            singleThreadEnabled = true;
            return this;
        }

        public Builder enableLightWeight(){
            lightWeightEnabled = true;
            return this;
        }

        public PriorityThreadPool build() {
            // The argument order must match the constructor: main thread, UI, background,
            // light-weight, single thread.
            return new PriorityThreadPool(mainThreadEnabled, uiThreadEnabled,backgroundEnabled, lightWeightEnabled, singleThreadEnabled);
        }
    }

    /**
     * 线程池工厂类
     */
    private static class ThreadPoolFactory  implements ThreadFactory{
        // Ui线程池编号
        private static final int POOL_TYPE_UI = 1;
        // 后台线程池编号
        private static final int POOL_TYPE_BKG = 2;
        // 轻量级线程池编号
        private static final int POOL_TYPE_LIGHT = 3;
        // 单线程池编号
        private static final int POOL_TYPE_SINGLE = 4;
        // 线程池类型
        private final int poolType;
        // 线程计数器
        private AtomicInteger threadCounter = new AtomicInteger(1);
        // 线程优先级
        private final ThreadPriority priority;

        /**
         * Both values are fixed per pool. threadCounter numbers the threads of this pool only,
         * starting at 1.
         */
        public ThreadPoolFactory(int poolType, ThreadPriority priority) {
            this.poolType = poolType;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // The wrapper runs once when the worker thread starts. It passes the factory
            // priority's ordinal (0 to 3) to Process.setThreadPriority. Any failure is only
            // logged, so the worker still goes on to run its loop.
            Runnable wrapperRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // 新创建线程，设置线程优先级
                        android.os.Process.setThreadPriority(priority.ordinal());
                    } catch (IllegalArgumentException e) {
                        if (PriorityThreadPool.DEBUG) {
                            Log.e(TAG, "setThreadPriority exception", e);
                        }
                    } catch (SecurityException e) {
                        if (PriorityThreadPool.DEBUG) {
                            Log.e(TAG, "setThreadPriority exception", e);
                        }
                    } catch (Throwable e) {
                        if (PriorityThreadPool.DEBUG) {
                            Log.e(TAG, "setThreadPriority exception", e);
                        }
                    }
                    runnable.run();
                }
            };
            Thread thread = null;
            // The thread name shows the pool and a running number, for example
            // "PriorityBkgThreadPool #1". Unknown pool types get the background name.
            switch (this.poolType) {
                case POOL_TYPE_UI:
                    // UI线程池
                    thread = new Thread(wrapperRunnable, "PriorityUiThreadPool #" + this.threadCounter.getAndIncrement());
                    break;
                case POOL_TYPE_BKG:
                    // 后台线程池
                    thread = new Thread(wrapperRunnable, "PriorityBkgThreadPool #" + this.threadCounter.getAndIncrement());
                    break;
                case POOL_TYPE_LIGHT:
                    // 轻量级线程池
                    thread = new Thread(wrapperRunnable, "PriorityLightWeightPool #" + this.threadCounter.getAndIncrement());
                    break;
                case POOL_TYPE_SINGLE:
                    // 单线程池
                    thread = new Thread(wrapperRunnable, "PrioritySingleThreadPool #" + this.threadCounter.getAndIncrement());
                    break;
                default:
                    thread = new Thread(wrapperRunnable, "PriorityBkgThreadPool #" + this.threadCounter.getAndIncrement());
                    break;
            }
            // An exception that escapes a task ends up in this handler instead of the default one.
            thread.setUncaughtExceptionHandler(new ThreadExceptionHandler());
            return thread;
        }
    }
}

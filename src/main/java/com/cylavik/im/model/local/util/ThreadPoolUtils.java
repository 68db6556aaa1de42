package com.cylavik.im.model.local.util;

/**
 * 线程池入口；任务交给 {@link ThreadManager} 的线程池执行
 */
public class ThreadPoolUtils {

    private static final ThreadPoolUtils INSTANCE = new ThreadPoolUtils();

    private ThreadPoolUtils() {
    }

    public static ThreadPoolUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the pool ahead of the first task.
     */
    public static void init() {
        ThreadManager.getInstance();
    }

    public void execute(Runnable runnable) {
        ThreadManager.getInstance().execute(runnable);
    }
}

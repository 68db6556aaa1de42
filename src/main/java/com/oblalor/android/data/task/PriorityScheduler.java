/*
 * Gives one shared PriorityThreadPool, with background, UI, light-weight and single-thread pools
 * enabled, through getPool.
 */
package com.oblalor.android.data.task;

/**
 * 线程池类的方便调用的封装类
 */
public class PriorityScheduler {

    /**
     * 获取已经创建好的线程池对象
     */
    public static PriorityThreadPool getPool() {
        return SingletonHolder.pool;
    }

    /**
     * Holder idiom: the pool is built on the first getPool call, and JVM class initialization
     * makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final PriorityThreadPool pool = new PriorityThreadPool.Builder()
                .enableBackground() // 可以使用后台线程池
                .enableUiThread() // 可以使用 UI 线程池
                .enableLightWeight() // 可以使用轻量级线程池
                .enableSingleThread() // 可以使用单一线程池
                .build();
    }
}

/*
 * Routes Runnables and Callables to one of three places: the main looper through a shared Handler,
 * one lazily started background HandlerThread, or a cached thread pool. Pool threads come from the
 * same threadFactory this object exposes, and each one lowers its own priority to background
 * before running its task. runOnUi runs the task inline when the caller is already on the main
 * thread and posts it otherwise.
 */
package com.torsavex.awesome.common.base

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 通用线程调度器
 *
 */
object ThreadManager {
    /**
     * 主线程 Handler
     */
    @JvmStatic
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 后台线程 Handler
     */
    private val backgroundHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The thread must be started before its looper is read, and the SYNCHRONIZED lazy ensures
        // that concurrent first calls create only one HandlerThread.
        val commonThread = HandlerThread("Common Background Dispatch")
        commonThread.start()
        Handler(commonThread.looper)
    }

    /**
     * 线程池
     */
    private val threadPool: ExecutorService = ThreadPoolExecutor(
        0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(),
        threadFactory("Common Thread Pool", false)
    )

    /**
     * 是否为主线程
     */
    private fun isMainThread(): Boolean {
        // myLooper is null on a thread without a looper, so such threads count as not main and
        // their tasks get posted.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * 创建新线程
     */
    private fun newThread(name: String, daemon: Boolean, runnable: Runnable): Thread {
        return Thread({
            // Wrapping the task here means every thread from threadFactory, including pool
            // threads, drops its priority before the task starts.
            runWithPriority(runnable)
        }, name).apply {
            isDaemon = daemon
        }
    }

    /**
     * 设置线程优先级
     */
    private fun runWithPriority(runnable: Runnable) {
        try {
            // A failed priority change is swallowed, so the task still runs at its inherited
            // priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        } catch (e: Throwable) {
            // nothing
        }
        runnable.run()
    }

    /**
     * 执行任务到后台线程的延时队列
     */
    @JvmStatic
    fun postOnBackgroundDelayed(r: Runnable, delay: Int) {
        backgroundHandler.postDelayed(r, delay.toLong())
    }

    /**
     * 执行任务到UI线程的延时队列
     */
    @JvmStatic
    fun postOnUiDelayed(r: Runnable, delay: Int) {
        mainHandler.postDelayed(r, delay.toLong())
    }

    /**
     * 执行任务到后台线程的队列
     */
    @JvmStatic
    fun runOnBackground(r: Runnable) {
        backgroundHandler.post(r)
    }

    /**
     * 执行任务到线程池
     */
    @JvmStatic
    fun runOnPool(r: Runnable) {
        // With zero core threads and a SynchronousQueue, each call hands the task to an idle
        // thread or starts a new one, and idle threads exit after 60 seconds.
        threadPool.execute(r)
    }

    /**
     * 执行任务到UI线程的队列，若当前运行于主线程，则直接执行
     */
    @JvmStatic
    fun runOnUi(r: Runnable) {
        if (isMainThread()) {
            // Runs synchronously here, so its effects are visible before runOnUi returns; a posted
            // task runs later.
            r.run()
        } else {
            mainHandler.post(r)
        }
    }

    /**
     * 执行线程到线程池，并返回结果
     */
    @JvmStatic
    fun <T> submitOnPool(task: Callable<T>): Future<T> {
        // An exception thrown by the task surfaces from Future.get wrapped in an
        // ExecutionException.
        return threadPool.submit(task)
    }

    /**
     * 构建新线程
     */
    @JvmStatic
    fun threadFactory(name: String, daemon: Boolean): ThreadFactory {
        // Every thread this factory makes gets the same name and daemon flag.
        return ThreadFactory { runnable ->
            newThread(name, daemon, runnable)
        }
    }
}

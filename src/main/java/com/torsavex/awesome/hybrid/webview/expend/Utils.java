/*
 * Holds process-wide threading helpers together with small stateless helpers for pixel conversion,
 * file size and network state. A static block creates one main-looper Handler and one thread pool,
 * shared by all callers. runOnMainThread and its aliases run work on the UI thread, and
 * runOnNativeThread and its aliases hand work to the pool. The pool's threads come from
 * createThreadFactory, and each thread lowers its own priority to background once, when it starts.
 */
package com.torsavex.awesome.hybrid.webview.expend;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Utils {

    private static final Handler mainHandler;
    private static final ExecutorService nativeThreadPool;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        // With zero core threads and a SynchronousQueue, a task goes to an idle thread if one is
        // waiting, otherwise a new thread is started. The thread count therefore grows with the
        // number of concurrent tasks, and threads idle for 60 seconds exit, so an unused pool
        // holds no threads.
        nativeThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                createThreadFactory("Native Thread Pool", false));
    }

    /**
     * @return 指定当前线程是否为应用的主线程
     */
    public static final boolean isMainThread() {
        // A thread with no Looper gets null from myLooper(), so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * @return 全局主线程Handler
     */
    public static final Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 在应用的主线程执行指定的代码。
     * <p>
     * <p>
     * 如果当前线程就是主线程，Runnable将会被直接执行，否则
     * Runnable将会被提交到主线程消息循环队列
     * </p>
     *
     * @param r 指定要执行的代码
     */
    public static final void runOnMainThread(Runnable r) {
        // On the main thread r runs inline and finishes before this returns; from any other thread
        // it is queued, and this returns at once.
        if (isMainThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /**
     * 在指定延迟时间后，在应用程序主线程执行指定的代码。
     * <p>
     * <p>
     * 该代码将被提交到主线程消息队列
     * </p>
     *
     * @param r     指定需要执行的代码
     * @param delay 指定代码执行延迟时间，毫秒为单位。
     */
    public static final void runOnMainThreadDelayed(Runnable r, int delay) {
        // This always posts, even from the main thread, so r runs no earlier than delay
        // milliseconds after the current message.
        mainHandler.postDelayed(r, delay);
    }

    public static final void runOnNativeThread(Runnable r) {
        nativeThreadPool.execute(r);
    }

    public static final ThreadFactory createThreadFactory(final String name,
                                                          final boolean daemonize) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return Utils.newThread(name, daemonize, r);
            }
        };
    }

    private static Thread newThread(String name, boolean daemonize, final Runnable r) {
        // The wrapper makes the priority change run on the new thread itself, because
        // setThreadPriority(int) changes the priority of the calling thread.
        Runnable newRunnable = new Runnable() {
            @Override
            public void run() {
                runWithBackgroundPriority(r);
            }
        };
        Thread thread = new Thread(newRunnable, name);
        thread.setDaemon(daemonize);
        return thread;
    }

    private static void runWithBackgroundPriority(Runnable r) {
        // If the priority cannot be set, the error is ignored and the task runs at its inherited
        // priority.
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Throwable t) {
        }
        r.run();
    }

    public static int dipToPx(Context context, float dipValue) {
        final float scale = getDisplayMetrics4(context).density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 5dp at
        // density 1.5 gives 7.5 + 0.5 = 8.0, which is 8px.
        return (int) (dipValue * scale + 0.5f);
    }

    private static DisplayMetrics getDisplayMetrics4(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static long getFileSize(File file) {
        long size = 0;
        FileInputStream fis = null;
        // A missing file, or a failure to open or read it, yields 0.
        if (file.exists()) {
            try {
                fis = new FileInputStream(file);
                // The size is the byte count reported by available() on a freshly opened stream.
                size = fis.available();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                // The stream is closed in finally, whether reading succeeded or failed, and close
                // errors are ignored.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return size;
    }

    public static String formatFileSize(long fileS) {
        // "#.00" always prints two decimals, and units step by powers of 1024: 1536 becomes 1.5,
        // giving "1.50KB", and 3221225472 becomes "3.00GB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileS == 0) {
            // Zero is handled separately and returns "0B" with no decimals.
            return "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 判断当前设备是否连接网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true whenever the connectivity service reports an active network; it does not
        // query a remote host.
        if (activeNetworkInfo != null) {
            return true;
        } else {
            return false;
        }
    }


    /*
     * Other names callers use for the calls above: runOnUi/runOnUiThread/runSync run on the main
     * thread, runOnPool/runInBackground/runAsync on the native thread pool.
     */
    public static void runOnUi(Runnable r) {
        runOnMainThread(r);
    }

    public static void runOnUiThread(Runnable r) {
        runOnMainThread(r);
    }

    public static void runSync(Runnable r) {
        runOnMainThread(r);
    }

    public static void runOnPool(Runnable r) {
        runOnNativeThread(r);
    }

    public static void runInBackground(Runnable r) {
        runOnNativeThread(r);
    }

    public static void runAsync(Runnable r) {
        runOnNativeThread(r);
    }

    public static void runOnUiThreadDelayed(Runnable r, int delay) {
        runOnMainThreadDelayed(r, delay);
    }
}

/*
 * Installs, at most once per process, a rejection handler on the AsyncTask pool that hands
 * overflow tasks to an unbounded cached pool.
 */
package common.base;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Keeps {@link AsyncTask#THREAD_POOL_EXECUTOR} from throwing when its queue is full: rejected
 * tasks run on a separate cached pool instead.
 */
public final class SystemAsyncTaskPatch {

    private static boolean applied;

    private SystemAsyncTaskPatch() {
    }

    public static synchronized void apply() {
        if (applied) {
            return;
        }
        // The flag is set before the type check, so a pool that is not a ThreadPoolExecutor is not
        // checked again on later calls.
        applied = true;
        if (!(AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor)) {
            return;
        }
        // Cached threads are created on demand, so rejected tasks never wait in a queue here.
        final ExecutorService backup = Executors.newCachedThreadPool();
        ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                backup.execute(r);
            }
        });
    }
}

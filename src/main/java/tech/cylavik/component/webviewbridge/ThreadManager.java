/*
 * Runs posted tasks one at a time, in the order they were posted, on a single background thread
 * that starts when the class is first loaded and is never stopped; delays are in milliseconds.
 */
package tech.cylavik.component.webviewbridge;

import android.os.Handler;
import android.os.HandlerThread;

public final class ThreadManager {

    private static final HandlerThread BACKGROUND;
    private static final Handler DISPATCH;

    private ThreadManager() {
    }

    static {
        BACKGROUND = new HandlerThread("Common Background Dispatch");
        BACKGROUND.start();
        DISPATCH = new Handler(BACKGROUND.getLooper());
    }

    public static void runOnBackground(Runnable runnable) {
        DISPATCH.post(runnable);
    }

    public static void postOnBackgroundDelayed(Runnable runnable, int delay) {
        DISPATCH.postDelayed(runnable, delay);
    }
}

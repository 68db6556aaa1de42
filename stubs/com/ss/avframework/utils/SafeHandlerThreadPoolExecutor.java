/*
 * Stand-in for the live-streaming engine class com.ss.avframework.utils.SafeHandlerThreadPoolExecutor (ByteDance avframework native SDK; no registry
 * serves it), written from its callers in com/ss: only the members they call. This one does its
 * local work for real (no native code is involved).
 */
package com.ss.avframework.utils;

public class SafeHandlerThreadPoolExecutor {
    /** A new (not yet started) handler thread under the name; the pool settings below are not kept. */
    public static com.ss.avframework.utils.SafeHandlerThread lockThread(java.lang.String name) {
        return new SafeHandlerThread(name);
    }

    /** The same for a thread that will run GL work. */
    public static com.ss.avframework.utils.SafeHandlerThread lockGLThread(java.lang.String name) {
        return new SafeHandlerThread(name);
    }

    public static void setThreadPoolMode(boolean enable, boolean usingNativeThread, long aliveTimeMs, java.lang.String crashLooperWhiteList, boolean checkLeakWhenRef0) {
    }

    /** Gives the thread back: it quits once its queued work is done. */
    public static void unlockThread(com.ss.avframework.utils.SafeHandlerThread thread) {
        if (thread != null) {
            thread.quitSafely();
        }
    }
}

// Stand-in for the ByteDance live-streaming engine (AVFramework), whose SDK is only partly in the tree, written from its callers in the app.
package com.ss.avframework.opengl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The live SDK's shared GL thread: one thread holding a GLES 2 context current on a 1x1 pbuffer,
 * so GL work posted to its handler can run from anywhere.
 */
public final class GLThreadManager {

    private static HandlerThread sMainGlThread;
    private static Handler sMainGlHandler;

    private static int sRefCount;
    private static boolean sForceGLFinish;

    private GLThreadManager() {
    }

    /** Takes a reference on the shared GL thread; the matching dispose drops it. */
    public static synchronized void addRefWithEnableAutoGlRecycler(boolean autoRecycle) {
        sRefCount++;
        getMainGlHandle();
    }

    /** Drops a reference; the shared GL thread quits when the last one is gone. */
    public static synchronized void dispose() {
        if (sRefCount > 0) {
            sRefCount--;
        }
        if (sRefCount == 0 && sMainGlThread != null) {
            sMainGlThread.quitSafely();
            sMainGlThread = null;
            sMainGlHandler = null;
        }
    }

    /** Whether GL work must end with glFinish (rather than glFlush) before another context reads it. */
    public static synchronized void enableForceGLFinish(boolean enable) {
        sForceGLFinish = enable;
    }

    public static synchronized boolean isNeedFinish() {
        return sForceGLFinish;
    }

    /** No GL work here waits on fences (isNeedFinish decides between glFinish and glFlush), so this sets nothing. */
    public static synchronized void enableForceGLFence(boolean enable, boolean usingClientWait) {
    }

    /** The shared context is always made as ES2 (see getMainGlHandle). */
    public static synchronized void setGLVersion(int version) {
    }

    /** The handler of the shared GL thread; the thread and its context are made on first use. */
    public static synchronized Handler getMainGlHandle() {
        if (sMainGlHandler == null) {
            sMainGlThread = new HandlerThread("MainGLThread");
            sMainGlThread.start();
            sMainGlHandler = new Handler(sMainGlThread.getLooper());
            sMainGlHandler.post(new Runnable() {
                @Override
                public void run() {
                    makeContextCurrent();
                }
            });
        }
        return sMainGlHandler;
    }

    private static void makeContextCurrent() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return;
        }
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            return;
        }
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        if (context != EGL14.EGL_NO_CONTEXT && surface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglMakeCurrent(display, surface, surface, context);
        }
    }
}

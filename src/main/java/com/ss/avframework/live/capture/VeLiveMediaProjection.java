/*
 * Shares one screen-capture MediaProjection through a process-wide singleton and a reference
 * count. setContextIntent must be called first to store the context, held weakly, and the granted
 * permission intent. addRef then creates the projection for the first reference, or whenever none
 * exists. decRef stops it when the count returns to zero. One internal callback receives the
 * projection's stop event and forwards it to every callback added through registerCallback.
 */
package com.ss.avframework.live.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import com.ss.avframework.utils.AVLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class VeLiveMediaProjection {
    private final static String TAG = VeLiveMediaProjection.class.getSimpleName();
    private final static boolean SupportMediaProjection = true;
    private static VeLiveMediaProjection mInstance;
    /**
     * Weakly held so the singleton does not keep the context alive; addRef returns null once the
     * context has been collected.
     */
    private static WeakReference<Context> sContext;
    private static Intent sMediaProjectionPermission;
    private MediaProjection mMediaProjection;
    private volatile int mRefCount = 0;
    private final ArrayList<MediaProjection.Callback> mCallbacks = new ArrayList<>();
    /**
     * Copies the listener list under its lock and calls the copies outside it, so a listener may
     * register or unregister from onStop without altering the list being iterated.
     */
    private final MediaProjection.Callback mCallback = SupportMediaProjection ? new MediaProjection.Callback() {
        @Override
        public void onStop() {
            ArrayList<MediaProjection.Callback> callbacks;
            synchronized (mCallbacks) {
                callbacks = new ArrayList<>(mCallbacks);
            }
            for (MediaProjection.Callback cb : callbacks) {
                cb.onStop();
            }
        }
    } : null;

    public static VeLiveMediaProjection getInstance() {
        if (mInstance == null) {
            synchronized (VeLiveMediaProjection.class) {
                if (mInstance == null) {
                    mInstance = new VeLiveMediaProjection();
                }
            }
        }
        return mInstance;
    }

    private VeLiveMediaProjection() {
    }

    public static void setContextIntent(Context context, Intent intent) {
        sContext = new WeakReference<>(context);
        sMediaProjectionPermission = intent;
    }

    public synchronized MediaProjection addRef() {
        // The count is raised before any check, so a call that returns null still adds a reference
        // toward the zero that decRef counts down to. Example: three addRef calls followed by
        // three decRef calls stop the projection only on the third decRef.
        if (mRefCount++ == 0 || mMediaProjection == null) {
            Context ctx = sContext != null ? sContext.get() : null;
            if (ctx == null || sMediaProjectionPermission == null)
                return null;
            try {
                if(SupportMediaProjection) {
                    // An earlier projection is stopped before a new one replaces it.
                    if(mMediaProjection != null) {
                        mMediaProjection.stop();
                    }
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    // The saved permission intent is reused with RESULT_OK; if this throws, the
                    // exception is printed and null is returned.
                    mMediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, sMediaProjectionPermission);
                    AVLog.ioi(TAG, "MediaProjectionManager getMediaProjection " + mMediaProjection);
                    if (mCallback != null) {
                        mMediaProjection.registerCallback(mCallback, null);
                    }
                }
            } catch (Exception e ) {
                e.printStackTrace();
                mMediaProjection = null;
            }
        }
        return mMediaProjection;
    }

    public synchronized void decRef() {
        // The field is not cleared after stopping, so the next addRef that takes the count from
        // zero to one stops it again and requests a fresh projection.
        if(--mRefCount == 0) {
            try{
                if(SupportMediaProjection) {
                    if(mMediaProjection != null) {
                        mMediaProjection.stop();
                        AVLog.ioi(TAG, "MediaProjection " + mMediaProjection + " stopped");
                    }
                }
            } catch(Exception e) {
                AVLog.logKibana(6, TAG, "MediaProjection stop exception.", e);
            }
        }
    }

    public void registerCallback(MediaProjection.Callback callback) {
        synchronized (mCallbacks) {
            // Null and already-registered callbacks are ignored, so each callback is notified at
            // most once per stop event.
            if (callback != null && !mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    public void unregisterCallback(MediaProjection.Callback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }
}

/*
 * Adapts a SurfaceView to VideoViewAdapter. The holder callbacks track the current Surface, and
 * updateSurface pushes it to the engine whenever the surface or the engine changes, so setPlayer
 * and surface creation can happen in either order.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public class SurfaceViewImpl implements VideoViewAdapter {
    private static final String TAG = "Flutter_SurfaceViewImpl";
    private final String mLogcatTag = TAG + "@" + Integer.toHexString(hashCode());
    private Surface mSurface;
    @NonNull
    private final SurfaceView mSurfaceView;
    private TTVideoEngine mEngine;

    public SurfaceViewImpl(Context context) {
        TTVideoEngineLog.d(mLogcatTag, "init");
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                TTVideoEngineLog.d(mLogcatTag, "surfaceCreated");
                // The holder owns this Surface, so it is not released here.
                mSurface = holder.getSurface();
                updateSurface();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                TTVideoEngineLog.d(mLogcatTag, "surfaceDestroyed");
                // Unlike TextureViewImpl, null is forwarded here, so the engine is detached as the
                // surface goes away.
                mSurface = null;
                updateSurface();
            }
        });
    }

    /**
     * Pushes the current surface, possibly null, to the engine. It does nothing until a player has
     * been set.
     */
    private synchronized void updateSurface() {
        if (mEngine != null) {
            mEngine.setSurface(mSurface);
        }
    }

    @Nullable
    @Override
    public Surface getSurface() {
        return mSurface;
    }

    @Override
    public View getView() {
        return mSurfaceView;
    }

    @Override
    public void setPlayer(TTVideoEngine engine) {
        TTVideoEngineLog.d(mLogcatTag, "setPlayer");
        // Replacing the engine does not detach the surface from the previous one.
        mEngine = engine;
        updateSurface();
    }

    @Nullable
    @Override
    public Bitmap snapshot() {
        // No snapshot is taken from a SurfaceView, so in surface-view mode
        // FlutterVideoView.snapshot returns null.
        return null;
    }
}

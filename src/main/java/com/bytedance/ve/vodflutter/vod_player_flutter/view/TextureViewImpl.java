/*
 * Adapts a TextureView to VideoViewAdapter. Each available SurfaceTexture is wrapped in a new
 * Surface that this class owns and hands to the engine. When the texture is destroyed, the
 * engine's surface is cleared and the wrapper is released. Texture availability and setPlayer can
 * arrive in either order, because updateSurface forwards only once both exist. Snapshots come from
 * the view's current bitmap.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

public class TextureViewImpl implements VideoViewAdapter {
    private static final String TAG = "Flutter_TextureViewImpl";
    private final String mLogcatTag = TAG + "@" + Integer.toHexString(hashCode());
    private Surface mSurface;
    @NonNull
    private final TextureView mTextureView;
    private TTVideoEngine mEngine;

    public TextureViewImpl(Context context) {
        TTVideoEngineLog.d(mLogcatTag, "init");
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                TTVideoEngineLog.d(mLogcatTag, "onSurfaceTextureAvailable");
                // A fresh wrapper is made each time the texture becomes available. This class
                // releases it when the texture is destroyed.
                mSurface = new Surface(surface);
                updateSurface();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                TTVideoEngineLog.d(mLogcatTag, "onSurfaceTextureDestroyed");
                // updateSurface skips null values, so the engine's surface is cleared directly
                // before the old wrapper is released.
                Surface oldSurface = mSurface;
                mSurface = null;
                updateSurface();
                // Uses the same monitor as the synchronized updateSurface, so clearing cannot
                // interleave with a forward of the old surface.
                synchronized (TextureViewImpl.this) {
                    if (mEngine != null) {
                        mEngine.setSurface(null);
                    }
                }
                if (oldSurface != null) {
                    // Released only after the engine has been pointed away from it.
                    oldSurface.release();
                }
                // Returning true lets TextureView release the texture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
    }

    /**
     * Only a non-null surface is forwarded; the engine's surface is cleared when the texture
     * is destroyed.
     */
    private synchronized void updateSurface() {
        if (mEngine != null && mSurface != null) {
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
        return mTextureView;
    }

    @Override
    public void setPlayer(TTVideoEngine engine) {
        TTVideoEngineLog.d(mLogcatTag, "setPlayer");
        // Replacing the engine leaves the previous one holding the surface.
        mEngine = engine;
        updateSurface();
    }

    @Nullable
    @Override
    public Bitmap snapshot() {
        // TextureView.getBitmap returns null while the texture is not available, so callers must
        // handle null.
        return mTextureView.getBitmap();
    }
}

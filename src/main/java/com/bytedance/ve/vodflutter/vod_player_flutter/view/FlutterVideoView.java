/*
 * Hosts a native video rendering view inside a FrameLayout as a Flutter platform view. The
 * creation parameter "native_view_type" picks the renderer: 1 gives a SurfaceView and any other
 * value gives a TextureView. Player attachment and snapshots are passed to the chosen
 * VideoViewAdapter, which feeds the engine whatever surface it currently holds.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class FlutterVideoView implements PlatformView {
    private static final String TAG = "Flutter_VideoView";
    /**
     * The hash suffix tells log lines from several views apart.
     */
    private final String mLogcatTag = TAG + "@" + Integer.toHexString(hashCode());
    private final static int NATIVE_SURFACE_VIEW = 1;
    private final static int NATIVE_TEXTURE_VIEW = 0;
    private final int mViewType;
    @NonNull
    private final VideoViewAdapter mVideoViewAdapter;
    @NonNull
    private final FrameLayout mFrameLayout;

    FlutterVideoView(@NonNull Context context, int id, @Nullable Map<String, Object> creationParams) {
        TTVideoEngineLog.d(mLogcatTag, "init id:" + id + ", creationParams:" + creationParams);
        // creationParams must contain "native_view_type" as an Integer because the value is
        // unboxed directly.
        mViewType = (int) creationParams.get("native_view_type");
        if (mViewType == NATIVE_SURFACE_VIEW) {
            mVideoViewAdapter = new SurfaceViewImpl(context);
        } else {
            mVideoViewAdapter = new TextureViewImpl(context);
        }
        mFrameLayout = new FrameLayout(context);
        // Flutter receives the wrapping FrameLayout from getView, while getVideoView returns the
        // inner rendering view.
        mFrameLayout.addView(mVideoViewAdapter.getView());
    }

    @Nullable
    @Override
    public View getView() {
        return mFrameLayout;
    }

    public View getVideoView() {
        return mVideoViewAdapter.getView();
    }

    @Override
    public void dispose() {

    }

    public boolean isSurfaceView() {
        return mViewType == NATIVE_SURFACE_VIEW;
    }

    /**
     * May be called before the surface exists, because the adapter forwards the surface once it
     * becomes available.
     */
    public void setPlayer(TTVideoEngine player) {
        mVideoViewAdapter.setPlayer(player);
    }

    @Nullable
    public Bitmap snapshot() {
        return mVideoViewAdapter.snapshot();
    }
}

package com.bytedance.ve.vodflutter.vod_player_flutter.view;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * The view a FlutterVideoView renders into (a SurfaceView or a TextureView): it hands its surface
 * to the player and can take a snapshot of the current frame.
 */
public interface VideoViewAdapter {

    @Nullable
    Surface getSurface();

    View getView();

    void setPlayer(TTVideoEngine engine);

    @Nullable
    Bitmap snapshot();
}

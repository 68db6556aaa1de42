/*
 * Implements every TextureView surface callback as a no-op, so it can serve as a default listener
 * or be subclassed to override only the callbacks needed.
 */
package com.torsavex.awesome.finance.aqvideo2.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * 监听TextureView
 *
 */
public class AQTextureListener implements TextureView.SurfaceTextureListener {

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        //空实现
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        //空实现 TextureView的大小发生变化
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself when the view is
     * destroyed.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        //空实现 TextureView销毁时被调用
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        //空实现 TextureView内容被更新时被调用，通过调用TextureView.getBitmap()获取新的帧
    }
}

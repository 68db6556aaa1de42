/*
 * Implements all four TextureView surface callbacks with empty bodies, so available, resize and
 * update events cause no work here, and the destroyed callback only returns false.
 */
package tech.cylavik.com.aqvideoV3record.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class AQTextureListener implements TextureView.SurfaceTextureListener {

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}

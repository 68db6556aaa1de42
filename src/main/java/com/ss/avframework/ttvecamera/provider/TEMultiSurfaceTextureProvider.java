/*
 * Supplies camera output targets for two cameras at once, keeping SurfaceTextures, texture IDs,
 * capture listeners, output Surfaces and ImageReaders in maps keyed by camera facing.
 * setSurfaceTexture and setCaptureListener fill the primary facing's slot first and the secondary
 * facing's slot after that. init then gives each registered SurfaceTexture the computed preview
 * size and builds that facing's Surface list and ImageReaders, so it has to run after the
 * SurfaceTextures are set. Frames from a SurfaceTexture become texture frames, frames from an
 * ImageReader become YUV frames, and both go to the listener stored under the same facing.
 */
package com.ss.avframework.ttvecamera.provider;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ss.avframework.ttvecamera.ICameraInstance;
import com.ss.avframework.ttvecamera.TECameraFrame;
import com.ss.avframework.ttvecamera.TECameraSettings;
import com.ss.avframework.ttvecamera.TECameraUtils;
import com.ss.avframework.ttvecamera.TEFrameSizei;
import com.ss.avframework.ttvecamera.TELogUtils;
import com.ss.avframework.ttvecamera.TEMultiCamera;
import com.ss.avframework.ttvecamera.TEPlane;
import com.ss.avframework.ttvecamera.TETraceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TEMultiSurfaceTextureProvider extends TECameraProvider {

    private static final String TAG = "TEMultiSurfaceTextureProvider";

    /**
     * Defaults used when the camera is not a TEMultiCamera; the constructor can override them.
     */
    private int mPrimaryFacing = 0;
    private int mSecondaryFacing = 1;

    /**
     * Every map below is keyed by camera facing.
     */
    Map<Integer, SurfaceTexture> SurfaceTextures = new HashMap<>();
    Map<Integer, List<Surface>> Surfaces = new HashMap<>();
    Map<Integer, List<ImageReader>> imageReaders = new HashMap<>();
    Map<Integer, Integer> TextureIDs = new HashMap<>();
    Map<Integer, CaptureListener> mCaptureListeners = new ConcurrentHashMap<>();

    public TEMultiSurfaceTextureProvider(TECameraProviderManager.ProviderSettings settings, ICameraInstance camera) {
        super(settings, camera);
        if (camera instanceof TEMultiCamera) {
            mPrimaryFacing = ((TEMultiCamera) camera).getPrimaryCameraFacing();
            // The secondary facing is whichever of 0 and 1 the primary is not. A primary of 1
            // gives 0, and any primary other than 0 also gives 0.
            mSecondaryFacing = mPrimaryFacing == 0 ? 1 : 0;
        }
    }

    private void initOnFrameAvailableListener(SurfaceTexture surfaceTexture, SurfaceTexture.OnFrameAvailableListener listener) {
        if (surfaceTexture != null) {
            // Frame callbacks are delivered on the camera's handler thread, not on the thread that
            // registered them.
            surfaceTexture.setOnFrameAvailableListener(listener, mCamera.getHandler());
        }
    }

    SurfaceTexture.OnFrameAvailableListener createSurfaceTextureListener(int cameraFacing) {
        return new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
                if (mCamera == null) {
                    return;
                }
                // The camera is notified for every frame, even when no texture ID or listener is
                // registered for this facing.
                mCamera.notifyFrameAvailable(cameraFacing);

                TETraceUtils.beginSection("TESurfaceTextureProvider-onFrameAvailable facing " + mCamera.getFacing() + ", timestampe " + surfaceTexture.getTimestamp());
                final float[] mMatrix = new float[16];
                surfaceTexture.getTransformMatrix(mMatrix);
                // 通过OpenGL截帧
                final TECameraFrame frame = new TECameraFrame(mSize.width, mSize.height, surfaceTexture.getTimestamp());
                // 进行截帧
                if (TextureIDs.get(cameraFacing) != null && mCaptureListeners.get(cameraFacing) != null) {
                    frame.initTextureFrame(TextureIDs.get(cameraFacing), mCamera.getFrameRotation(cameraFacing), mMatrix, mFormat, cameraFacing);
                    frame.setMetadata(mMetadata);
                    mCaptureListeners.get(cameraFacing).onFrameCaptured(frame);
                }
                TETraceUtils.endSection();
            }
        };
    }

    @Nullable
    @Override
    public Surface getSurface() {
        // Facing 0 is hard-coded here. The first Surface is the SurfaceTexture-backed one when a
        // texture was set, otherwise it is the first ImageReader's Surface.
        if (Surfaces.get(0) != null) {
            return Surfaces.get(0).get(0);
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public SurfaceTexture getSurfaceTexture() {
        // Always null; callers must use the per-facing overload to get a texture.
        return null;
    }

    @Nullable
    @Override
    public Surface[] getSurfaces() {
        if (Surfaces.get(0) != null) {
            return Surfaces.get(0).toArray(new Surface[0]);
        }
        return null;
    }

    @Override
    public int getType() {
        return 32;
    }

    /**
     * True once a second SurfaceTexture has been stored in the secondary slot.
     */
    public boolean isFull() {
        if (SurfaceTextures.get(mSecondaryFacing) != null) {
            return true;
        }
        return false;
    }

    @Override
    public void reAllocateSurfaceTexture() {
    }

    @Override
    public void release() {
        // Each listener is replaced with a no-op of the same kind, so callbacks still in flight
        // find a listener. The keys remain in the map.
        for (Map.Entry<Integer, CaptureListener> entry : mCaptureListeners.entrySet()) {
            if (entry.getValue() instanceof CaptureListenerWithAR) {
                entry.setValue(mEmptyCaptureListenerWithAR);
            } else {
                entry.setValue(mEmptyCaptureListener);
            }
        }
    }

    @Override
    public void releaseSurfaceTexture() {
        for (Map.Entry<Integer, SurfaceTexture> entry : SurfaceTextures.entrySet()) {
            // isReleased only exists from API 26, so below that version no texture is released
            // here.
            if (entry.getValue() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !entry.getValue().isReleased()) {
                TELogUtils.i(TAG, "releaseSurfaceTexture, mSurfaceTexture = " + entry.getValue());
                entry.getValue().release();
            }
        }
    }

    @Override
    public void setCaptureListener(CaptureListener listener) {
        // The first call fills the primary slot, and every later call overwrites the secondary
        // slot.
        if (mCaptureListeners.get(mPrimaryFacing) == null) {
            mCaptureListeners.put(mPrimaryFacing, listener);
        } else {
            mCaptureListeners.put(mSecondaryFacing, listener);
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture, boolean updateAspectRatio) {
    }

    @Override
    public SurfaceTexture getSurfaceTexture(@TECameraSettings.CameraFacing int facing) {
        return SurfaceTextures.get(facing);
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture, boolean flipHorizental, int textureId) {
        SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener = null;

        // Same slot order as setCaptureListener, so a third call replaces the secondary texture
        // and its ID.
        if (SurfaceTextures.get(mPrimaryFacing) == null) {
            SurfaceTextures.put(mPrimaryFacing, surfaceTexture);
            TextureIDs.put(mPrimaryFacing, textureId);
            onFrameAvailableListener = createSurfaceTextureListener(mPrimaryFacing);
        } else {
            SurfaceTextures.put(mSecondaryFacing, surfaceTexture);
            TextureIDs.put(mSecondaryFacing, textureId);
            onFrameAvailableListener = createSurfaceTextureListener(mSecondaryFacing);
        }
        // A null texture is stored, but no listener is attached to it.
        initOnFrameAvailableListener(surfaceTexture, onFrameAvailableListener);
    }

    @Nullable
    @Override
    public Surface getSurface(@TECameraSettings.CameraFacing int facing) {
        if (Surfaces.get(facing) != null) {
            return Surfaces.get(facing).get(0);
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public Surface[] getSurfaces(@TECameraSettings.CameraFacing int facing) {
        if (Surfaces.get(facing) != null) {
            return Surfaces.get(facing).toArray(new Surface[0]);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int init(List<TEFrameSizei> sizes, TEFrameSizei previewSize) {
        /* 计算适配的分辨率大小 */
        if (sizes != null && sizes.size() > 0) {
            TECameraSettings.PreviewSizeStrategy previewSizeStrategy = mCamera.getCameraSettings().mPreviewSizeStrategy;
            // The new size is chosen from the supported sizes, the current mSize and the
            // configured strategy, so mSize must already hold a requested size.
            mSize = TECameraUtils.calcPreviewSize(sizes, mSize, previewSizeStrategy);
        }
        for (Map.Entry<Integer, SurfaceTexture> entry : SurfaceTextures.entrySet()) {
            SurfaceTexture surfaceTexture = entry.getValue();
            int facing = entry.getKey();
            List<ImageReader> imageReaderList = new ArrayList<>();
            List<Surface> SurfaceList = new ArrayList<>();
            if (surfaceTexture != null) {
                // The buffer size is set before the texture is wrapped in a Surface, so camera
                // output to it uses the chosen preview size.
                surfaceTexture.setDefaultBufferSize(mSize.width, mSize.height);
                SurfaceList.add(new Surface(surfaceTexture));
            }
            for (int j = 0; j < mImageReaderCount; j++) {
                // Each reader holds at most one image, so the callback has to close it before
                // another can be acquired.
                ImageReader imageReader = ImageReader.newInstance(mSize.width, mSize.height,
                        TECameraFrame.pixelFormat2ImageFormat(mFormat), 1);
                imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        Image image = reader.acquireNextImage();
                        if (image == null) {
                            return;
                        }
                        int width = image.getWidth();
                        int height = image.getHeight();

                        // The timestamp is the wall clock in microseconds (for example 1,000 ms
                        // becomes 1,000,000), not the image's own timestamp as on the texture
                        // path.
                        TECameraFrame frame = new TECameraFrame(width, height, System.currentTimeMillis() * 1000);
                        // The listener and rotation are looked up by the loop's facing, captured
                        // through entry when each callback runs.
                        frame.initYUVPlans(new TEPlane(image.getPlanes()), mCamera.getFrameRotation(entry.getKey()), mFormat,
                                entry.getKey());

                        if (mCaptureListeners.get(entry.getKey()) != null) {
                            mCaptureListeners.get(entry.getKey()).onFrameCaptured(frame);
                        }
                        // Closing frees the reader's single image slot. A frame with no listener
                        // still reaches this line, so the reader is not blocked.
                        image.close();
                    }
                }, mCamera.getHandler());
                imageReaderList.add(imageReader);
                SurfaceList.add(imageReader.getSurface());
            }
            // Replaces any lists built by an earlier init for this facing.
            imageReaders.put(facing, imageReaderList);

            Surfaces.put(facing, SurfaceList);
        }
        // Always reports success.
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int init(@NonNull StreamConfigurationMap map, TEFrameSizei previewSize) {
        // Zero stands for "requested format not offered".
        int format = 0;
        int[] formats = map.getOutputFormats();
        int dstFormat = TECameraFrame.pixelFormat2ImageFormat(mFormat);
        for (int i : formats) {
            if (i == dstFormat) {
                format = i;
                break;
            }
        }
        // When the requested format is not supported, sizes are taken for YUV_420_888 instead,
        // then converted and passed to the list-based init.
        Size[] sizes = map.getOutputSizes(format == 0 ? ImageFormat.YUV_420_888 : format);
        return init(TECameraProvider.convertSizes(sizes), previewSize);
    }
}

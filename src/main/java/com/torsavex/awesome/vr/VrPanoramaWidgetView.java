/*
 * Shows a panorama on the Google VR widget from a list of image models, using a VrPhotoLoader to
 * turn them into local files and then decoding the first file into a bitmap. loadImages passes
 * progress, per-file and failure events straight to the caller's callback. When the whole file
 * list arrives, it decodes entry 0 on VrThreadPool, shrinking it when sampleSize is set. It then
 * posts back to the main thread to give the bitmap and options to the view before reporting the
 * list. The decoded bitmap stays in a field so getBitmapByteCount can measure it and release can
 * detach and recycle it.
 */
package com.torsavex.awesome.vr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.vr.concurrent.VrThreadPool;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.util.VrUtils;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.File;
import java.util.List;

public class VrPanoramaWidgetView extends VrPanoramaView {

    /**
     * Volatile because it is written on a pool thread and read on the main thread in the posted
     * runnable, in getBitmapByteCount and in release.
     */
    private volatile Bitmap bitmap;
    private Options options;
    /**
     * Divisor for the target decode size; zero or negative skips the bounds pass and decodes at
     * full size. Example: an 8000x4000 file with sampleSize 2 asks calculateInSampleSize for
     * 4000x2000.
     */
    private volatile int sampleSize;
    /**
     * Read each time loadImages is called, so a loader set by setVrPhotoLoader only affects later
     * loads.
     */
    private VrPhotoLoader photoLoader = new VrPhotoLoader();

    public VrPanoramaWidgetView(Context context) {
        super(context);
    }

    public VrPanoramaWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    /**
     * Kept and passed to loadImageFromBitmap on every successful decode and on release; null is
     * passed through as it is.
     */
    public VrPanoramaWidgetView setOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setVrPhotoLoader(VrPhotoLoader loader) {
        photoLoader = loader;
    }

    /**
     * Always loads through loadInteriorImages, so files are resolved with the VR directory and
     * names; the call returns at once and all results arrive through the listener.
     */
    public VrPanoramaWidgetView loadImages(List<VrImageModel> vrImageModels, final LoadCallback listener) {
        photoLoader.loadInteriorImages(getContext(), vrImageModels, new LoadCallback() {
            @Override
            public void onProgress(int progress, int currentIndex, int count) {
                if (null != listener) {
                    listener.onProgress(progress, currentIndex, count);
                }
            }

            @Override
            public void onFileLoaded(VrLocalFileModel vrLocalFileModel) {
                if (null != listener) {
                    listener.onFileLoaded(vrLocalFileModel);
                }
            }

            @Override
            public void onFilesLoaded(final List<VrLocalFileModel> vrLocalFileModels) {
                // With no files the listener still gets onFilesLoaded with the same list, nothing
                // is decoded and the view keeps its current image.
                if (CollectionUtil.isEmpty(vrLocalFileModels)) {
                    notifyLoaded(vrLocalFileModels, listener);
                    return;
                }

                // Only the first entry is decoded and displayed; the other files are only reported
                // to the listener.
                final VrLocalFileModel vrLocalFileModel = vrLocalFileModels.get(0);
                final File file = vrLocalFileModel.file;
                // A missing first file is reported as loaded without decoding, not as a failure.
                if (file == null || !file.exists()) {
                    notifyLoaded(vrLocalFileModels, listener);
                    return;
                }

                VrThreadPool.submitTask(new Runnable() {
                    @Override
                    public void run() {
                        BitmapFactory.Options ops = new BitmapFactory.Options();
                        ops.inJustDecodeBounds = false;
                        try {
                            // Two-pass decode: with inJustDecodeBounds set, decodeFile only fills
                            // outWidth and outHeight; inSampleSize is then chosen and the flag
                            // cleared for the real decode.
                            if (sampleSize > 0) {
                                ops.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(file.getPath(), ops);
                                ops.inSampleSize = VrUtils.calculateInSampleSize(ops,
                                        ops.outWidth / sampleSize, ops.outHeight / sampleSize);
                                ops.inJustDecodeBounds = false;
                            }
                            // Stored in the field before posting, so release and
                            // getBitmapByteCount see the new bitmap as soon as it exists.
                            bitmap = BitmapFactory.decodeFile(file.getPath(), ops);
                            ThreadManager.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 在主线程加载
                                    loadImageFromBitmap(bitmap, options);
                                    // onFilesLoaded comes only after the view has been given the
                                    // bitmap, and on the main thread.
                                    notifyLoaded(vrLocalFileModels, listener);
                                }
                            });
                        } catch (final Exception e) {
                            // On any exception, onLoadFailed gets code -1, the exception message
                            // as both message and extra, and the file path as url; onFilesLoaded
                            // is not called for this load.
                            ThreadManager.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != listener) {
                                        listener.onLoadFailed(-1, e.getMessage(), file.getPath(), e.getMessage());
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Failures from the loader pass through unchanged.
            @Override
            public void onLoadFailed(int code, String message, String imgUrl, String... extras) {
                if (null != listener) {
                    listener.onLoadFailed(code, message, imgUrl, extras);
                }
            }
        });
        return this;
    }

    private void notifyLoaded(final List<VrLocalFileModel> vrLocalFileModels, final LoadCallback listener) {
        if (null != listener) {
            listener.onFilesLoaded(vrLocalFileModels);
        }
    }

    /**
     * Measures the last decoded bitmap; the result reflects null once release has run.
     */
    public long getBitmapByteCount() {
        return VrUtils.getBitmapByteCount(bitmap);
    }

    /**
     * 注意 当销毁VrPanoramaView时，务必调用该方法
     */
    public void release() {
        // The view is given null first so it no longer holds the bitmap that is recycled next.
        loadImageFromBitmap(null, options);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}

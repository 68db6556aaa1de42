/*
 * Loads a decoded Bitmap through Fresco's global image pipeline and hands it to a caller's
 * callback. loadBitmap checks and parses the URL, and fetchBitmap requests a decoded image and
 * subscribes a BaseBitmapDataSubscriber on Fresco's UI-thread immediate executor. A good result
 * passes through dispatchResult, postResultOnUi and notifyCallbackSuccess to onSuccess without any
 * thread hop. Failure, cancellation and a null or recycled bitmap go to onFailure or onCancelled
 * instead. A holder class provides the one shared instance.
 */
package com.torsavex.cylavik.bls.common.base.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.ThreadManager;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 利用fresco加载Bitmap
 */
public class FrescoImageLoader {


    /**
     * The uri argument is the parsed request uri, or null when loadBitmap was given an empty URL.
     */
    public interface FrescoBitmapCallback<T> {
        void onSuccess(Uri uri, T bitmap);

        void onFailure(Uri uri, Throwable throwable);

        void onCancelled(Uri uri);
    }

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private void fetchBitmap(final Uri uri, final FrescoBitmapCallback<Bitmap> callback) {

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();

        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();

        // callerContext is null, and the result is delivered only through the subscriber below.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                super.onCancellation(dataSource);
                // Every callback path returns early on a null callback, so a load without one
                // fetches the image and drops the result.
                if (callback == null) {
                    return;
                }
                callback.onCancelled(uri);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (callback == null) {
                    return;
                }
                // A null dataSource gives a null throwable rather than an exception.
                Throwable throwable = null;
                if (dataSource != null) {
                    throwable = dataSource.getFailureCause();
                }
                callback.onFailure(uri, throwable);
            }

            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                if (callback == null) {
                    return;
                }
                // A null or recycled bitmap counts as a failure with a null throwable, so
                // onSuccess only receives a bitmap that has not been recycled.
                if (bitmap == null || bitmap.isRecycled()) {
                    callback.onFailure(uri, null);
                } else {
                    dispatchResult(FrescoImageLoader.this, bitmap, uri, callback);
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Static bridge from the anonymous subscriber into the private generic postResultOnUi; the raw
     * callback type drops the Bitmap type check at this point.
     */
    static void dispatchResult(FrescoImageLoader loader, Object result, Uri uri, FrescoBitmapCallback callback) {
        loader.postResultOnUi(result, uri, callback);
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs only once, so every caller gets the same instance.
     */
    private static class FrescoImageLoaderSingletonHolder {

        private static final FrescoImageLoader instance = new FrescoImageLoader();

        static FrescoImageLoader getInstance() {
            return instance;
        }
    }

    public static FrescoImageLoader getInstance() {
        return FrescoImageLoaderSingletonHolder.getInstance();
    }

    private FrescoImageLoader() {
    }

    private static void notifyCallbackSuccess(FrescoBitmapCallback dispatchCallback, Uri uri, Object result){
        dispatchCallback.onSuccess(uri, result);
    }

    private <T> void postResultOnUi(final T result, final Uri uri, final FrescoBitmapCallback<T> callback) {
        // Delivered synchronously so the callback runs while onNewResultImpl still holds the
        // bitmap; the subscriber already runs on the UI thread via the immediate executor.
        notifyCallbackSuccess(callback, uri, result);
    }


    /**
     * 根据传入URL加载Bitmap
     *
     * @param url      URL路径
     * @param callback 加载完成回调
     */
    public final void loadBitmap(String url, FrescoBitmapCallback<Bitmap> callback) {
        // An empty or null URL fails at once with both arguments null, and no request is made.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure(null, null);
            }
            return;
        }
        Uri fetchUri;
        try {
            fetchUri = Uri.parse(url);
            fetchBitmap(fetchUri, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(Uri.parse(url), e);
            }
        }
    }

}
